// Stand-in for Google Mobile Ads' LoadAdError under its obfuscated name (a1.m).
package a1;

public class m_2 extends b_2 {
    public m_2(int code, String message) {
        super(code, message);
    }
}
