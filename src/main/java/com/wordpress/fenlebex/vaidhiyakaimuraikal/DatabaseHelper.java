/*
 * Copies a prebuilt SQLite file from the app assets into the app's database folder and runs string
 * queries against it. Callers construct a helper, call installDatabase, then openDatabase, which
 * sets the handle every query method uses, and finish with close. The version number passed to the
 * base class drives onUpgrade, which deletes the file and copies it again. The static dbPath is
 * set again by each constructor.
 */
package com.wordpress.fenlebex.vaidhiyakaimuraikal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;
import android.util.Log;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.logging.Logger;

// Database handler class
public class DatabaseHelper extends SQLiteOpenHelper {

	private final Context context;
	private static String dbName = "vaidhiya_kaimurai.db";
	private static String dbPath;
	private SQLiteDatabase database;
	private static final Logger logger = Logger.getLogger(DatabaseHelper.class.getName());

	/**
	 * Version 2 is what MainActivity's requiredVersion checks against. A stored file with a lower
	 * version makes getWritableDatabase call onUpgrade.
	 */
	public DatabaseHelper(Context context) {
		// current database version
		super(context, dbName, null, 2);
		this.context = context;
		dbPath = this.context.getDatabasePath(dbName).getAbsolutePath();
	}

	// check whether the database file can be opened
	private boolean checkDatabase() {
		SQLiteDatabase checkDb = null;
		try {
			// Opening read-only only tests that a usable file exists. The exception raised when it
			// is missing is logged and turned into false.
			checkDb = SQLiteDatabase.openDatabase(dbPath, null, SQLiteDatabase.OPEN_READONLY);
		} catch (SQLiteException e) {
			ExceptionLogger.logWarning(logger, e.getMessage(), e);
		}
		if (checkDb != null) {
			checkDb.close();
		}
		return checkDb != null;
	}

	// copy the bundled database from the assets
	private void copyDatabase() throws IOException {
		try (InputStream input = context.getAssets().open(dbName);
				FileOutputStream output = new FileOutputStream(dbPath)) {
			byte[] buffer = new byte[1024];
			int length;
			// read returns -1 at the end of the stream, which ends the loop. Both streams close
			// through try-with-resources.
			while ((length = input.read(buffer)) > 0) {
				output.write(buffer, 0, length);
			}
			output.flush();
		}
	}

	public int countRows(String query) {
		Cursor cursor = database.rawQuery(query, null);
		try {
			return cursor.getCount();
		} finally {
			cursor.close();
		}
	}

	public long insertRow(String table, String nullColumnHack, ContentValues values) {
		return database.insert(table, nullColumnHack, values);
	}

	public void openWritable() {
		getWritableDatabase();
	}

	// create a database if it doesn't exist
	public void installDatabase() throws IOException {
		if (!checkDatabase()) {
			// On releases before P, the helper creates the database first, and the copy then
			// writes over it.
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
				getWritableDatabase();
			}
			try {
				copyDatabase();
			} catch (IOException e) {
				// A failed copy is only logged, so the caller still goes on to openDatabase.
				ExceptionLogger.logWarning(logger, e.getMessage(), e);
			}
		}
	}

	// first column of every row, or null when there are no rows
	public String[] queryColumn(String query) {
		Cursor cursor = database.rawQuery(query, null);
		String[] results;
		try {
			// Example: three rows give a three-element array in cursor order.
			int count = cursor.getCount();
			if (count == 0) {
				cursor.close();
				return null;
			}
			results = new String[count];
			if (cursor.moveToFirst()) {
				int i = 0;
				while (!cursor.isAfterLast()) {
					results[i] = cursor.getString(0);
					i++;
					cursor.moveToNext();
				}
			}
		} finally {
			cursor.close();
		}
		return results;
	}

	public int getVersion() {
		return database.getVersion();
	}

	/**
	 * The caller owns the returned cursor and must close it, as SearchActionListener does.
	 */
	public Cursor rawQuery(String query) {
		return database.rawQuery(query, null);
	}

	@Override
	public synchronized void close() {
		// This closes the handle from openDatabase as well as any the base helper opened through
		// getWritableDatabase.
		if (database != null) {
			database.close();
		}
		super.close();
	}

	// first column of the first row, or an empty string
	public String queryString(String query) {
		Cursor cursor = database.rawQuery(query, null);
		String result = cursor.moveToFirst() ? cursor.getString(0) : "";
		cursor.close();
		return result;
	}

	public void openDatabase() {
		database = SQLiteDatabase.openDatabase(dbPath, null, SQLiteDatabase.OPEN_READWRITE);
	}

	/**
	 * Left empty because the schema and data arrive with the copied file.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		if (oldVersion < newVersion) {
			Log.v("Test", "Within onUpgrade. Old is: " + oldVersion + " New is: " + newVersion);
			
			// The old file is removed so that installDatabase finds no database and copies the
			// bundled one again.
			context.deleteDatabase(dbName);
			
			try {
				installDatabase();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}	
}
