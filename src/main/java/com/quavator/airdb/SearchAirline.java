/*
 * Looks up one airline in the airlines.dat asset by ICAO code, IATA code or name, and shows its
 * name, both codes, callsign and country. onCreate fills three autocomplete fields with suggestion
 * lists from a CsvAirlineReader. Picking a suggestion starts a ReadFromFileTask whose search type,
 * 0, 1 or 2, names the field the pick came from. The task shows a progress dialog, scans the asset
 * off the UI thread through readTXTFile, and then passes the matched columns to displayResults,
 * which writes them into all five views. The searchTask field lets onDestroy reach the newest
 * task, cancel it and close its dialog.
 */
package com.quavator.airdb;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.AssetManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class SearchAirline extends Activity {

    public static final String LOG_TAG = "AirDb";
    /** The lookup started last, which onDestroy cancels. */
    private ReadFromFileTask searchTask;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView has to come before every findViewById below and before loadAd, since all
        // the views are looked up in this layout.
        setContentView(R.layout.search_airline);

        // The ads SDK is set up with the ad unit string resource before loadAd sends the banner's
        // first request.
        MobileAds.initialize(this, getString(R.string.banner_ad_unit_id));
        //Load the ad
        loadAd();

        // The three input fields also serve as result fields: displayResults overwrites all of
        // them with the matched row, while the callsign and country views only show results.
        final AutoCompleteTextView autocomplete_icao = findViewById(R.id.autocomplete_icao);
        final AutoCompleteTextView autocomplete_iata  = findViewById(R.id.autocomplete_iata);
        final AutoCompleteTextView autocomplete_name  = findViewById(R.id.autocomplete_name);
        final TextView callsign_view = findViewById(R.id.callsign);
        final TextView country_view = findViewById(R.id.country);

        final Button resetAirline = findViewById(R.id.button_rst_airline);
        // Reset empties inputs and results alike, but it starts no lookup and leaves a running
        // task alone, so that task's result can still fill the views afterwards.
        resetAirline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                autocomplete_icao.setText("");
                autocomplete_iata.setText("");
                autocomplete_name.setText("");
                callsign_view.setText("");
                country_view.setText("");
            }
        });

        CsvAirlineReader airlineReader = new CsvAirlineReader();
        airlineReader.setFilename("airlines.dat");
        airlineReader.setContext(this);
        ArrayList<String> airlineICAOs = airlineReader.getAllIcaos();

        // Passing a presized array gives a String[] that the ArrayAdapter below can hold; an empty
        // list yields an empty array and so no suggestions for that field.
        String[] AirlineArray_icao = airlineICAOs.toArray(new String[airlineICAOs.size()]);

        ArrayList<String> airlineIATAs = airlineReader.getAllIata();

        String[] AirlineArray_iata = airlineIATAs.toArray(new String[airlineIATAs.size()]);

        ArrayList<String> airlineNames = airlineReader.getAllNames();

        String[] AirlineArray_name = airlineNames.toArray(new String[airlineNames.size()]);

        ArrayAdapter<String> adapter_ICAO = new ArrayAdapter<String>(this, android.R.layout.simple_dropdown_item_1line, AirlineArray_icao);
        autocomplete_icao.setAdapter(adapter_ICAO);
        // Only picking a suggestion starts a lookup, never typed text alone, so the search value
        // is always an entry of the suggestion array.
        autocomplete_icao.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Get chosen Search_word:
                String chosenValue = (String) parent.getItemAtPosition(position);
                // Create task:
                ReadFromFileTask readTask = new ReadFromFileTask();
                readTask.setFileName("airlines.dat");
                readTask.setInput(chosenValue);
                // Type 0 makes readTXTFile compare the ICAO column.
                readTask.setType(0);
                // Set before execute, since onPreExecute runs inside execute and builds the
                // progress dialog on this Activity.
                readTask.activityContext = SearchAirline.this;
                // execute task
                readTask.execute();
            }
        });

        ArrayAdapter<String> adapter_IATA = new ArrayAdapter<String>(this, android.R.layout.simple_dropdown_item_1line, AirlineArray_iata);
        autocomplete_iata.setAdapter(adapter_IATA);
        autocomplete_iata.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Get chosen search word:
                String chosenValue = (String) parent.getItemAtPosition(position);
                // Create task:
                ReadFromFileTask readTask = new ReadFromFileTask();
                readTask.setFileName("airlines.dat");
                readTask.setInput(chosenValue);
                // Type 1 makes readTXTFile compare the IATA column.
                readTask.setType(1);
                readTask.activityContext = SearchAirline.this;
                // execute task
                readTask.execute();
            }
        });

        ArrayAdapter<String> adapter_NAME = new ArrayAdapter<String>(this, android.R.layout.simple_dropdown_item_1line, AirlineArray_name);
        autocomplete_name.setAdapter(adapter_NAME);
        autocomplete_name.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Get chosen search word:
                String chosenValue = (String) parent.getItemAtPosition(position);
                // Create task:
                ReadFromFileTask readTask = new ReadFromFileTask();
                readTask.setFileName("airlines.dat");
                readTask.setInput(chosenValue);
                // Type 2 makes readTXTFile compare the name column.
                readTask.setType(2);
                readTask.activityContext = SearchAirline.this;
                // execute task
                readTask.execute();
            }
        });

    }

    @Override
    protected void onDestroy() {
        // A lookup still running would close its dialog and fill the views of this closed screen,
        // so it is cancelled, which skips onPostExecute, and its dialog is closed here.
        if (searchTask != null) {
            searchTask.cancel(false);
            // dialog is not null here, since onPreExecute assigns it before it stores the task in
            // searchTask.
            searchTask.dialog.dismiss();
        }
        super.onDestroy();
    }

    // Background thread for reading in airlines file
    private class ReadFromFileTask extends AsyncTask<Void, Void, ArrayList<String>> {
        private ProgressDialog dialog;
        private String filename ="";
        private String input = "";
        /**
         * Column selector for readTXTFile: 0 is ICAO, 1 is IATA and 2 is name; any other value
         * matches no row and yields an empty list.
         */
        private int type = 0;
        /**
         * Written directly by the click handlers; it has to be an Activity, since the progress
         * dialog is a window shown over it.
         */
        protected Context activityContext;

        @Override
        protected void onPreExecute() {
            // Runs on the UI thread before the scan. The indeterminate dialog stays up until
            // onPostExecute closes it, or onDestroy if the screen closes first.
            dialog = ProgressDialog.show(activityContext, "search", "searching...", true);
            // Stored only after the dialog exists, so onDestroy can close it; a later lookup
            // replaces the task kept here.
            searchTask = this;
        }

        @Override
        protected ArrayList<String> doInBackground(Void... params) {
            // Runs off the UI thread; readTXTFile only reads the asset and builds a list and
            // touches no views, which are written later in onPostExecute on the UI thread.
            return readTXTFile(filename, input, type);
        }

        @Override
        protected void onPostExecute(ArrayList<String> result) {
            dialog.cancel();
            displayResults(result);
        }

        private void setFileName(String filename){
            this.filename = filename;
        }

        private void setInput(String input){
            this.input = input;
        }

        private void setType(int type) {
            this.type = type;
        }
    }


    /**
     * Reads the asset line by line. For each row whose chosen column equals the search value
     * wrapped in double quotes, ignoring case, it appends five fields in the order name, ICAO,
     * IATA, callsign, country. Every matching row is added, so two matches give ten entries. For
     * example, type 0 with input ab matches a row whose fifth field is "AB" in quotes.
     */
    private ArrayList<String> readTXTFile(String filename, String input, int type) {
        ArrayList<String> SearchResults = new ArrayList<>();
        AssetManager assetManager = getAssets();
        try {
            InputStream inputStream = assetManager.open(filename);
            // This asset is decoded as UTF-16, unlike the UTF-8 aircraft and airport files, so it
            // must be stored in that encoding or no line will compare equal.
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-16"));
            String mLine;
            while ((mLine = reader.readLine()) != null) {
                // Splits on every semicolon and keeps the quotes on each field, which is why the
                // search value gets quotes added before the comparison.
                String[] tokens = mLine.split(";");
                //ICAO: token[4]
                if (type == 0) {
                    // Requiring more than six fields covers every index up to 6 read below, so a
                    // match here always adds all five entries.
                    if (tokens.length > 6 && tokens[4].equalsIgnoreCase("\"" + input + "\"")) {
                        SearchResults.add(tokens[1]);//Name
                        SearchResults.add(tokens[4]);//ICAO
                        SearchResults.add(tokens[3]);//IATA
                        SearchResults.add(tokens[5]);//Callsign
                        SearchResults.add(tokens[6]);//Country
                    }
                }
                //IATA: token[3]
                if (type == 1) {
                    // Only index 3 is checked, so in a row of four to six fields the first missing
                    // index among 4, 5 and 6 throws. The inner catch logs it with its stack trace,
                    // the row keeps the name and any fields read before the failure, and the scan
                    // goes on.
                    if (tokens.length > 3 && tokens[3].equalsIgnoreCase("\"" + input + "\"")) {
                        SearchResults.add(tokens[1]);
                        try {
                            SearchResults.add(tokens[4]);
                            SearchResults.add(tokens[3]);
                            SearchResults.add(tokens[5]);
                            SearchResults.add(tokens[6]);
                        }catch (Exception e) {
                            Log.e(LOG_TAG, "exception", e);
                        }
                    }
                }
                //NAME: token[1]
                if (type == 2) {
                    // Only index 1 is checked; as with IATA, a short row adds its name plus the
                    // fields present before the first missing index, and the scan goes on.
                    if (tokens.length > 1 && tokens[1].equalsIgnoreCase("\"" + input + "\"")) {
                        SearchResults.add(tokens[1]);
                        try {
                            SearchResults.add(tokens[4]);
                            SearchResults.add(tokens[3]);
                            SearchResults.add(tokens[5]);
                            SearchResults.add(tokens[6]);
                        }catch (Exception e) {
                            Log.e(LOG_TAG, "exception", e);
                        }

                    }
                }
            }
            reader.close();
        }
        catch (Exception e) {
            // A failure opening or reading the asset is logged, and the rows matched before it are
            // still returned.
            Log.e(LOG_TAG, "exception", e);
        }
        return SearchResults;
    }

    //Method to display search results
    //The results are in an array with indices:
    //[0]-name
    //[1]-ICAO
    //[2]-IATA
    private void displayResults(ArrayList<String> result) {
        final AutoCompleteTextView autocomplete_icao = findViewById(R.id.autocomplete_icao);
        final AutoCompleteTextView autocomplete_iata  = findViewById(R.id.autocomplete_iata);
        final AutoCompleteTextView autocomplete_name = findViewById(R.id.autocomplete_name);
        final TextView callsign_view = findViewById(R.id.callsign);
        final TextView country_view = findViewById(R.id.country);
        // A lookup that found no complete row leaves the fields as they are. Only the first match
        // is shown, with the quotes from the file stripped; [3] is the callsign and [4] the country.
        if (result.size() < 5) return;
        autocomplete_name.setText(result.get(0).replace("\"",""));
        autocomplete_icao.setText(result.get(1).replace("\"",""));
        autocomplete_iata.setText(result.get(2).replace("\"",""));
        callsign_view.setText(result.get(3).replace("\"",""));
        country_view.setText(result.get(4).replace("\"",""));

        // The soft keyboard is hidden using the window's token, which every view in it shares,
        // since after clearFocus no view may hold focus.
        autocomplete_icao.clearFocus();
        InputMethodManager imm = (InputMethodManager)getSystemService(
                Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(autocomplete_icao.getWindowToken(), 0);
    }

    //Method to load an ad
    public void loadAd() {
        // The view is looked up in the layout set in onCreate, so this only works after
        // setContentView; the request is built with no options.
        AdView mAdView = findViewById(R.id.adView);
        mAdView.loadAd(new AdRequest.Builder().build());
    }

}
