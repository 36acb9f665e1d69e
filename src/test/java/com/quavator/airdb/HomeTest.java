/*
 * Starts the home screen under Robolectric, checks its ad text, then clicks each of the four
 * buttons in turn and checks which search screen each click starts.
 */
package com.quavator.airdb;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void startsWithItsAdAndEachButtonOpensItsSearch() {
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        // AdView.loadAd writes "Ad: " plus the id given to MobileAds.initialize, so this expects
        // the screen to have initialised ads with banner-placeholder and loaded its banner.
        assertEquals("Ad: banner-placeholder",
                ((TextView) home.findViewById(R.id.adView)).getText().toString());

        int[] buttons = {R.id.button1, R.id.button2, R.id.button3, R.id.button4};
        Class<?>[] searches = {SearchAirport.class, SearchAirline.class, SearchAircraft.class,
                SearchRegistration.class};
        for (int i = 0; i < buttons.length; i++) {
            home.findViewById(buttons[i]).performClick();
            assertEquals(searches[i].getName(),
                    shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
