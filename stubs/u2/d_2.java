// Stand-in for UMP's ConsentRequestParameters under its obfuscated name (u2.d); a_2 is its Builder.
package u2;

public class d_2 {
    private final boolean underAgeOfConsent;

    d_2(boolean underAgeOfConsent) {
        this.underAgeOfConsent = underAgeOfConsent;
    }


    public static class a_2 {
        private boolean underAge;

        /** setTagForUnderAgeOfConsent */
        public a_2 b(boolean underAge) {
            this.underAge = underAge;
            return this;
        }

        /** build() */
        public d_2 a() {
            return new d_2(underAge);
        }
    }
}
