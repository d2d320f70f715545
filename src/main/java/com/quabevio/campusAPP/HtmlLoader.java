/*
 * Shows a bundled HTML page under a banner ad. On creation it takes its title from
 * Data.toLoadTitle and loads the asset named by Data.toLoad in the current language. The language
 * items in the options menu update Data.language and reload the page, so the choice carries over
 * to other screens.
 */
package com.quabevio.campusAPP;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

public class HtmlLoader extends Activity {
    private AdView adView;
	private WebView webView;
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.htmlloader);

        //Banner
        this.adView = new AdView(this, AdSize.BANNER, "a1521b1b59d050b");

        // Find your LinearLayout container that will hold the banner ad
        LinearLayout layout = (LinearLayout)findViewById(R.id.ad);
        layout.addView(this.adView);

        // Initiate a generic request to load it with an ad
        this.adView.loadAd(new AdRequest());
		
		TextView title = (TextView) findViewById(R.id.htmlTitle);
		title.setText(Data.toLoadTitle);
		
		// reload uses this field, so it must be assigned before the call below.
		webView = (WebView) findViewById(R.id.webView);
		
		reload();
	}
	
	/**
	 * Picks the file suffix from Data.language: "es" gives toLoad + "_es.html" and any other value
	 * gives toLoad + "_en.html". Both files are read from the app's assets folder.
	 */
	public void reload(){
		if (Data.language.equals("es")){
	    	webView.loadUrl("file:///android_asset/"+Data.toLoad+"_es.html");
		}else{
	    	webView.loadUrl("file:///android_asset/"+Data.toLoad+"_en.html");
		}
	}
	/**
	 * The ad view is released before the activity's own teardown.
	 */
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
        
        // Item 1 is checked when the language is "es" and item 0 otherwise, so the menu mirrors
        // the shared setting.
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
            	
            	// The language only changes if the item was not already checked, but the page is
            	// reloaded either way.
            	if (!item.isChecked()){
            		item.setChecked(true);
            		Data.changeTo("en");
            	}
            	reload();
                return true;
            case R.id.spanish:
            	
            	if (!item.isChecked()){
            		item.setChecked(true);
            		Data.changeTo("es");
            		
            	}
            	reload();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
