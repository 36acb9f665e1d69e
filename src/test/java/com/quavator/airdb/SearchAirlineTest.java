/*
 * Checks the airline search screen: the ICAO, IATA and name boxes list the test airlines, a pick
 * in any one fills name, both codes, callsign and country, and reset clears all five.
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
public class SearchAirlineTest {

    private static final int[] FIELDS = {R.id.autocomplete_name, R.id.autocomplete_icao,
            R.id.autocomplete_iata, R.id.callsign, R.id.country};

    @Test
    public void picksFillTheAirlineAndResetClearsIt() throws Exception {
        SearchAirline search = open(SearchAirline.class);
        // The ICAO list has no entry for PA, and the IATA list below has none for the Royal Air
        // Force, so each code list misses one airline.
        assertEquals(Arrays.asList("DLH", "BAW", "AFR", "KLM", "RFR", "QFA"),
                suggestions(search, R.id.autocomplete_icao));
        // The Royal Air Force has no IATA code: its empty field gives no entry.
        assertEquals(Arrays.asList("LH", "BA", "AF", "KL", "QF", "PA"),
                suggestions(search, R.id.autocomplete_iata));
        // Seven names, one more than either code list.
        assertEquals(7, suggestions(search, R.id.autocomplete_name).size());

        pick(search, R.id.autocomplete_icao, "RFR");
        // The IATA field stays empty because the Royal Air Force has no IATA code in the data.
        assertTexts(search, FIELDS, "Royal Air Force", "RFR", "", "RAFAIR", "United Kingdom");
        search.findViewById(R.id.button_rst_airline).performClick();
        assertTexts(search, FIELDS, "", "", "", "", "");

        search = open(SearchAirline.class);
        // BA is second in the IATA list, so two down presses reach it before enter.
        pick(search, R.id.autocomplete_iata, "BA");
        assertTexts(search, FIELDS, "British Airways", "BAW", "BA", "SPEEDBIRD", "United Kingdom");

        search = open(SearchAirline.class);
        pick(search, R.id.autocomplete_name, "Qantas");
        assertTexts(search, FIELDS, "Qantas", "QFA", "QF", "QANTAS", "Australia");

        // Pan Am's row ends after its IATA code: the lookup fills nothing and the screen stays.
        search = open(SearchAirline.class);
        pick(search, R.id.autocomplete_iata, "PA");
        // Only the IATA box keeps its text, which is the value the pick itself put there.
        assertTexts(search, FIELDS, "", "", "PA", "", "");
    }
}
