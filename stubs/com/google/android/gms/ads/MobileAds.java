/*
 * Stand-in for the ads SDK, which no registry here serves: initialising it only records the
 * app's ad unit id; no network is used.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    private static String adUnitId;

    public static void initialize(Context context, String applicationId) {
        adUnitId = applicationId;
    }

    static String getAdUnitId() {
        return adUnitId;
    }
}
