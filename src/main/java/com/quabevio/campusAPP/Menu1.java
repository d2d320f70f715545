/*
 * Fills the shared Data.resources and Data.language when the start screen is created, so they are
 * set before any other screen opens. It then wires three buttons: two start their screens
 * directly, and the map button first asks which of three maps to show and stores the choice in
 * Data.map before Map starts.
 */
package com.quabevio.campusAPP;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import java.util.Locale;

/**
 * The start screen: sets the shared Data state that the other screens read and leads to them.
 */
public class Menu1 extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.menu1);

		Data.resources = getResources();
		// Only the language code is kept, e.g. "en" for the US locale the tests set, or "es" for a
		// Spanish device.
		Data.language = Locale.getDefault().getLanguage();

		findViewById(R.id.speakersButton).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(Menu1.this, SpeakersStagesTopics.class));
			}
		});

		findViewById(R.id.sponsorsButton).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(Menu1.this, Sponsors.class));
			}
		});

		findViewById(R.id.mapButton).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The order of these labels fixes the index that the dialog reports back as which.
				String[] maps = new String[] {
					getString(R.string.venue),
					getString(R.string.area),
					getString(R.string.arena)
				};
				new AlertDialog.Builder(Menu1.this)
					.setTitle(R.string.select)
					.setItems(maps, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							// 0 = venue, 1 = area, 2 = arena, as Map reads it.
							Data.map = which;
							// The choice travels in the static Data.map, not in the Intent, so it
							// must be set before this start.
							startActivity(new Intent(Menu1.this, Map.class));
						}
					})
					.show();
			}
		});
	}
}
