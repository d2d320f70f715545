/*
 * Lets the Robolectric tests drive the app as a user would. start() resolves the launcher Intent,
 * open() builds and fully sets up the activity an Intent names, and next(), click() and openMap()
 * follow the Intent the previous screen started. The static Data fields are reset before each
 * test, because static state would otherwise carry over between tests in the same JVM. A local
 * HTTP server, when a test asks for one, serves a picture to the loaders and is stopped
 * afterwards. waitFor() pumps the main looper so that background loads can post their results.
 */
package com.quabevio.campusAPP;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.webkit.WebView;
import android.widget.ExpandableListView;

import com.quabevio.campusAPP.db.DataBaseHelper;
import com.quabevio.campusAPP.speakers.Speaker;
import com.quabevio.campusAPP.sponsors.Sponsor;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Starts the app from its launcher as Android does and follows the screens it opens. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
	protected Context context = RuntimeEnvironment.getApplication();
	protected HttpServer server;

	@Before
	public void freshProcess() {
		// Data's static state lives as long as the process; each test starts a new one.
		Locale.setDefault(Locale.US);
		// Fresh empty containers, so speakers and sponsors read in an earlier test are not reused.
		Data.speakers = new Speaker[8][22][];
		Data.sponsors = new ArrayList<ArrayList<Sponsor>>();
		Data.sponsorsCount = -1;
		Data.sponsorsSize = 0;
	}

	@After
	public void stopServer() {
		if (server != null) server.stop(0);
	}

	/** Serves a picture at /picture.png on this machine and returns the server's address. */
	protected String servePicture() throws Exception {
		final byte[] png = Files.readAllBytes(Paths.get("src/main/res/drawable/venue_map.png"));
		// Port 0 lets the system pick a free port, which is read back below, so tests never clash
		// over a fixed one.
		server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
		server.createContext("/picture.png", exchange -> {
			// Every request to this path gets the same PNG with its exact length. Other paths get
			// the server's 404, which the missing-picture test relies on.
			exchange.sendResponseHeaders(200, png.length);
			exchange.getResponseBody().write(png);
			exchange.close();
		});
		server.start();
		return "http://localhost:" + server.getAddress().getPort();
	}

	/** Changes the app's database before a screen reads it. */
	protected void updateDataBase(String sql, Object... values) {
		DataBaseHelper helper = new DataBaseHelper(context);
		// Opening first makes sure onCreate has built the tables from the script before the change
		// runs.
		helper.openDataBase();
		helper.getWritableDatabase().execSQL(sql, values);
		helper.close();
	}

	protected Activity start() {
		// Uses the manifest's launcher entry, so the test starts whatever activity the app
		// declares as its entry point.
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		return open(launch);
	}

	@SuppressWarnings("unchecked")
	protected <T extends Activity> T open(Intent intent) {
		try {
			// The class comes from the Intent's explicit component. An Intent without one fails
			// here with a NullPointerException.
			Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
			// setup() takes the activity through create, start, resume and visible, so the screen
			// is fully shown as on a device.
			return Robolectric.buildActivity(type, intent).setup().get();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	protected <T extends Activity> T next(Activity from) {
		// getNextStartedActivity removes the Intent from the queue, so each call follows the next
		// screen started. With none it returns null, and open() then fails.
		return open(shadowOf(from).getNextStartedActivity());
	}

	protected <T extends Activity> T click(Activity from, int button) {
		from.findViewById(button).performClick();
		return next(from);
	}

	protected Activity openMap(Activity menu, int choice) {
		menu.findViewById(R.id.mapButton).performClick();
		// The latest dialog is the map chooser just shown. clickOnItem runs its item listener,
		// which sets Data.map and starts Map.
		shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(choice);
		return next(menu);
	}

	protected void clickChild(ExpandableListView list, int group, int child) {
		// The group is expanded first because a collapsed group gives its children no flat
		// position.
		list.expandGroup(group);
		// The flat position turns the group and child pair into a row index, which
		// performItemClick routes to the child click listener.
		list.performItemClick(null, list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child)), 0);
	}

	protected void clickGroup(ExpandableListView list, int group) {
		list.performItemClick(null, list.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(group)), 0);
	}

	/** The screen's options menu, built by Android's own menu class. */
	protected Menu menu(Activity activity) throws Exception {
		// Built by reflection because MenuBuilder is hidden from the public SDK. The activity then
		// fills it just as it would before showing its menu.
		Menu menu = (Menu) Class.forName("com.android.internal.view.menu.MenuBuilder").getConstructor(Context.class).newInstance(activity);
		activity.onCreateOptionsMenu(menu);
		return menu;
	}

	protected String loadedUrl(Activity page) {
		return shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl();
	}

	/** Lets background loads finish and their results reach the screen. */
	protected void waitFor(Callable<Boolean> done) throws Exception {
		// Runs at most 200 rounds of 10 ms, about two seconds. It returns without failing when
		// time runs out, so callers assert afterwards.
		for (int i = 0; i < 200 && !done.call(); i++) {
			Thread.sleep(10);
			// Idling runs what the background task posted to the main looper, such as
			// onPostExecute.
			shadowOf(Looper.getMainLooper()).idle();
		}
	}
}
