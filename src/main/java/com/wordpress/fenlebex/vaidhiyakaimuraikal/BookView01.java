/*
 * Shows one book's cures as an expandable list grouped by category, with a trailing group of
 * bookmarked cures. onCreate reads the title and book number sent by BookClickListener, loadGroups
 * fills the shared groups array, and CategoryAdapter renders it. onResume reloads the same array
 * and notifies the adapter, so bookmarks added in ItemView01 show up on return. Tapping a cure
 * looks up its description and id and opens ItemView01. Both loadGroups and onChildClick open a
 * fresh DatabaseHelper and close it before returning.
 */
package com.wordpress.fenlebex.vaidhiyakaimuraikal;

import android.content.Intent;
import android.database.SQLException;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.SparseArray;
import android.view.MenuItem;
import android.view.View;
import android.widget.ExpandableListView;

import java.io.IOException;
import java.util.logging.Logger;

// Display different items within a book
public class BookView01 extends AppCompatActivity implements
		ExpandableListView.OnChildClickListener {
	private static final Logger logger = Logger.getLogger(BookView01.class.getName());
	/**
	 * bookmarkGroup holds the index that loadGroups reports for the bookmark group, and
	 * onChildClick compares against it.
	 */
	int bookmarkGroup = 0, bookNo;
	String[] bookInfo, names, cureNames;
	DatabaseHelper db;
	CategoryAdapter adapter;
	/**
	 * Keys run from 0 to n-1 for the n categories, and n for the bookmarks. The adapter holds this
	 * same instance, so it is cleared and refilled in place rather than replaced.
	 */
	SparseArray<CureCategory> groups = new SparseArray<CureCategory>();

	// returns the index of the bookmark group
	public int loadGroups(int bookNumber) {
		
		int groupCount = 0;
		groups.clear();

		try {
			openDatabase();
		} catch (IOException ioe) {
			ExceptionLogger.logWarning(logger, ioe.getMessage(), ioe);
		}

		names = db.queryColumn("SELECT distinct(category) FROM cures where bookno = '"+bookNo+"'");

		for (int i = 0; i < names.length; i++) {
			CureCategory group = new CureCategory(names[i]);
			cureNames = db.queryColumn("SELECT name FROM cures "
					+ " WHERE category = \"" + names[i] + "\" and bookno = '"+bookNo+"'");
			for (int j = 0; j < cureNames.length; j++)
				group.items.add(cureNames[j]);

			groups.append(i, group);
			groupCount++;
		}

		// append bookmark
		names = db.queryColumn("SELECT name FROM bookmark");

		// queryColumn gives null when the bookmark table has no rows, so no bookmark group is
		// added then, and the returned index matches no group.
		if (names != null) {
			CureCategory bookmarks = new CureCategory("அடையாளக் குறியிட்டவை");

			for (int i = 0; i < names.length; i++) {
				bookmarks.items.add(names[i]);
			}

			groups.append(groupCount, bookmarks);
		}

		db.close();

		// Example: three categories take keys 0 to 2, bookmarks go at key 3, and 3 is returned.
		return groupCount;
	}

	public void openDatabase() throws IOException {

		db = new DatabaseHelper(this);
		// create a database if it doesn't exist
		db.installDatabase();
		// open the database
		try {
			db.openDatabase();
		} catch (SQLException sqle) {
			ExceptionLogger.logWarning(logger, sqle.getMessage(), sqle);
			throw new Error("Error DB open");
		}
	}

	@Override
	public boolean onChildClick(ExpandableListView parent, View v,
			int groupPosition, int childPosition, long id) {

		String desc, cureId;

		try {
			openDatabase();
		} catch (IOException ioe) {
			ExceptionLogger.logWarning(logger, ioe.getMessage(), ioe);
		}

		// When groupPosition equals bookmarkGroup, the lookup joins through the bookmark table by
		// name without filtering on bookNo. Any other group searches only the current book.
		String itemName = groups.get(groupPosition).items.get(childPosition);

		// isolate the description part of the row
		if (groupPosition == bookmarkGroup) {
			desc = db
					.queryString("SELECT A.desc FROM cures A inner join bookmark B on A._id = B._id where A.name = \""
							+ itemName + "\"");

			cureId = db
					.queryString("SELECT A._id FROM cures A inner join bookmark B on A._id = B._id where A.name = \""
							+ itemName + "\"");
		} else {
			desc = db.queryString("SELECT desc FROM cures WHERE bookno = '"+bookNo+"' and name = \""
					+ itemName + "\"");

			cureId = db.queryString("SELECT _id FROM cures WHERE bookno = '"+bookNo+"' and name = \""
					+ itemName + "\"");
		}

		Intent intent = new Intent(this, ItemView01.class);
		// ItemView01 expects the title, heading, description and then the cure id, which it parses
		// as an int.
		intent.putExtra("name",
				new String[] { bookInfo[0], itemName, desc, cureId });
		startActivity(intent);
		db.close();

		return false;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bookview01);
        
        // load data from previous activity
        bookInfo = getIntent().getStringArrayExtra("name");
        setTitle(bookInfo[0]);

        bookNo = Integer.parseInt(bookInfo[1]);
        
        bookmarkGroup = loadGroups(bookNo);

		ExpandableListView listView = findViewById(R.id.listView);
		adapter = new CategoryAdapter(this, groups);
		listView.setAdapter(adapter);
		listView.setOnChildClickListener(this);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		// Respond to click to the back arrow
		case android.R.id.home:
			finish();
			return true;

		default:
			return super.onOptionsItemSelected(item);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		loadGroups(bookNo);
		adapter.notifyDataSetChanged();
	}
}
