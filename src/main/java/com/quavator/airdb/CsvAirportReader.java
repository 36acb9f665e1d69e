/*
 * Reads the asset file named by filename as UTF-8, splits each line on commas and extracts airport
 * values from fixed columns: four-letter codes from column 5, three-letter codes from column 4 and
 * names from column 1. Context and filename must be set before any call, and each method opens and
 * scans the file again from the start. Code fields are accepted only at an exact length and never
 * throw per line, while names are cut at the last double quote and a failing line is logged and
 * skipped.
 */
package com.quavator.airdb;

import android.content.Context;
import android.content.res.AssetManager;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class CsvAirportReader {
	
	private Context context;
	public static final String LOG_TAG = "AirDb";
	private String filename;
	
	public String getFilename() {
		return filename;
	}

	public void setFilename(String filename) {
		this.filename = filename;
	}

	/**
	 * Get all airport icao
	 */
	public ArrayList<String> getAllIcaos(){
		ArrayList<String> matches = new ArrayList<String>();
				
		AssetManager assetManager = context.getAssets();
		InputStream is;
		try {
			is = assetManager.open(filename);
			BufferedReader br = new BufferedReader(new InputStreamReader(is, "UTF-8"));
			String line = "";
			while ((line = br.readLine()) != null) {
				String[] values = line.split(",");				
				// A six-character field such as "abcd" yields ABCD from substring(1, 5); any other
				// length is dropped.
				if(values.length > 5 && values[5].length() == 6 ) {
					matches.add(values[5].substring(1, 5).toUpperCase());
				}
			}
			br.close();
			return matches;
		} catch (Exception e) {
			Log.e(LOG_TAG, e.getMessage());
		} 		
		return matches;
	}
	
	/**
	 * Get all airport iata
	 */
	public ArrayList<String> getAllIata() {

		ArrayList<String> matches = new ArrayList<String>();
						
		AssetManager assetManager = context.getAssets();
		InputStream is;
		try {
			is = assetManager.open(filename);
			BufferedReader br = new BufferedReader(new InputStreamReader(is, "UTF-8"));
			String line = "";
			while ((line = br.readLine()) != null) {
				String[] values = line.split(",");				
				// Five characters are required, so "abc" yields ABC.
				if(values.length > 4 && values[4].length() == 5 ) {
					matches.add(values[4].substring(1, 4).toUpperCase());
				}
			}
			br.close();
			return matches;
		} catch (Exception e) {
			Log.e(LOG_TAG, e.getMessage());
		} 		
		return matches;
	}
	
	/**
	 * Get all airport names
	 */
	public ArrayList<String> getAllNames(){
		ArrayList<String> matches = new ArrayList<String>();
		
		AssetManager assetManager = context.getAssets();
		InputStream is;
		try {
			is = assetManager.open(filename);
			BufferedReader br = new BufferedReader(new InputStreamReader(is, "UTF-8"));
			String line = "";
			while ((line = br.readLine()) != null) {
				String[] values = line.split(",");
				try {
					if(values.length > 2 && values[1].length() > 2 ) {
						// split ignores quotes, so a name like "Ab, Cd" arrives as "Ab with only
						// its opening quote; substring(1, 0) then throws and the catch logs and
						// skips the line.
						matches.add(values[1].substring(1, values[1].lastIndexOf('\"')));						
					}
				}
				catch(Exception e) {
					Log.e(LOG_TAG, "Nome prob: " + values[1]);					
					Log.e(LOG_TAG, e.getMessage());					
					e.printStackTrace();
				}
			}
			br.close();
			return matches;
		} catch (IOException e) {
			Log.e(LOG_TAG, e.getMessage());
		} 		
		return matches;
	}
	
	public Context getContext() {
		return context;
	}

	public void setContext(Context context) {
		this.context = context;
	}
	
}
