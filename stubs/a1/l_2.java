// Stand-in for Google Mobile Ads' FullScreenContentCallback under its obfuscated name (a1.l):
// b() dismissed, c(error) failed to show, e() shown.
package a1;

public abstract class l_2 {
    public void b() {
    }

    public void c(b_2 adError) {
    }

    public void e() {
    }
}
