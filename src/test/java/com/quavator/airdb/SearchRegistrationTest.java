package com.quavator.airdb;

import static com.quavator.airdb.Picks.assertTexts;
import static com.quavator.airdb.Picks.open;
import static com.quavator.airdb.Picks.pick;
import static com.quavator.airdb.Picks.suggestions;
import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchRegistrationTest {

    private static final int[] FIELDS = {R.id.autocomplete_reg, R.id.autocomplete_country};

    @Test
    public void picksFillThePairAndResetClearsIt() throws Exception {
        SearchRegistration search = open(SearchRegistration.class);
        assertEquals(Arrays.asList("D", "G", "F", "N", "VH", "JA", "HB"),
                suggestions(search, R.id.autocomplete_reg));
        assertEquals(Arrays.asList("Germany", "United Kingdom", "France", "United States",
                "Australia", "Japan", "Switzerland"), suggestions(search, R.id.autocomplete_country));

        pick(search, R.id.autocomplete_reg, "VH");
        assertTexts(search, FIELDS, "VH", "Australia");
        search.findViewById(R.id.button_rst_reg).performClick();
        assertTexts(search, FIELDS, "", "");

        search = open(SearchRegistration.class);
        pick(search, R.id.autocomplete_country, "Japan");
        assertTexts(search, FIELDS, "JA", "Japan");
    }
}
