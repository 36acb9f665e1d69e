/*
 * Stand-in for the ads SDK, which no registry here serves: a plain view that a layout inflates.
 * loadAd shows the ad unit id that MobileAds was initialised with in place of a banner; nothing
 * is fetched.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class AdView extends TextView {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
        setText("Ad: " + MobileAds.getAdUnitId());
    }
}
