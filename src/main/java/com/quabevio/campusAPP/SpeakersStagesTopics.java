/*
 * Lists stages as groups and their topics as children in an expandable list, and sends a tapped
 * topic to the next screen. The chosen group and child positions go into Data.stageSelected and
 * Data.topicSelected, which SpeakersListActivity then reads and converts to a topic ID. Group 8 is
 * handled differently: its children pick an activity page that HtmlLoader shows. The banner ad and
 * the English and Spanish menu work as on the other screens.
 */
package com.quabevio.campusAPP;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.quabevio.campusAPP.speakers.SpeakersExpandableAdapter;

public class SpeakersStagesTopics extends Activity {
	Context ctx = this;
	private AdView adView;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.speakersstagestopics);

		adView = new AdView(this, AdSize.BANNER, "YOUR_AD_UNIT_ID");
		LinearLayout ad = (LinearLayout) findViewById(R.id.ad);
		ad.addView(adView);
		adView.loadAd(new AdRequest());
	
		ExpandableListView list = (ExpandableListView) findViewById(R.id.speakersList);
		
		SpeakersExpandableAdapter adapter = new SpeakersExpandableAdapter(ctx);
		list.setAdapter(adapter);
		
		list.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
			@Override
			public boolean onChildClick(ExpandableListView parent, View v,
					int groupPosition, int childPosition, long id) {
				Data.stageSelected = groupPosition;
				Data.topicSelected = childPosition;
				// For group 8 the child position picks the page key in Data.toLoad and its title
				// from Data.activitiesRaw, so child 1, for example, sets toLoad to barcamp and the
				// title to activitiesRaw[1].
				if (groupPosition != 8) {
					startActivity(new Intent(SpeakersStagesTopics.this,SpeakersListActivity.class));
				}
				else {
					switch (childPosition) {
					case 0:
						Data.toLoad = "workshops";
						break;
					case 1:
						Data.toLoad = "barcamp";
						break;
					case 2:
						Data.toLoad = "panels";
						break;
					}
					
					Data.toLoadTitle = Data.activitiesRaw[childPosition];
					
					startActivity(new Intent(SpeakersStagesTopics.this,HtmlLoader.class));
				}
				
				// Returning true marks the click as handled.
				return true;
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
		
		int default_checked = 0;
		// Item 1 is the Spanish entry, checked when Data.language is es; otherwise item 0 is
		// checked.
		if (Data.language.equals("es")) default_checked = 1;
		
		MenuItem radiobutton = menu.getItem(default_checked);
		radiobutton.setChecked(true);
		
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.english:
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
