/*
 * Reads the asset file named by filename as UTF-8, splits each line on commas and collects one
 * column per line with its first character and everything from its last double quote onward
 * removed. setContext and setFilename must both be called before any getAll method, because
 * context.getAssets() runs outside the try and a null context throws there. Each getAll method
 * reopens and scans the whole file on its own, so they can be called in any order. A line that
 * cannot be parsed is logged and skipped, while an open or read failure returns whatever was
 * collected so far.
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

public class CsvAircraftReader {
	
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
	 * Get all aircraft icao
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
				try {
					// Column 5 holds a quoted value; for the field "XY12" the last quote is at
					// index 5, so substring(1, 5) yields XY12. A field with no quote gives
					// lastIndexOf -1, substring throws, and the catch below logs and skips the
					// line.
					if(values.length > 5 && values[5].length() > 1 ) {
						matches.add(values[5].substring(1, values[5].lastIndexOf('\"')));
					}
				}
				catch(Exception e) {
					Log.e(LOG_TAG, e.getMessage());					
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
	 * Get all aircraft iata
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
				try {
					if(values.length > 4 && values[4].length() > 1 ) {
						matches.add(values[4].substring(1, values[4].lastIndexOf('\"')));
					}
				}
				catch(Exception e) {
					Log.e(LOG_TAG, e.getMessage());					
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
	 * Get all aircraft names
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
					// At least three characters are required, so a bare pair of quotes is skipped
					// here, while the > 1 checks above add an empty string for it.
					if(values.length > 2 && values[1].length() > 2 ) {
						matches.add(values[1].substring(1, values[1].lastIndexOf('\"')));
					}
				}
				catch(Exception e) {
					Log.e(LOG_TAG, "Error retrieving aircraft name: " + values[1]);					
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
