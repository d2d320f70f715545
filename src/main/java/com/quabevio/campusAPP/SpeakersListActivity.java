/*
 * Shows the speakers of the stage and topic picked on the previous screen, with the selection
 * passed through static fields of Data. onCreate turns the topic's menu position into a topic ID,
 * queries the speakers table for that stage and topic, and caches the resulting Speaker array in
 * Data.speakers so later visits reuse it. Tapping a row opens SpeakersDetails.
 */
package com.quabevio.campusAPP;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.quabevio.campusAPP.db.DataBaseHelper;
import com.quabevio.campusAPP.speakers.Speaker;
import com.quabevio.campusAPP.speakers.SpeakersAdapter;

public class SpeakersListActivity extends Activity {
	Context ctx = this;
	private AdView adView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.speakers);

		adView = new AdView(this, AdSize.BANNER, "YOUR_AD_UNIT_ID");
		LinearLayout ad = (LinearLayout) findViewById(R.id.ad);
		ad.addView(adView);
		adView.loadAd(new AdRequest());
	
		// When the screen is made again (e.g. on rotation) topicSelected already holds the topic ID
		// set below; turn it back into the menu position.
		if (savedInstanceState != null) Data.topicSelected -= Data.getTopicID(Data.stageSelected, 0);

		// Both names are looked up by menu position, so they must be read before topicSelected is
		// overwritten with the ID below.
		String stage = Data.stagesRaw[Data.stageSelected];
		String topic = Data.topicsRaw[Data.stageSelected][Data.topicSelected];
		
		// Get the topic ID depending on the menu position
		int topic_id = Data.getTopicID(Data.stageSelected, Data.topicSelected);
		// From here on topicSelected holds the topic ID, not the menu position, and both the query
		// and the Data.speakers cache are keyed by it.
		Data.topicSelected = topic_id;
		
		TextView textview = (TextView) findViewById(R.id.speakersTitle);
		textview.setText(stage + " / " + topic);
		
		ListView list = (ListView) findViewById(R.id.speakersList);
		
		DataBaseHelper myDbHelper = new DataBaseHelper(ctx);
		myDbHelper.openDataBase();
		SQLiteDatabase db = myDbHelper.getReadableDatabase();
		
		// Fill the array with data from the database
	    String sql1 = "SELECT name,description_en,description_es,carnet,pictureURL FROM speakers WHERE stage_id = '"+Data.stageSelected+"' AND topic_id = '"+Data.topicSelected+"'";
		Cursor cur1 = db.rawQuery(sql1,null);
		int count = cur1.getCount();
		Speaker[] arrayTopic = new Speaker[count];

		// A cached array from an earlier visit is reused as it is, and the cursor rows are
		// ignored; when the query returns no rows the cache stays null and the adapter is given
		// null.
		if (Data.speakers[Data.stageSelected][Data.topicSelected] == null) {
		    if (cur1.moveToFirst()){
		    	int i = 0;
	    		while (cur1.isAfterLast() == false){
		    		String name = cur1.getString(0);
		    		String description_en = cur1.getString(1);
		    		String description_es = cur1.getString(2);
		    		String carnet = cur1.getString(3);
		    		String picture = cur1.getString(4);
		    		
		    		// Data.getDrawable turns the carnet text into the int kept as carnetFile.
		    		Speaker speaker = new Speaker(name,description_en,description_es,Data.getDrawable(ctx,carnet),picture);
	    			arrayTopic[i] = speaker;
		    		
	    			i++;
		    		cur1.moveToNext();
		    	}
	    		
	    		Data.speakers[Data.stageSelected][Data.topicSelected] = arrayTopic;
	    	}
		}
		SpeakersAdapter adapter = new SpeakersAdapter(ctx, Data.speakers[Data.stageSelected][Data.topicSelected]);
		list.setAdapter(adapter);
		Data.speakerCount = adapter.getCount();
		
		cur1.close();
		myDbHelper.close();
		db.close();
		
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parentView, View childView,
									int position, long id) {
				// The chosen row travels through Data.speakerID rather than the Intent, so it must
				// be set before SpeakersDetails starts.
				Data.speakerID = position;
				startActivity(new Intent(SpeakersListActivity.this,SpeakersDetails.class));
			}
		});
	}
	
	@Override
	public void onDestroy() {
		adView.destroy();
		super.onDestroy();
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.main, menu);
		
		// Item 0 is checked for English and item 1 for Spanish, so the menu's first two items must
		// stay in that order.
		int default_checked = 0;
		if (Data.language.equals("es")) default_checked = 1;
		
		MenuItem radiobutton = menu.getItem(default_checked);
		radiobutton.setChecked(true);
		
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.english:
			// Data.changeTo runs only when the tapped language was not already checked.
			if (!item.isChecked()) {
				item.setChecked(true);
				Data.changeTo("en");
			}
			return true;
		case R.id.spanish:
			if (!item.isChecked()) {
				item.setChecked(true);
				Data.changeTo("es");
			}
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}
}
