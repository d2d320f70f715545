/*
 * Opens campus.db at version 1. On the first open, SQLiteOpenHelper calls onCreate, which runs the
 * asset script one statement at a time; later opens reuse the existing file.
 */
package com.quabevio.campusAPP.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.IOException;
import java.util.Scanner;

/**
 * Opens the app's database of speakers and sponsors, made the first time from the SQL script in
 * the assets.
 */
public class DataBaseHelper extends SQLiteOpenHelper {
	private static final String DB_NAME = "campus.db";
	private static final String DB_SCRIPT = "campus.sql";

	private final Context context;

	public DataBaseHelper(Context context) {
		// Version 1 with the default cursor factory. Raising the number would make
		// SQLiteOpenHelper call onUpgrade on existing files.
		super(context, DB_NAME, null, 1);
		this.context = context;
	}

	/**
	 * Makes sure the database exists, creating it from the script when it does not.
	 */
	public void openDataBase() {
		// Only the side effect matters: the helper opens the file, or creates it and runs onCreate
		// on the first call.
		getWritableDatabase();
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		try {
			// One statement per ';'. The script holds no ';' inside its values.
			Scanner script = new Scanner(context.getAssets().open(DB_SCRIPT), "UTF-8").useDelimiter(";\\s*");
			// The delimiter also swallows the whitespace after each ';', so "A; B;\n" yields "A"
			// and "B" with no trailing empty statement.
			while (script.hasNext()) {
				db.execSQL(script.next());
			}
			script.close();
		} catch (IOException e) {
			// SQLiteOpenHelper runs onCreate inside a transaction, so an unreadable script leaves
			// no half-built database and the next open tries again.
			throw new RuntimeException(e);
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
