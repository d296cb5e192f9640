/*
 * Opens the screens behind MainActivity's options menu. menu builds a fresh MainActivity, clicks
 * one item and returns the intent it started; the test then either builds the target activity from
 * that intent or checks the intent directly. search types into ItemView02's field, fires the
 * search editor action and returns the result list.
 */
package com.wordpress.fenlebex.vaidhiyakaimuraikal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

// Search, weights, thanks, store links, up arrow
@RunWith(RobolectricTestRunner.class)
public class MenuTest {

	@Test
	public void searchListsMatchingCuresOutsideBookFiveAndOpensOne() {
		ItemView02 search = Robolectric.buildActivity(ItemView02.class, menu(R.id.search)).setup().get();
		ListView list = search(search, "மிளகு");
		// Three rows match the word, and the query itself is not added to names.
		assertEquals(3, list.getCount());
		assertEquals("நிலவேம்புக் குடிநீர்", list.getItemAtPosition(1));
		assertFalse(search.names.contains("மிளகு"));

		// Idling the main looper lets the list lay out its rows, so getChildAt returns views that
		// can be clicked and long-clicked.
		ShadowLooper.idleMainLooper();
		list.performItemClick(list.getChildAt(1), 1, 1);
		list.getChildAt(1).performLongClick();
		ShadowLooper.idleMainLooper();
		((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);

		ItemView01 item = Robolectric.buildActivity(ItemView01.class,
				shadowOf(search).getNextStartedActivity()).setup().get();
		// A cure opened from search is titled Result rather than by its book.
		assertEquals("Result", item.getTitle());
		assertEquals("நிலவேம்புக் குடிநீர்", BookTest.text(item, R.id.btitle));
		assertTrue(BookTest.text(item, R.id.bdesc).startsWith("முதல் படி"));

		list.getChildAt(2).performLongClick();
		ShadowLooper.idleMainLooper();
		((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
		// The same dialog item puts the row's name at index 1 of the name extra.
		assertEquals(list.getItemAtPosition(2),
				shadowOf(search).getNextStartedActivity().getStringArrayExtra("name")[1]);

		assertEquals(0, search(search, "இல்லாதசொல்").getCount());
	}

	@Test
	public void searchTextIsTrimmedAndItsQuotesEscaped() {
		ItemView02 search = Robolectric.buildActivity(ItemView02.class, menu(R.id.search)).setup().get();
		// Tabs, spaces and newlines around the word are trimmed, so the count matches the plain
		// search; a trailing quote still runs without error and finds nothing.
		assertEquals(3, search(search, "\tமிளகு \n").getCount());
		assertEquals(0, search(search, "மிளகு'").getCount());
	}

	@Test
	public void weightsShowsTheTableOfBookEight() {
		ItemView01 item = Robolectric.buildActivity(ItemView01.class, menu(R.id.weights)).setup().get();
		assertEquals("நிறைகள்", item.getTitle());
		assertEquals("ஒரு பலம் = பத்து வராகன் எடை.", BookTest.text(item, R.id.bdesc));
	}

	@Test
	public void thanksShowsTheThanksOfBookNine() {
		ItemView01 item = Robolectric.buildActivity(ItemView01.class, menu(R.id.thanks)).setup().get();
		assertEquals("நன்றியுரை", item.getTitle());
		assertEquals("இந்நூலுக்கு உதவிய அனைவருக்கும் நன்றி.", BookTest.text(item, R.id.bdesc));
	}

	@Test
	public void appsAndRateOpenTheStore() {
		Intent apps = menu(R.id.apps);
		assertEquals(Intent.ACTION_VIEW, apps.getAction());
		assertEquals(Uri.parse("market://search?q=pub:Example Publisher"), apps.getData());
		Intent rate = menu(R.id.rate);
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertEquals(Uri.parse("market://details?id=com.wordpress.fenlebex.vaidhiyakaimuraikal"),
				rate.getData());
	}

	@Test
	public void theUpArrowShowsAndFinishesBookAndCure() {
		BookView01 book = BookTest.openBook(0).get();
		ItemView01 item = BookTest.openCure(book, 0, 0).get();
		// Both the book and the cure show the up arrow, and pressing home finishes each one.
		for (AppCompatActivity activity : new AppCompatActivity[] { book, item }) {
			assertTrue((activity.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
			shadowOf(activity).clickMenuItem(android.R.id.home);
			assertTrue(activity.isFinishing());
		}
	}

	static ListView search(ItemView02 activity, String text) {
		EditText edit = activity.findViewById(R.id.edittext);
		edit.setText(text);
		edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		return activity.findViewById(android.R.id.list);
	}

	static Intent menu(int id) {
		Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Each call builds a new MainActivity, so no intent left over from an earlier call is ever
		// read here.
		shadowOf(main).clickMenuItem(id);
		return shadowOf(main).getNextStartedActivity();
	}
}
