/*
 * Sets up the start screen: it shows the home layout, starts the mobile ads SDK and requests a
 * banner, then makes each of four buttons open its own search screen. onCreate must call
 * setContentView before findViewById and loadAd, because both look views up in that layout and
 * would get null otherwise. Each listener builds an explicit Intent with Home.this, because plain
 * this inside the anonymous class is the listener, not the activity.
 */
package com.quavator.airdb;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class Home extends Activity {	
	
	public static final String LOG_TAG = "AirDb";	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // Initialises the ads SDK before loadAd sends the first request; the second argument comes
        // from the banner_ad_unit_id string resource.
        MobileAds.initialize(this, getString(R.string.banner_ad_unit_id));        
        loadAd();
        
				
		Button airportButton 	= findViewById(R.id.button1);
		Button airlineButton 	= findViewById(R.id.button2);
		Button aircraftButton 	= findViewById(R.id.button3);
		Button registrationButton = findViewById(R.id.button4);
				
	    View.OnClickListener listenerAirports = new View.OnClickListener()
	    {
            public void onClick(View v)
            {         	
            	Intent intent = new Intent(Home.this, SearchAirport.class);
            	startActivity(intent);		
            }
	    }; 
	    
	    View.OnClickListener listenerAirlines = new View.OnClickListener()
	    {
            public void onClick(View v)
            {         	
            	Intent intent = new Intent(Home.this, SearchAirline.class);
            	startActivity(intent);		
            }
	    }; 
	    
	    View.OnClickListener listenerAircraft = new View.OnClickListener()
	    {
            public void onClick(View v)
            {
            	
            	Intent intent = new Intent(Home.this, SearchAircraft.class);
            	startActivity(intent);
            }
	    }; 
	    
	    View.OnClickListener listenerRegistration = new View.OnClickListener()
	    {
            public void onClick(View v)
            {
            	
            	Intent intent = new Intent(Home.this, SearchRegistration.class);
            	startActivity(intent);
            }
	    }; 
	    
	    // Each listener is attached to exactly one button; without these calls the buttons respond
	    // to no clicks.
	    airportButton.setOnClickListener(listenerAirports);
	    airlineButton.setOnClickListener(listenerAirlines);
	    aircraftButton.setOnClickListener(listenerAircraft);	    
	    registrationButton.setOnClickListener(listenerRegistration);
				      			
	}	
    
    /** Called to load the banner ad */
    public void loadAd() {
               
    	// Look up the AdView as a resource and load a request.
    	AdView adView = this.findViewById(R.id.adView);
    	// A default request built with no targeting options set.
    	AdRequest adRequest = new AdRequest.Builder().build();               	
    	adView.loadAd(adRequest);
            
            
	}   
    
    

}
