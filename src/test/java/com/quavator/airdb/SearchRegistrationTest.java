/*
 * Checks the registration screen, where a prefix box and a country box complete each other:
 * picking either fills the pair, reset clears both, and closing the screen during a lookup closes
 * the lookup's dialog and leaves the country unset.
 */
package com.quavator.airdb;

import static com.quavator.airdb.Picks.assertTexts;
import static com.quavator.airdb.Picks.awaitLookup;
import static com.quavator.airdb.Picks.choose;
import static com.quavator.airdb.Picks.open;
import static com.quavator.airdb.Picks.pick;
import static com.quavator.airdb.Picks.suggestions;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SearchRegistrationTest {

    private static final int[] FIELDS = {R.id.autocomplete_reg, R.id.autocomplete_country};

    @Test
    public void picksFillThePairAndResetClearsIt() throws Exception {
        SearchRegistration search = open(SearchRegistration.class);
        assertEquals(Arrays.asList("D", "G", "F", "N", "VH", "JA", "HB"),
                suggestions(search, R.id.autocomplete_reg));
        // Both lists share one order, so a prefix and its country sit at the same index, such as
        // VH and Australia at index 4.
        assertEquals(Arrays.asList("Germany", "United Kingdom", "France", "United States",
                "Australia", "Japan", "Switzerland"), suggestions(search, R.id.autocomplete_country));

        // VH at index 4 means five down presses, then enter.
        pick(search, R.id.autocomplete_reg, "VH");
        assertTexts(search, FIELDS, "VH", "Australia");
        search.findViewById(R.id.button_rst_reg).performClick();
        assertTexts(search, FIELDS, "", "");

        search = open(SearchRegistration.class);
        // Picking from the country box fills the prefix, the reverse of the VH pick above.
        pick(search, R.id.autocomplete_country, "Japan");
        assertTexts(search, FIELDS, "JA", "Japan");
    }

    @Test
    public void closingTheScreenDuringALookupClosesItsDialogAndDropsTheResult() throws Exception {
        // The controller is kept so the test can drive the screen through pause, stop and destroy
        // itself.
        ActivityController<SearchRegistration> screen =
                Robolectric.buildActivity(SearchRegistration.class).setup();
        // choose, not pick, so the lookup is still running when the screen closes.
        choose(screen.get(), R.id.autocomplete_reg, "VH");
        // The latest dialog is the one the pick opened, taken before the screen goes away.
        Dialog dialog = ShadowDialog.getLatestDialog();
        screen.pause().stop().destroy();
        assertFalse(dialog.isShowing());
        // Lets the lookup finish and its result reach the main looper, so the check below sees
        // what it did after the close.
        awaitLookup();
        // The country stays empty because the finished lookup wrote nothing to the closed screen.
        assertTexts(screen.get(), FIELDS, "VH", "");
    }
}
