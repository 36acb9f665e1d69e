/*
 * Reads the asset file named by filename as UTF-8, splits each line on commas and returns either
 * column 1 or column 2 of every line, each with its first character and everything from its last
 * double quote onward removed. Context and filename must be set through the setters before either
 * method runs. Each method rescans the file from the start, so the two returned lists correspond
 * entry by entry only where both fields parse on every line.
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

public class CsvRegistrationReader {
	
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
	 * Get all aircraft registrations
	 */
	public ArrayList<String> getAllRegistration(){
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
					
				// Two characters are enough, so a bare pair of quotes adds an empty string instead
				// of being skipped.
				if(values.length > 1 && values[1].length() > 1 ) {
					
					matches.add(values[1].substring(1, values[1].lastIndexOf('\"')));
					
				}
			
				}
				catch(Exception e) {
					e.printStackTrace();
					Log.e(LOG_TAG, e.getMessage());
					// Only the substring call can throw inside the try, and the length check has
					// already run, so values[1] exists here.
					Log.e(LOG_TAG, "Error retrieving registration: " + values[1]);					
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
	 * Get all registration countries
	 */
	public ArrayList<String> getAllCountries(){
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
					if(values.length > 2 && values[2].length() > 1 ) {
						matches.add(values[2].substring(1, values[2].lastIndexOf('\"')));
					}
				}
				catch(Exception e) {
					Log.e(LOG_TAG, "Error retrieving country: " + values[2]);					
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
