// Stand-in for Google Mobile Ads' AdRequest under its obfuscated name (a1.g); a_2 is its Builder.
package a1;

public class g_2 {
    protected g_2() {
    }

    public static class a_2 {
        /** build() */
        public g_2 g() {
            return new g_2();
        }
    }
}
