/*
 * Checks the airport search screen: the ICAO, IATA and name boxes list the test airports, a pick
 * in any one fills name, both codes, city and country, and reset clears all five.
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
public class SearchAirportTest {

    private static final int[] FIELDS = {R.id.autocomplete_name, R.id.autocomplete_icao,
            R.id.autocomplete_iata, R.id.city, R.id.country};

    @Test
    public void picksFillTheAirportAndResetClearsIt() throws Exception {
        SearchAirport search = open(SearchAirport.class);
        assertEquals(Arrays.asList("EGLL", "EDDF", "KJFK", "RJTT", "EGLD", "YSSY"),
                suggestions(search, R.id.autocomplete_icao));
        // Denham has no IATA code: its empty field gives no entry.
        assertEquals(Arrays.asList("LHR", "FRA", "JFK", "HND", "SYD"),
                suggestions(search, R.id.autocomplete_iata));
        // Seven names, one more than the six ICAO codes.
        assertEquals(7, suggestions(search, R.id.autocomplete_name).size());

        pick(search, R.id.autocomplete_icao, "EGLD");
        // Denham's IATA field is empty, matching its missing entry in the IATA list, while city
        // and country still fill.
        assertTexts(search, FIELDS, "Denham Aerodrome", "EGLD", "", "Denham", "United Kingdom");
        search.findViewById(R.id.button_rst_airport).performClick();
        // Reset leaves every field empty, including the two boxes the lookup wrote codes into.
        assertTexts(search, FIELDS, "", "", "", "", "");

        search = open(SearchAirport.class);
        pick(search, R.id.autocomplete_iata, "FRA");
        // FRA sits at index 1 of the IATA list, so choose presses down twice before enter.
        assertTexts(search, FIELDS, "Frankfurt am Main Airport", "EDDF", "FRA", "Frankfurt", "Germany");

        search = open(SearchAirport.class);
        pick(search, R.id.autocomplete_name, "Tokyo Haneda International Airport");
        // A long name is matched the same way: indexOf finds its position in the name list and
        // choose steps down to it.
        assertTexts(search, FIELDS, "Tokyo Haneda International Airport", "RJTT", "HND", "Tokyo", "Japan");

        // Tempelhof's row ends before its codes: the lookup fills nothing and the screen stays.
        search = open(SearchAirport.class);
        pick(search, R.id.autocomplete_name, "Berlin Tempelhof Airport");
        // Only the name box shows text, and that text is the value the pick itself entered.
        assertTexts(search, FIELDS, "Berlin Tempelhof Airport", "", "", "", "");
    }
}
