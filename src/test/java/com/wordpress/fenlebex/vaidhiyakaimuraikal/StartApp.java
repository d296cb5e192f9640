/*
 * Builds MainActivity and prints its title, then each book of its list numbered from 1, so the
 * book at position 0 prints as "1. " followed by its name; it asserts nothing.
 */
package com.wordpress.fenlebex.vaidhiyakaimuraikal;

import android.widget.ListAdapter;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// Starts the app as its host would and prints what its first screen shows (README: start command).
// Surefire leaves it out of the tests: its name matches none of their patterns.
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		System.out.println(activity.getTitle());
		ListAdapter books = ((ListView) activity.findViewById(R.id.listView)).getAdapter();
		for (int i = 0; i < books.getCount(); i++) {
			System.out.println((i + 1) + ". " + books.getItem(i));
		}
	}
}
