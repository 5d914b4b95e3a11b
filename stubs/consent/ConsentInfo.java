// Stand-in for the consent SDK's status holder that the splash reads (the consent service is not
// reachable here). Status values: 0 unknown, 1 not required, 2 required, 3 obtained.
package consent;

public class ConsentInfo {
    private final int status;

    public ConsentInfo(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
