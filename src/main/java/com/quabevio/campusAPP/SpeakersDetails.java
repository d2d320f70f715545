/*
 * Shows one speaker's description and picture under a banner ad, read from Data.speakers at the
 * stage, topic and speaker indexes held in Data. The next and previous buttons move Data.speakerID
 * within 0 to speakerCount - 1 and redraw through loadSpeaker. The language menu changes
 * Data.language and redraws, so the description follows the chosen language. The index lives in
 * Data, so the position stays after the screen closes.
 */
package com.quabevio.campusAPP;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.quabevio.campusAPP.speakers.Speaker;

public class SpeakersDetails extends Activity {

    private AdView adView;
    
    /**
     * loadSpeaker fills both views, so they must be looked up before its first call in onCreate.
     */
    TextView description;
    ImageView picture;
    
	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.speakers_details);
        
        //Banner
        this.adView = new AdView(this, AdSize.BANNER, "a1521b1b59d050b");

        // Find your LinearLayout container that will hold the banner ad
        LinearLayout layout = (LinearLayout)findViewById(R.id.ad);
        layout.addView(this.adView);

        // Initiate a generic request to load it with an ad
        this.adView.loadAd(new AdRequest());
        
        description = (TextView) findViewById(R.id.speakerDescription);
        picture = (ImageView)  findViewById(R.id.speakerPicture);
        
        loadSpeaker();
	        
        Button next = (Button) findViewById(R.id.speakerNext);
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	// Stops at the last speaker: with speakerCount 3 and speakerID 2, the check 2 < 2
            	// fails and nothing changes.
            	if (Data.speakerID < Data.speakerCount -1){
            		Data.speakerID ++;

            		loadSpeaker();
            	}
            }
        });
        
        Button prev = (Button) findViewById(R.id.speakerPrev);
        prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	// Stops at the first speaker; at index 0 the tap does nothing.
            	if (Data.speakerID > 0){
            		Data.speakerID --;
            		
            		loadSpeaker();
            	}
            }
        });
		
	}
	
	/**
	 * Reads the current speaker from the three-level array, so all three indexes must be in range
	 * and the third-level array non-null. The description follows Data.language, and any value
	 * other than "es" shows English. The picture is the same in both languages.
	 */
	private void loadSpeaker() {
		Speaker s = Data.speakers[Data.stageSelected][Data.topicSelected][Data.speakerID];
		
		if (Data.language.equals("es")){
			description.setText(s.getDescriptionES());
		}else{
			description.setText(s.getDescriptionEN());
		}
		
		picture.setImageBitmap(s.getImg());
	}

	@Override
    public void onDestroy() {
        // Destroy the AdView
        this.adView.destroy();
        super.onDestroy(); 
    }
	
	//TopMenu
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        
        // Item 1 is checked for "es" and item 0 otherwise.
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
            	
            	// The language changes only when the item was not checked, but the speaker is
            	// redrawn in every case.
            	if (!item.isChecked()){
            		item.setChecked(true);
            		Data.changeTo("en");
            	}
            	loadSpeaker();
                return true;
            case R.id.spanish:
            	
            	if (!item.isChecked()){
            		item.setChecked(true);
            		Data.changeTo("es");
            		
            	}
            	loadSpeaker();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
