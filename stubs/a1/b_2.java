// Stand-in for Google Mobile Ads' AdError under its obfuscated name (a1.b); c() is getMessage().
package a1;

public class b_2 {
    private final int code;
    private final String message;

    public b_2(int code, String message) {
        this.code = code;
        this.message = message;
    }


    public String c() {
        return message;
    }
}
