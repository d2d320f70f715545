/*
 * Shows sponsors grouped by type in an expandable list and opens a sponsor's website when one is
 * tapped. Sponsors are read from the database into Data.sponsors, one list per entry in
 * Data.sponsorTypes, and later openings reuse them while the loaded count matches the table's
 * total. Group 5 works as a link to the staff page shown by HtmlLoader instead of expanding.
 */
package com.quabevio.campusAPP;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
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
import com.quabevio.campusAPP.db.DataBaseHelper;
import com.quabevio.campusAPP.sponsors.Sponsor;
import com.quabevio.campusAPP.sponsors.SponsorsExpandableAdapter;

import java.util.ArrayList;

public class Sponsors extends Activity {
	Context ctx = this;
	private AdView adView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sponsors);

		adView = new AdView(this, AdSize.BANNER, "YOUR_AD_UNIT_ID");
		LinearLayout ad = (LinearLayout) findViewById(R.id.ad);
		ad.addView(adView);
		adView.loadAd(new AdRequest());
		
		// sponsorsSize counts the rows loaded so far and sponsorsCount the table's total, so once
		// a full load has run the two match and the database is not read again.
		if (Data.sponsorsSize != Data.sponsorsCount) {
			loadSponsors();
		}
		
		// The list is final because the group click listener below calls back into it.
		final ExpandableListView list = (ExpandableListView) findViewById(R.id.sponsorsList);
		
		SponsorsExpandableAdapter adapter = new SponsorsExpandableAdapter(ctx);
		list.setAdapter(adapter);
		
		list.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
			@Override
			public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
				// The group position indexes Data.sponsors directly, which works because
				// loadSponsors adds one list per type, in type order.
				Sponsor sponsor = Data.sponsors.get(groupPosition).get(childPosition);
				Intent i = new Intent(Intent.ACTION_VIEW);
				i.setData(Uri.parse(sponsor.getWeb()));
				startActivity(i);
				
				return true;
			}
		});
		
		list.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
			@Override
			public boolean onGroupClick(ExpandableListView parent, View v,
					int groupPosition, long id) {
				// Returning true stops the default handling, so every group other than 5 is
				// expanded or collapsed here by hand.
				if (groupPosition == 5) {
					Data.toLoad = "staff";
					Data.toLoadTitle = "Staff";
					startActivity(new Intent(ctx,HtmlLoader.class));
				}
				else if (!list.isGroupExpanded(groupPosition)) {
					list.expandGroup(groupPosition);
				}
				else {
					list.collapseGroup(groupPosition);
				}
				return true;
			}
		});
	}

	private void loadSponsors() {
		DataBaseHelper myDbHelper = new DataBaseHelper(ctx);
		myDbHelper.openDataBase();
		SQLiteDatabase db = myDbHelper.getReadableDatabase();
		
		// Get the total amount of sponsors
		if (Data.sponsorsCount == -1) {
			String sql0 = "SELECT * FROM sponsors";
			Cursor cur0 = db.rawQuery(sql0,null);
			Data.sponsorsCount = cur0.getCount();
			cur0.close();
		}
		
		// Obtain the sponsors from the DB
		for (int i = 0;i < Data.sponsorTypes.length;i++) {
			ArrayList<Sponsor> sponsors = new ArrayList<Sponsor>();
		
			// type_id matches the loop index, so the list built for type i lands at position i of
			// Data.sponsors; ORDER BY id keeps the rows inside each group in id order.
			String sql1 = "SELECT urlWeb,urlLogo FROM sponsors WHERE type_id = '"+i+"' ORDER BY id";
			Cursor cur1 = db.rawQuery(sql1,null);
	
		    if (cur1.moveToFirst()) {
		    	while (!cur1.isAfterLast()) {
		    		String web = cur1.getString(0);
		    		String img = cur1.getString(1);
		    		
		    		Sponsor sponsor = new Sponsor(web, img);
			    	sponsors.add(sponsor);
			    	// Each row read raises sponsorsSize, which onCreate compares with the total to
			    	// decide whether to load again.
			    	Data.sponsorsSize++;
		    		cur1.moveToNext();
		    	}
		    }
		    cur1.close();
		    Data.sponsors.add(sponsors);
		}
		
		myDbHelper.close();
		db.close();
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
