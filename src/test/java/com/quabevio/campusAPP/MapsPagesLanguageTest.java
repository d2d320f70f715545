/*
 * Checks through the real screens that each map choice opens the matching title and drawable. It
 * also checks that the activity topics under the last stage open the right English HTML asset and
 * switch it to Spanish from the menu, and that every HTML asset declares its own language.
 * Finally, it checks that every screen's language menu shows Data.language checked and switches it
 * to English.
 */
package com.quabevio.campusAPP;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.Menu;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Locale;
import java.util.Scanner;

import org.junit.Test;

public class MapsPagesLanguageTest extends AppTestBase {

	@Test
	public void mapChoiceOpensThatMap() {
		Activity menu = start();
		String[] titles = {"Venue", "Area", "Arena"};
		int[] maps = {R.drawable.venue_map, R.drawable.area_map, R.drawable.arena_map};
		// One menu activity serves all three choices. Each openMap pops the Map that was just
		// started.
		for (int i = 0; i < 3; i++) {
			Activity map = openMap(menu, i);
			assertEquals(titles[i], ((TextView) map.findViewById(R.id.mapTitle)).getText());
			assertEquals(maps[i], shadowOf(((ImageView) map.findViewById(R.id.map)).getDrawable()).getCreatedFromResId());
		}
	}

	@Test
	public void activitiesOpenTheirPagesInTheMenuLanguage() throws Exception {
		Activity topics = click(start(), R.id.speakersButton);
		ExpandableListView list = (ExpandableListView) topics.findViewById(R.id.speakersList);
		String[] pages = {"workshops", "barcamp", "panels"};
		for (int i = 0; i < 3; i++) {
			// Group 8 is the last stage, and its first three children open HTML pages instead of
			// speaker lists.
			clickChild(list, 8, i);
			HtmlLoader page = next(topics);
			assertEquals(Data.activitiesRaw[i], ((TextView) page.findViewById(R.id.htmlTitle)).getText());
			assertEquals("file:///android_asset/" + pages[i] + "_en.html", loadedUrl(page));
		}
		clickChild(list, 8, 0);
		HtmlLoader page = next(topics);
		// Choosing Spanish reloads the page from its _es asset.
		page.onOptionsItemSelected(menu(page).findItem(R.id.spanish));
		assertEquals("file:///android_asset/workshops_es.html", loadedUrl(page));

		for (String name : new String[] {"workshops", "barcamp", "panels", "staff"}) {
			for (String language : new String[] {"en", "es"}) {
				Scanner html = new Scanner(context.getAssets().open(name + "_" + language + ".html"), "UTF-8");
				// Each page must carry the lang attribute of its own language. A horizon of 0
				// searches the whole file.
				assertTrue(html.findWithinHorizon("lang=\"" + language + "\"", 0) != null);
				html.close();
			}
		}
	}

	private void checkLanguageMenu(Activity screen) throws Exception {
		// Set to Spanish before the menu is built, so the checked item shows that the menu reads
		// Data.language.
		Data.language = "es";
		Menu menu = menu(screen);
		assertTrue(screen.getLocalClassName(), menu.findItem(R.id.spanish).isChecked());
		screen.onOptionsItemSelected(menu.findItem(R.id.english));
		assertEquals("en", Data.language);
		assertTrue(menu.findItem(R.id.english).isChecked());
		assertFalse(menu.findItem(R.id.spanish).isChecked());
	}

	@Test
	public void everyScreenChecksTheLanguageAndSwitchesIt() throws Exception {
		// A Spanish device locale, so Menu1 starts Data.language at "es".
		Locale.setDefault(new Locale("es", "ES"));
		Activity start = start();
		Activity topics = click(start, R.id.speakersButton);
		checkLanguageMenu(topics);
		ExpandableListView stages = (ExpandableListView) topics.findViewById(R.id.speakersList);
		clickChild(stages, 0, 0);
		Activity speakers = next(topics);
		checkLanguageMenu(speakers);
		((ListView) speakers.findViewById(R.id.speakersList)).performItemClick(null, 0, 0);
		// The first speaker row opens that speaker's details screen.
		checkLanguageMenu(next(speakers));
		// stages still belongs to the topics screen, which stays alive, so its last group can be
		// clicked after the other screens opened.
		clickChild(stages, 8, 0);
		checkLanguageMenu(next(topics));
		checkLanguageMenu(click(start, R.id.sponsorsButton));
		// start is still the menu, reused here for the sponsors screen and the first map.
		checkLanguageMenu(openMap(start, 0));
	}
}
