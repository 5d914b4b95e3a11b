// Stand-in for UMP's ConsentRequestParameters.
package com.google.android.ump;

/**
 * Unlike UMP's class, it offers no isTagForUnderAgeOfConsent() to read the stored flag back.
 */
public class ConsentRequestParameters {
    private final boolean underAgeOfConsent;

    ConsentRequestParameters(boolean underAgeOfConsent) {
        this.underAgeOfConsent = underAgeOfConsent;
    }


    public static class Builder {
        private boolean underAge;

        public Builder setTagForUnderAgeOfConsent(boolean underAge) {
            this.underAge = underAge;
            return this;
        }

        public ConsentRequestParameters build() {
            return new ConsentRequestParameters(underAge);
        }
    }
}
