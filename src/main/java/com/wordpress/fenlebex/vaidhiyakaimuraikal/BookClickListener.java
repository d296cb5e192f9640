/*
 * Opens BookView01 for a tapped main-list row, passing its title and book number, then lets
 * MainActivity show an ad if one has loaded.
 */
package com.wordpress.fenlebex.vaidhiyakaimuraikal;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

// Handle main page clicks
class BookClickListener implements AdapterView.OnItemClickListener {
	final String[] titles;
	final MainActivity activity;

	BookClickListener (MainActivity activity, String titles[]) {
		this.activity = activity;
		this.titles = titles;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
			// On click get the selected view book data
			Intent intent = new Intent(activity, BookView01.class);
			// BookView01 shows index 0 as its title and parses index 1 as bookNo, so position 0
			// sends "1".
			intent.putExtra("name", new String[] { titles[position], Integer.toString(position+1) });
			activity.startActivity(intent); 
			activity.showAd();
		}

}
