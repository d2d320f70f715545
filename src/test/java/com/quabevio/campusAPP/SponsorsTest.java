/*
 * Follows the sponsors screen from the launcher. It checks six types with their sponsor counts, a
 * group that expands to logos with one downloaded from a local server, a logo click that opens the
 * sponsor's web address, a second group click that collapses it, and the last type opening the
 * staff HTML page instead of expanding. A second test opens the screen twice and checks that the
 * sponsors are read only once.
 */
package com.quabevio.campusAPP;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.quabevio.campusAPP.sponsors.Sponsor;

import org.junit.Test;

public class SponsorsTest extends AppTestBase {

	@Test
	public void typesExpandToLogosThatOpenTheirWeb() throws Exception {
		// The logo check below waits on the first sponsor of type 1, so this row must be that
		// sponsor.
		updateDataBase("UPDATE sponsors SET urlLogo = ? WHERE id = ?", servePicture() + "/picture.png", 2);

		Activity sponsors = click(start(), R.id.sponsorsButton);
		ExpandableListView list = (ExpandableListView) sponsors.findViewById(R.id.sponsorsList);
		ExpandableListAdapter adapter = list.getExpandableListAdapter();
		assertEquals(6, adapter.getGroupCount());
		// Types 3 and 5 have no sponsors, yet clicking type 5 still opens the staff page.
		int[] counts = {1, 2, 1, 0, 1, 0};
		for (int type = 0; type < 6; type++) assertEquals(counts[type], adapter.getChildrenCount(type));

		clickGroup(list, 1);
		assertTrue(list.isGroupExpanded(1));
		shadowOf(Looper.getMainLooper()).idle();
		final Sponsor first = Data.sponsors.get(1).get(0);
		waitFor(() -> first.getImg() != null);
		// The flat position minus the first visible position gives the child's index among the
		// list's current views.
		ImageView logo = (ImageView) list.getChildAt(list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(1, 0)) - list.getFirstVisiblePosition());
		assertSame(first.getImg(), ((BitmapDrawable) logo.getDrawable()).getBitmap());

		clickChild(list, 1, 1);
		// A sponsor click starts an ACTION_VIEW Intent for its web address, not another screen of
		// the app.
		Intent web = shadowOf(sponsors).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, web.getAction());
		assertEquals("http://example.com/platinum2", web.getDataString());

		clickGroup(list, 1);
		assertFalse(list.isGroupExpanded(1));

		// Clicking the last type opens HtmlLoader on the staff page instead of expanding the
		// group.
		clickGroup(list, 5);
		HtmlLoader staff = next(sponsors);
		assertEquals("Staff", ((TextView) staff.findViewById(R.id.htmlTitle)).getText());
		assertEquals("file:///android_asset/staff_en.html", loadedUrl(staff));
	}

	@Test
	public void sponsorsAreReadOnceAndReused() {
		Activity menu = start();
		click(menu, R.id.sponsorsButton);
		// Opening the screen twice still leaves six types and two sponsors of type 1, the counts
		// of a single read.
		click(menu, R.id.sponsorsButton);
		assertEquals(6, Data.sponsors.size());
		assertEquals(2, Data.sponsors.get(1).size());
	}
}
