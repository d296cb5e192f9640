/*
 * Walks the app as a user would, under Robolectric. openBook builds MainActivity, clicks a book
 * row and starts BookView01 with the intent that click queued; openCure expands a group, clicks a
 * child row and starts ItemView01 the same way. The expected titles, names and descriptions come
 * from the bundled database. The bookmark tests rely on each newly built activity reading the
 * stored bookmarks again.
 */
package com.wordpress.fenlebex.vaidhiyakaimuraikal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

// Open a book, read a cure, bookmark it
@RunWith(RobolectricTestRunner.class)
public class BookTest {

	@Test
	public void tappingABookOpensItsCategoriesAndShowsTheAd() {
		BookView01 book = openBook(0).get();

		assertEquals("பொது நோய்களுக்குக் கைமுறைகள்", book.getTitle());
		ExpandableListAdapter groups = list(book).getExpandableListAdapter();
		assertEquals(2, groups.getGroupCount());
		assertEquals("காய்ச்சல்", ((CureCategory) groups.getGroup(0)).category);
		assertEquals("இருமல் அட்டவணை", groups.getChild(1, 1));
		// ShadowLog keeps every Log call, and the ad stub logs once under this tag per show(), so
		// one entry means one interstitial was shown by the time the book opened.
		assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());
	}

	@Test
	public void tappingACureShowsItsNameAndDescription() {
		ItemView01 item = openCure(openBook(0).get(), 0, 0).get();

		assertEquals("பொது நோய்களுக்குக் கைமுறைகள்", item.getTitle());
		assertEquals("சுக்குக் கசாயம்", text(item, R.id.btitle));
		assertTrue(text(item, R.id.bdesc).startsWith("சுக்கு, மிளகு"));
		// A plain text description leaves the image view without a drawable.
		assertNull(((ImageView) item.findViewById(R.id.bimage)).getDrawable());
	}

	@Test
	public void aHashDescriptionShowsItsDrawableInsteadOfText() {
		// Group 1, child 1 is the table cure checked in the first test; its description names a
		// drawable, so the text view stays empty and the image is set.
		ItemView01 item = openCure(openBook(0).get(), 1, 1).get();

		assertEquals("", text(item, R.id.bdesc));
		assertNotNull(((ImageView) item.findViewById(R.id.bimage)).getDrawable());
	}

	@Test
	public void theArrowsWalkThePartsOfADescriptionAndHideAtEachEnd() {
		ItemView01 item = openCure(openBook(0).get(), 0, 1).get();
		assertTrue(text(item, R.id.bdesc).startsWith("முதல் படி"));
		assertFalse(item.leftArrowItem.isVisible());
		assertTrue(item.rightArrowItem.isVisible());

		shadowOf(item).clickMenuItem(R.id.rightarrow);
		assertTrue(text(item, R.id.bdesc).startsWith("இரண்டாம் படி"));
		assertTrue(item.leftArrowItem.isVisible());
		assertTrue(item.rightArrowItem.isVisible());

		shadowOf(item).clickMenuItem(R.id.rightarrow);
		assertTrue(text(item, R.id.bdesc).startsWith("மூன்றாம் படி"));
		assertFalse(item.rightArrowItem.isVisible());
		// Rebuilding the menu and idling the looper checks that the arrow visibility holds when
		// the menu is prepared afresh, not only as the click left it.
		item.invalidateOptionsMenu();
		ShadowLooper.idleMainLooper();
		assertTrue(item.leftArrowItem.isVisible());
		assertFalse(item.rightArrowItem.isVisible());

		// Two steps back from the third part reach the first, where the left arrow hides again.
		shadowOf(item).clickMenuItem(R.id.leftarrow);
		shadowOf(item).clickMenuItem(R.id.leftarrow);
		assertTrue(text(item, R.id.bdesc).startsWith("முதல் படி"));
		assertFalse(item.leftArrowItem.isVisible());
		assertTrue(item.rightArrowItem.isVisible());
	}

	@Test
	public void aBookmarkedCureIsListedInTheBookAndOpensAgain() {
		ActivityController<BookView01> book = openBook(0);
		ItemView01 item = openCure(book.get(), 0, 0).get();
		assertTrue(item.bookmarkItem.isVisible());

		shadowOf(item).clickMenuItem(R.id.bookmark);
		assertEquals("வெற்றி", ShadowToast.getTextOfLatestToast());
		// A successful bookmark hides the item at once, and the rebuild below checks that it stays
		// hidden.
		assertFalse(item.bookmarkItem.isVisible());
		item.invalidateOptionsMenu();
		ShadowLooper.idleMainLooper();
		assertFalse(item.bookmarkItem.isVisible());

		// Pausing and resuming the same book makes the list be read again, so the new bookmark
		// group appears as a third group at index 2.
		book.pause().resume();
		ExpandableListAdapter groups = list(book.get()).getExpandableListAdapter();
		assertEquals(3, groups.getGroupCount());
		assertEquals("அடையாளக் குறியிட்டவை", ((CureCategory) groups.getGroup(2)).category);
		assertEquals("சுக்குக் கசாயம்", groups.getChild(2, 0));

		ItemView01 again = openCure(book.get(), 2, 0).get();
		assertEquals("சுக்குக் கசாயம்", text(again, R.id.btitle));
		assertTrue(text(again, R.id.bdesc).startsWith("சுக்கு, மிளகு"));
		assertFalse(again.bookmarkItem.isVisible());
	}

	@Test
	public void aBookmarkFromAnotherBookOpensWithItsOwnDescription() {
		// The bookmark is made in book 0, yet book 1 lists it as its second group and opens it
		// under book 1's title with book 0's description.
		shadowOf(openCure(openBook(0).get(), 0, 0).get()).clickMenuItem(R.id.bookmark);

		BookView01 book = openBook(1).get();
		ExpandableListAdapter groups = list(book).getExpandableListAdapter();
		assertEquals(2, groups.getGroupCount());
		assertEquals("சுக்குக் கசாயம்", groups.getChild(1, 0));
		ItemView01 item = openCure(book, 1, 0).get();
		assertEquals("குழந்தைகளுக்குக் கைமுறைகள்", item.getTitle());
		assertTrue(text(item, R.id.bdesc).startsWith("சுக்கு, மிளகு"));
	}

	@Test
	public void bookmarkingACureTwiceFailsTheSecondTime() {
		BookView01 book = openBook(0).get();
		ItemView01 first = openCure(book, 0, 0).get();
		// Two screens show the same cure; only the first click can succeed, and the failed click
		// leaves the item visible.
		ItemView01 second = openCure(book, 0, 0).get();

		shadowOf(first).clickMenuItem(R.id.bookmark);
		shadowOf(second).clickMenuItem(R.id.bookmark);
		assertEquals("தோல்வி", ShadowToast.getTextOfLatestToast());
		assertTrue(second.bookmarkItem.isVisible());
	}

	static ActivityController<BookView01> openBook(int position) {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		ListView books = main.findViewById(R.id.listView);
		books.performItemClick(null, position, position);
		// setup() takes the activity through create, start and resume, using the intent that
		// MainActivity queued.
		return Robolectric.buildActivity(BookView01.class, next(main)).setup();
	}

	static ActivityController<ItemView01> openCure(BookView01 book, int group, int child) {
		ExpandableListView list = list(book);
		// Expanding first makes the child a flat row. For example, with group 1 expanded and group
		// 0 closed, child 1 of group 1 is flat position 3: group 0 row, group 1 row, child 0,
		// child 1.
		list.expandGroup(group);
		list.performItemClick(null,
				list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child)), 0);
		return Robolectric.buildActivity(ItemView01.class, next(book)).setup();
	}

	static Intent next(Activity activity) {
		// getNextStartedActivity removes the intent it returns, so each call reads the next one
		// started and gives null when none is left.
		return shadowOf(activity).getNextStartedActivity();
	}

	static ExpandableListView list(BookView01 book) {
		return book.findViewById(R.id.listView);
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}
}
