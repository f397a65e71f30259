/*
 * Loads three stored flags once in onCreate and paints each tick box with either the tickmark
 * drawable or plain white. From then on imageClick uses the box's current background as its state:
 * each click flips it, writes the new value straight to preferences and repaints the box. The
 * boolean fields keep only the values read at creation. The bottom buttons close this screen and
 * open another.
 */
package com.allabex.trackme;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

/**
 * Settings screen with three tick boxes, stored in the private "com.allabex.trackme" preferences
 * under "hybrid", "saved" and "showtrack".
 */
public class SettingsActivity extends Activity{
	/**
	 * Opened in onCreate; imageClick writes through it, so it relies on onCreate having run first.
	 */
	SharedPreferences prefs = null;
    private ImageView isHybridView = null;
    private ImageView rememberMeView = null;
    private ImageView showTrackView = null;
    /**
     * These copies of the stored flags are taken in onCreate; later clicks change the preferences
     * and the views but not these fields.
     */
    private boolean isHybrid = false;
    private boolean isSaved = false;
    private boolean showTrack = false;
    
	public void onCreate(Bundle onSavedInstance){
		super.onCreate(onSavedInstance);
		setContentView(R.layout.settings_activity);
		prefs = this.getSharedPreferences(
				"com.allabex.trackme", Context.MODE_PRIVATE);
        isHybrid = prefs.getBoolean("hybrid", false);
        isSaved = prefs.getBoolean("saved", false);
        showTrack = prefs.getBoolean("showtrack", false);
        isHybridView = (ImageView) findViewById(R.id.hybridview_tick);
        // A missing key reads as false, so a box whose key was never written starts white.
        if(isHybrid)
        	isHybridView.setBackgroundResource(R.drawable.tickmark);
        else
        	isHybridView.setBackgroundColor(Color.WHITE);	
       rememberMeView = (ImageView) findViewById(R.id.rememberme_tick);
       if(isSaved)
    	   rememberMeView.setBackgroundResource(R.drawable.tickmark);
       else
    	   rememberMeView.setBackgroundColor(Color.WHITE);
       showTrackView = (ImageView) findViewById(R.id.showtrack_tick);
       if(showTrack)
    	   showTrackView.setBackgroundResource(R.drawable.tickmark);
       else
    	   showTrackView.setBackgroundColor(Color.WHITE);
	}
	
    public void buttonClick(View view)
     {
    	Intent mainIntent = null;
    	// finish only marks this activity to close after the method returns, so the switch below
    	// still runs; an id not listed here just closes the screen.
    	this.finish();
    	switch(view.getId()){
    		case R.id.map_btn:
    			mainIntent = new Intent(this, MapViewActivity.class);
    			startActivity(mainIntent);
    			break;
    		case R.id.vehicle_btn:
    			mainIntent = new Intent(this, VehicleListActivity.class);
    			startActivity(mainIntent);
    			break;
    		 case R.id.filter_btn:
    			mainIntent = new Intent(this, FilterActivity.class);
    			startActivity(mainIntent);
    			break;
    		 case R.id.logout_btn:
    			mainIntent = new Intent(this, MainActivity.class);
    			// With CLEAR_TOP, if MainActivity is already in the task, the activities above it
    			// are removed rather than a new copy being stacked on top.
    			mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    			startActivity(mainIntent);
    			break;
    	}
    }
    
    public void imageClick(View view)
    {
    	
    	// The stored value is not read here; the box's background decides. Any ColorDrawable, such
    	// as the white set in onCreate, counts as unticked, so a click writes true and shows the
    	// tickmark; any other background writes false and turns the box white. The other two cases
    	// follow the same pattern with their own keys.
    	switch(view.getId()){
    		case R.id.hybridview_tick:
    			ImageView img = (ImageView) findViewById(R.id.hybridview_tick);
    			Drawable drawable = img.getBackground();
    			if(drawable instanceof ColorDrawable)
    			{
    				// commit saves the value on this thread before the box is repainted.
    				prefs.edit().putBoolean("hybrid", true).commit();
    				img.setBackgroundResource(R.drawable.tickmark);
    			}
    			else
    			{
    				prefs.edit().putBoolean("hybrid", false).commit();
    				img.setBackgroundColor(Color.WHITE);
    			}
    			break;
    		 case R.id.rememberme_tick:
      			 ImageView imgr = (ImageView) findViewById(R.id.rememberme_tick);
      			 Drawable drawable1 = imgr.getBackground();
    			 if(drawable1 instanceof ColorDrawable)
    			 {
    				prefs.edit().putBoolean("saved", true).commit();
    				imgr.setBackgroundResource(R.drawable.tickmark);
    			 }
    			 else
    			 {
    				prefs.edit().putBoolean("saved", false).commit();
    				imgr.setBackgroundColor(Color.WHITE);
    			 }
    			break;
    		 case R.id.showtrack_tick:
       			 ImageView imgs = (ImageView) findViewById(R.id.showtrack_tick);
       			 Drawable drawable2 = imgs.getBackground();
 			 	 if(drawable2 instanceof ColorDrawable)
 			 	 {
 			 		prefs.edit().putBoolean("showtrack", true).commit();
 			 		imgs.setBackgroundResource(R.drawable.tickmark);
 			 	 }
 			 	 else
 			 	 {
 			 		prefs.edit().putBoolean("showtrack", false).commit();
 			 		imgs.setBackgroundColor(Color.WHITE);
 			 	 }
 			 	break;
    	}
    }
}
