/*
 * Shows one of three bundled map images with its title and a banner ad, chosen once on creation by
 * the shared Data.map value. Titles come through Data.resources rather than this activity's own
 * resources. The options menu shows and changes Data.language. Here a change only updates the
 * shared setting and the checked item; the map and title are not redrawn.
 */
package com.quabevio.campusAPP;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

public class Map extends Activity {

    private AdView adView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.map);
        
        //Banner
        this.adView = new AdView(this, AdSize.BANNER, "a1521b1b59d050b");

        // Find your LinearLayout container that will hold the banner ad
        LinearLayout layout = (LinearLayout)findViewById(R.id.ad);
        layout.addView(this.adView);

        // Initiate a generic request to load it with an ad
        this.adView.loadAd(new AdRequest());
        
        TextView title = (TextView) findViewById(R.id.mapTitle);
        ImageView map = (ImageView) findViewById(R.id.map);
        
        // Each branch sets the title and image together; a value outside 0 to 2, including the
        // default -1, leaves the layout's defaults.
        if (Data.map == 0){
        	title.setText(Data.resources.getString(R.string.venue));
        	map.setImageResource(R.drawable.venue_map);
        }else if (Data.map == 1){
        	title.setText(Data.resources.getString(R.string.area));
        	map.setImageResource(R.drawable.area_map);
        }else if (Data.map == 2){
        	title.setText(Data.resources.getString(R.string.arena));
        	map.setImageResource(R.drawable.arena_map);
        }
        
		
	}
	
	/**
	 * Releases the banner before the activity's own teardown.
	 */
	@Override
    public void onDestroy() {
        // Destroy the AdView
        this.adView.destroy();
        super.onDestroy(); 
    }
	
    //TopMenu + Radiobuttons
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        
        // Checks menu item 1 for "es" and item 0 for any other value.
        int number = 0;
        if (Data.language.equals("es")){
        	number = 1;
        }
    
    	MenuItem radiobutton = menu.getItem(number);
    	radiobutton.setChecked(true);
        
        return true;
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.english:
            	
            	// Taps on the already checked item are ignored, and nothing on this screen is
            	// refreshed after a change.
            	if (!item.isChecked()){
            		item.setChecked(true);
            		Data.changeTo("en");
            	}
                return true;
            case R.id.spanish:
            	
            	if (!item.isChecked()){
            		item.setChecked(true);
            		Data.changeTo("es");
            		
            	}
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
