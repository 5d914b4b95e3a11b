// Stand-in for Google Mobile Ads' response info under its obfuscated name (client.B1): a() is the
// response id.
package com.google.android.gms.ads.internal.client;

public class B1_2 {
    private final String responseId;

    public B1_2(String responseId) {
        this.responseId = responseId;
    }

    public String a() {
        return responseId;
    }
}
