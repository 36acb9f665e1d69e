/*
 * Stand-in for the ads SDK, which no registry here serves: a request for a banner ad, with no
 * targeting.
 */
package com.google.android.gms.ads;

public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
