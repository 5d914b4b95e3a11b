// Stand-in for UMP's FormError under its obfuscated name (u2.e): a() the code, b() the message.
package u2;

public class e_2 {
    private final int code;
    private final String message;

    public e_2(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int a() {
        return code;
    }

    public String b() {
        return message;
    }
}
