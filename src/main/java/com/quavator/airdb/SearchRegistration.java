/*
 * Looks up a registration and its country in a comma-separated asset file. Two autocomplete fields
 * get their suggestions from CsvRegistrationReader. Picking a suggestion in either field starts a
 * ReadFromFileTask, which shows a progress dialog, scans the asset in the background through
 * readTXTFile, and then writes the first matching pair into both fields through displayResults.
 * Each task stores itself in searchTask as it starts, so onDestroy can cancel the latest one. A
 * reset button clears both fields, and a banner ad is requested when the screen is created.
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

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class SearchRegistration extends Activity {


    /**
     * Tag under which readTXTFile logs read failures.
     */
    public static final String LOG_TAG = "AirDb";
    /** The lookup started last, which onDestroy cancels. */
    private ReadFromFileTask searchTask;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before any findViewById here, including the one in loadAd, or
        // those lookups return null.
        setContentView(R.layout.search_registration);
        MobileAds.initialize(this, getString(R.string.banner_ad_unit_id));
        loadAd();

        final AutoCompleteTextView autocomplete_reg =
                findViewById(R.id.autocomplete_reg);
        final AutoCompleteTextView autocomplete_country =
                findViewById(R.id.autocomplete_country);
        Button reset_reg_button = findViewById(R.id.button_rst_reg);

        // Clearing only empties the text and starts no lookup, since lookups run on suggestion
        // clicks, not on text changes.
        reset_reg_button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                autocomplete_reg.setText("");
                autocomplete_country.setText("");
            }

        });

        // The suggestion lists are read synchronously on the main thread before the screen shows,
        // unlike the lookups, which run in a background task.
        final CsvRegistrationReader csvRegistrationReader = new CsvRegistrationReader();
        csvRegistrationReader.setFilename("registration.dat");
        csvRegistrationReader.setContext(this);
        ArrayList<String> arrayListAll_reg = csvRegistrationReader.getAllRegistration();
        String[] registrationWords = arrayListAll_reg.toArray(new String[arrayListAll_reg.size()]);

        ArrayList<String> arrayListAll_country = csvRegistrationReader.getAllCountries();
        String[] countryWords = arrayListAll_country.toArray(new String[arrayListAll_country.size()]);

        ArrayAdapter<String> adapter_reg = new ArrayAdapter<>(this,
                android.R.layout.simple_dropdown_item_1line, registrationWords);

        autocomplete_reg.setAdapter(adapter_reg);
        autocomplete_reg.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String selection = (String) parent.getItemAtPosition(position);
                // The file name, input and type are set before execute, and so is activityContext,
                // since onPreExecute uses that context to show the dialog. Type 0 makes
                // readTXTFile match the chosen text against the registration column.
                ReadFromFileTask readFromFileTask = new ReadFromFileTask();
                readFromFileTask.setFileName("registration.dat");
                readFromFileTask.setInput(selection);
                readFromFileTask.setType(0);
                readFromFileTask.activityContext = SearchRegistration.this;
                readFromFileTask.execute();
            }
        });
        ArrayAdapter<String> adapter_country = new ArrayAdapter<>(this,
                android.R.layout.simple_dropdown_item_1line, countryWords);

        autocomplete_country.setAdapter(adapter_country);
        autocomplete_country.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String selection = (String) parent.getItemAtPosition(position);
                ReadFromFileTask readFromFileTask = new ReadFromFileTask();
                readFromFileTask.setFileName("registration.dat");
                readFromFileTask.setInput(selection);
                // Many rows can share a country, so a type 2 lookup may return several pairs, and
                // only the first matching row reaches the fields.
                readFromFileTask.setType(2);
                readFromFileTask.activityContext = SearchRegistration.this;
                readFromFileTask.execute();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // A lookup still running would close its dialog and fill the views of this closed screen,
        // so it is cancelled, which skips onPostExecute, and its dialog is closed here.
        if (searchTask != null) {
            searchTask.cancel(false);
            searchTask.dialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * For each line whose chosen column equals the input wrapped in double quotes, ignoring case,
     * this appends that line's columns 1 and 2. The list therefore holds registration and country
     * pairs in file order. For example, with type 0 and input r1, the line x,"R1","C1" splits into
     * x, "R1" and "C1". "R1" equals "r1" quoted, so "R1" and "C1" are added. A type other than 0
     * or 2 matches nothing and gives an empty list.
     */
    private ArrayList<String> readTXTFile(String filename, String input, int type) {


        String line = null;
        ArrayList<String> results = new ArrayList<>();
        AssetManager assetManager = getAssets();
        try {
            InputStream inputStream = assetManager.open(filename);
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
            while ((line = bufferedReader.readLine()) != null) {
                // The length check below guards the read of index 2, so a line with fewer than
                // three columns is skipped.
                String[] splitLine = line.split(",");
                // type 0 matches on the registration column, type 2 on the country column
                if ((type == 0) && (splitLine.length > 2) &&
                        (splitLine[1].equalsIgnoreCase("\"" + input + "\""))) {
                    results.add(splitLine[1]);
                    results.add(splitLine[2]);
                }
                if ((type == 2) && (splitLine.length > 2) &&
                        (splitLine[2].equalsIgnoreCase("\"" + input + "\""))) {
                    results.add(splitLine[1]);
                    results.add(splitLine[2]);
                }
            }

            bufferedReader.close();

        } catch (Exception e) {
            // Any read failure is logged, and the pairs gathered so far are returned, possibly
            // none, so the task still reaches displayResults.
            Log.e(LOG_TAG, "exception", e);
        }
        return results;
    }

    /**
     * Populate the views with the search results.
     *
     * @param results list of strings to be inserted
     */
    private void displayResults(ArrayList<String> results) {

        AutoCompleteTextView autocomplete_reg =
                findViewById(R.id.autocomplete_reg);
        AutoCompleteTextView autocomplete_country =
                findViewById(R.id.autocomplete_country);

        // A lookup that found no pair leaves the fields as they are. Registration is at index 0 and
        // country at index 1, as readTXTFile builds it.
        if (results.size() < 2) return;
        String reg = results.get(0);
        String country = results.get(1);

        // The quotes kept by readTXTFile are stripped before display, so "R1" shows as R1.
        reg = reg.replace("\"", "");
        country = country.replace("\"", "");

        autocomplete_reg.setText(reg);
        autocomplete_country.setText(country);

        // Focus is cleared before the keyboard is hidden, using the window's token, which every view
        // in it shares, since after clearFocus no view may hold focus.
        autocomplete_reg.clearFocus();
        InputMethodManager imm = (InputMethodManager)getSystemService(
                Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(autocomplete_reg.getWindowToken(), 0);
    }

    /**
     * Carries one lookup. Its fields are filled on the main thread before execute, doInBackground
     * runs readTXTFile off that thread, and onPostExecute hands the list back on the main thread.
     */
    private class ReadFromFileTask extends AsyncTask<Void, Void, ArrayList<String>> {

        private String filename = "";
        private String input = "";
        private int type = 0;

        protected Context activityContext;

        private ProgressDialog dialog;

        @Override
        protected void onPreExecute() {
            // This dialog is dismissed in onPostExecute, or in onDestroy if the screen closes first.
            dialog = ProgressDialog.show(activityContext, "search", "searching...", true);
            // This runs on the main thread as each lookup starts, so a newer lookup replaces the
            // earlier one in searchTask.
            searchTask = this;
        }

        @Override
        protected ArrayList<String> doInBackground(Void... params) {
            // Calls the outer activity's readTXTFile, which reads through the activity's assets
            // and touches no view on this thread.
            return readTXTFile(filename, input, type);
        }

        @Override
        protected void onPostExecute(ArrayList<String> result) {
            // The dialog closes before the fields change, whatever the result, including an empty
            // list.
            dialog.cancel();
            displayResults(result);
        }

        private void setFileName(String filename) {
            this.filename = filename;
        }

        private void setInput(String input) {
            this.input = input;
        }

        private void setType(int type) {
            this.type = type;
        }
    }

    /**
     * Sends a default ad request to the banner in the layout. It is called from onCreate after
     * setContentView, so the banner view can be found.
     */
    public void loadAd() {
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

    }
}
