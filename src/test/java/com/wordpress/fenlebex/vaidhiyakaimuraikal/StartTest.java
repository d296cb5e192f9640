/*
 * Checks the database setup that runs when MainActivity starts. A first start leaves a version 2
 * database with nine books, and a stored version 1 database is replaced, losing its bookmark rows.
 * Both tests read the file directly, at the path the app uses.
 */
package com.wordpress.fenlebex.vaidhiyakaimuraikal;

import static org.junit.Assert.assertEquals;

import android.database.sqlite.SQLiteDatabase;
import android.widget.ListAdapter;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

// The first start installs the bundled database and lists its books
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void firstStartCopiesTheDatabaseAndListsTheNineBooks() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

		ListAdapter books = ((ListView) activity.findViewById(R.id.listView)).getAdapter();
		assertEquals(9, books.getCount());
		assertEquals("பொது நோய்கள்", books.getItem(0));
		assertEquals("முன்னுரை", books.getItem(8));
		assertEquals(2, stored().getVersion());
	}

	@Test
	public void anOlderStoredDatabaseIsReplacedByTheBundledOne() {
		File path = RuntimeEnvironment.getApplication().getDatabasePath("vaidhiya_kaimurai.db");
		// The file is made at version 1 with one bookmark row, so the row count shows whether it
		// was replaced.
		SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(path, null);
		old.execSQL("CREATE TABLE books (bookname, title)");
		old.execSQL("CREATE TABLE bookmark (_id INTEGER PRIMARY KEY, name)");
		old.execSQL("INSERT INTO bookmark VALUES (1, 'old')");
		old.setVersion(1);
		old.close();

		// Only setup is needed, since starting MainActivity is what replaces the file.
		Robolectric.buildActivity(MainActivity.class).setup();

		SQLiteDatabase db = stored();
		assertEquals(2, db.getVersion());
		assertEquals(9, count(db, "books"));
		assertEquals(0, count(db, "bookmark"));
	}

	private static SQLiteDatabase stored() {
		File path = RuntimeEnvironment.getApplication().getDatabasePath("vaidhiya_kaimurai.db");
		// The file is opened read-only, so checking it cannot change it.
		return SQLiteDatabase.openDatabase(path.getPath(), null, SQLiteDatabase.OPEN_READONLY);
	}

	private static long count(SQLiteDatabase db, String table) {
		return android.database.DatabaseUtils.queryNumEntries(db, table);
	}
}
