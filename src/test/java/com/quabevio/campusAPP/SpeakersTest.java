/*
 * Drives the speakers path end to end. It covers the stage list built from Data, a topic's
 * speakers read from the database with pictures loaded from a local server, paging and the
 * language switch on the details screen, a second stage's topic surviving re-creation, and a topic
 * with no speakers. Database rows are changed before the screens open, and background picture
 * loads are awaited through the main looper.
 */
package com.quabevio.campusAPP;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.quabevio.campusAPP.speakers.Speaker;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SpeakersTest extends AppTestBase {

	private ExpandableListView stages;

	/**
	 * Starts from the launcher every time and keeps the stage list in a field so that tests can
	 * inspect its adapter.
	 */
	private SpeakersListActivity openTopic(int stage, int topic) {
		Activity topics = click(start(), R.id.speakersButton);
		stages = (ExpandableListView) topics.findViewById(R.id.speakersList);
		clickChild(stages, stage, topic);
		return next(topics);
	}

	@Test
	public void stagesListTheirTopics() {
		openTopic(0, 0);
		ExpandableListAdapter adapter = stages.getExpandableListAdapter();
		assertEquals(9, adapter.getGroupCount());
		for (int stage = 0; stage < 9; stage++) {
			assertEquals(Data.stages[stage], adapter.getGroup(stage));
			assertEquals(Data.topics[stage].length, adapter.getChildrenCount(stage));
		}
		// Topic text keeps its leading tabs, because the adapter returns the raw Data.topics
		// string.
		assertEquals("\t\t\tBar Camp", adapter.getChild(8, 1));
	}

	@Test
	public void topicListsItsSpeakersWithPicturesAndDetails() throws Exception {
		String local = servePicture();
		// Only Ana's picture is served; Luis's address is missing there.
		updateDataBase("UPDATE speakers SET pictureURL = ? WHERE name = ?", local + "/picture.png", "Ana Torres");
		// The server answers this path with 404, so openStream throws and ImageLoader receives
		// null.
		updateDataBase("UPDATE speakers SET pictureURL = ? WHERE name = ?", local + "/missing.png", "Luis Gil");

		SpeakersListActivity list = openTopic(0, 0);
		assertEquals("Archimedes Stage / Free Software", ((TextView) list.findViewById(R.id.speakersTitle)).getText());
		ListView rows = (ListView) list.findViewById(R.id.speakersList);
		assertEquals(3, rows.getCount());
		assertEquals(3, Data.speakerCount);

		// The topic's speakers are at Data.speakers[stage][topic], the same objects the row
		// loaders write their bitmaps into.
		final Speaker[] speakers = Data.speakers[0][0];
		// Idling lets the list lay out its rows before they are read below.
		shadowOf(Looper.getMainLooper()).idle();
		final View ana = rows.getChildAt(0), luis = rows.getChildAt(1);
		// Waits for Ana's bitmap and for Luis's spinner to hide, which shows that his failed load
		// has finished.
		waitFor(() -> speakers[0].getImg() != null && luis.findViewById(R.id.speaker_pb).getVisibility() == View.GONE);
		assertNotNull(speakers[0].getImg());
		// assertSame shows that the row holds the very bitmap stored by keep().
		assertSame(speakers[0].getImg(), ((BitmapDrawable) ((ImageView) ana.findViewById(R.id.speakerPicture)).getDrawable()).getBitmap());
		assertEquals(View.GONE, ana.findViewById(R.id.speaker_pb).getVisibility());
		// No picture: the placeholder stays and the progress stops.
		assertEquals(null, speakers[1].getImg());
		assertEquals(View.GONE, luis.findViewById(R.id.speaker_pb).getVisibility());
		// The picture stays the ic_launcher it showed before the load.
		assertEquals(R.drawable.ic_launcher, shadowOf(((ImageView) luis.findViewById(R.id.speakerPicture)).getDrawable()).getCreatedFromResId());

		rows.performItemClick(ana, 0, 0);
		SpeakersDetails details = next(list);
		TextView description = (TextView) details.findViewById(R.id.speakerDescription);
		assertEquals("Ana maintains a free software compiler.", description.getText());
		assertSame(speakers[0].getImg(), ((BitmapDrawable) ((ImageView) details.findViewById(R.id.speakerPicture)).getDrawable()).getBitmap());

		// Prev on the first speaker changes nothing.
		details.findViewById(R.id.speakerPrev).performClick();
		assertEquals("Ana maintains a free software compiler.", description.getText());
		// From Ana, three Nexts give Luis, Marta, then Marta again, so Next stops at the last
		// speaker instead of wrapping.
		for (int i = 0; i < 3; i++) details.findViewById(R.id.speakerNext).performClick();
		assertEquals("Marta writes free software drivers.", description.getText());
		// One step back from Marta gives Luis.
		details.findViewById(R.id.speakerPrev).performClick();
		assertEquals("Luis packages free software for schools.", description.getText());

		// The switch sets Data.language and redraws the details that are already open in Spanish.
		details.onOptionsItemSelected(menu(details).findItem(R.id.spanish));
		assertEquals("es", Data.language);
		assertEquals("Luis empaqueta software libre para colegios.", description.getText());
	}

	@Test
	public void topicOfAnotherStageShowsOnlyItsOwnSpeakersAfterRotation() {
		SpeakersListActivity list = openTopic(1, 2);
		ListView rows = (ListView) list.findViewById(R.id.speakersList);
		assertEquals(1, rows.getCount());
		assertEquals("Eva builds robots that sort waste.", ((Speaker) rows.getItemAtPosition(0)).getDescriptionEN());

		// Rebuilt with an empty saved-state Bundle and no Intent, as after rotation. It still
		// shows the Galileo topic with its one speaker, so the choice must outlive the Intent.
		Activity rotated = Robolectric.buildActivity(SpeakersListActivity.class).setup(new Bundle()).get();
		assertEquals("Galileo Stage / Robotics", ((TextView) rotated.findViewById(R.id.speakersTitle)).getText());
		assertEquals(1, ((ListView) rotated.findViewById(R.id.speakersList)).getCount());
	}

	@Test
	public void topicWithoutSpeakersShowsAnEmptyList() {
		ListView rows = (ListView) openTopic(0, 1).findViewById(R.id.speakersList);
		assertEquals(0, rows.getCount());
		// The speaker count is 0 as well, and the list is empty rather than failing.
		assertEquals(0, Data.speakerCount);
	}
}
