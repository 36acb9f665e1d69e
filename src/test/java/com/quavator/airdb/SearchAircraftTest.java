/*
 * Checks the aircraft search screen: its three boxes offer the codes and names of the test data, a
 * pick in any box fills the matching aircraft into all five fields, and reset empties them.
 */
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
public class SearchAircraftTest {

    /**
     * Order matters here, since assertTexts pairs each id with the expected string at the same
     * position, name first.
     */
    private static final int[] FIELDS = {R.id.autocomplete_name, R.id.autocomplete_icao,
            R.id.autocomplete_iata, R.id.manufacturer, R.id.wake};

    @Test
    public void picksFillTheAircraftAndResetClearsIt() throws Exception {
        SearchAircraft search = open(SearchAircraft.class);
        assertEquals(Arrays.asList("A320", "A388", "B738", "B744", "AT72", "E190"),
                suggestions(search, R.id.autocomplete_icao));
        assertEquals(Arrays.asList("320", "388", "738", "744", "AT7", "E90"),
                suggestions(search, R.id.autocomplete_iata));
        // Seven names against six codes in each code list.
        assertEquals(7, suggestions(search, R.id.autocomplete_name).size());

        // A388 is at index 1, so choose presses down twice and then enter; pick then waits for the
        // lookup before the fields are read.
        pick(search, R.id.autocomplete_icao, "A388");
        assertTexts(search, FIELDS, "Airbus A380-800", "A388", "388", "Airbus", "J");
        search.findViewById(R.id.button_rst_aircraft).performClick();
        assertTexts(search, FIELDS, "", "", "", "", "");

        // A fresh screen for each pick, so text left by an earlier lookup cannot mask what this
        // one fills.
        search = open(SearchAircraft.class);
        pick(search, R.id.autocomplete_iata, "AT7");
        assertTexts(search, FIELDS, "ATR 72", "AT72", "AT7", "ATR", "M");

        search = open(SearchAircraft.class);
        pick(search, R.id.autocomplete_name, "Boeing 747-400");
        assertTexts(search, FIELDS, "Boeing 747-400", "B744", "744", "Boeing", "H");

        // The glider's row ends before its codes: the lookup fills nothing and the screen stays.
        search = open(SearchAircraft.class);
        pick(search, R.id.autocomplete_name, "Schleicher ASK 21");
        assertTexts(search, FIELDS, "Schleicher ASK 21", "", "", "", "");
    }
}
