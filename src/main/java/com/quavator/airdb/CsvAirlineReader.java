/*
 * Reads the asset file named by filename as UTF-16, splits each line on semicolons and takes one
 * quoted column per line, uppercasing the code columns. Context and filename must be set through
 * the setters first. Each getAll method rescans the whole file independently. The code methods
 * keep only fields of one exact length and drop others without logging, while getAllNames strips
 * quotes by position and logs lines it cannot parse.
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

public class CsvAirlineReader {
	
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
	 * Get all airline icao
	 */
	public ArrayList<String> getAllIcaos(){
		ArrayList<String> matches = new ArrayList<String>();
				
		AssetManager assetManager = context.getAssets();
		InputStream is;
		try {
			
			is 			= assetManager.open(filename);
			// Decoded as UTF-16, so Java reads a byte order mark to choose the byte order and
			// assumes big-endian when there is none.
			BufferedReader br	= new BufferedReader(new InputStreamReader(is, "UTF-16"));
			String line 		= "";
			while ((line = br.readLine()) != null) {
								
				String[] values = line.split(";");				
				// Only a five-character field passes, one wrapper character on each side of three
				// letters: "abc" becomes ABC, and shorter or longer fields are dropped.
				if(values.length > 4 && values[4].length() == 5 ) {
					matches.add(values[4].substring(1, 4).toUpperCase());
				}
			}
			br.close();
			return matches;
	
		} catch (Exception e) {
			Log.e(LOG_TAG, "exception", e);
		} 		
		return matches;
	}

	/**
	 * Get all airline iata
	 */
	public ArrayList<String> getAllIata(){
		ArrayList<String> matches = new ArrayList<String>();
				
		AssetManager assetManager = context.getAssets();
		InputStream is;
		try {
			
			is 			= assetManager.open(filename);
			BufferedReader br	= new BufferedReader(new InputStreamReader(is, "UTF-16"));
			String line 		= "";
			while ((line = br.readLine()) != null) {
								
				String[] values = line.split(";");				
				// Same rule for two-letter codes: a four-character field such as "xy" yields XY
				// from substring(1, 3).
				if(values.length > 3 && values[3].length() == 4 ) {
					matches.add(values[3].substring(1,3).toUpperCase());
				}
			}
			br.close();
			return matches;
	
		} catch (Exception e) {
			Log.e(LOG_TAG, "exception", e);
		} 		
		return matches;
	}

	
	/**
	 * Get all airline names
	 */
	public ArrayList<String> getAllNames(){
		ArrayList<String> matches = new ArrayList<String>();
		
		AssetManager assetManager = context.getAssets();
		InputStream is;
		try {
			is 			= assetManager.open(filename);
			BufferedReader br = new BufferedReader(new InputStreamReader(is,"UTF-16"));
			String line = "";
			while ((line = br.readLine()) != null) {
				String[] values = line.split(";");
				try {
					if(values.length > 2 && values[1].length() > 2 ) {
						matches.add(values[1].substring(1, values[1].lastIndexOf('\"')));						
					}
				}
				catch(Exception e) {
					// Logs the whole raw line, for example when the field has no quote after its
					// first character, so the end index falls below 1 and substring throws.
					Log.e(LOG_TAG, e.getMessage().toString() + " in line " + line);					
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
