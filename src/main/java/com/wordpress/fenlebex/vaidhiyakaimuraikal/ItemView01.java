package com.wordpress.fenlebex.vaidhiyakaimuraikal;

import android.content.ContentValues;
import android.database.SQLException;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.util.logging.Logger;

// display individual topics (cures and treatments)
public class ItemView01 extends AppCompatActivity {

	String[] itemInfo, parts;
	private DatabaseHelper db;
	int cureId, bookmarkCount, partIndex = 0, partCount = 0;
	boolean hasParts = false;
	MenuItem bookmarkItem, leftArrowItem, rightArrowItem;

	private static final Logger logger = Logger.getLogger(ItemView01.class.getName());

	// display description
	public void showDescription(String description) {
		// TextView
		TextView bdesc = findViewById(R.id.bdesc);

		// Image view for a drawable named in the description
		ImageView bimage = findViewById(R.id.bimage);

		// A description holding '#' names a drawable instead of text. Everything after the first
		// '#' is the resource name, so "#chart" shows drawable "chart" and clears the text.
		description = description.trim();
		if (description.contains("#"))
		{
			// extract file name
			description = description.substring(description.indexOf('#') + 1);
			bimage.setImageResource(getResources().getIdentifier(
					description, "drawable", getPackageName()));
			bdesc.setText("");
		} else {
			bdesc.setText(description);
			// Resource id 0 clears any image left from a previous part.
			bimage.setImageResource(0);
		}

		// Remove focus from the textview and scroll to the top
		final ScrollView scrollView = findViewById(R.id.sv);
		// Each new description starts at the top of the scroll view.
		scrollView.fullScroll(ScrollView.FOCUS_UP);
		scrollView.smoothScrollTo(0, 0);
	}

	public void openDatabase() throws IOException {
		// create a database if it doesn't exist
		db = new DatabaseHelper(this);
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
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.itemview01);

		// load data from previous activity
		itemInfo = getIntent().getStringArrayExtra("name");
		setTitle(itemInfo[0]);
		
		// itemInfo[3] is the cure _id. It is also the key stored in the bookmark table.
		cureId = Integer.parseInt(itemInfo[3]);
		// check whether selected as bookmark
		try {
			openDatabase();
		} catch (IOException ioe) {
			ExceptionLogger.logWarning(logger, ioe.getMessage(), ioe);
		}

		// This holds a row count. 0 means not bookmarked, and any higher value hides the bookmark
		// menu item.
		bookmarkCount = db
				.countRows("SELECT * FROM bookmark WHERE _id = '"+ cureId + "'");
		db.close();

		// insert heading
		TextView btitle = findViewById(R.id.btitle);
		btitle.setText(itemInfo[1]);
		
		String description;
		// check whether there are two descriptions
		if (itemInfo[2].indexOf('~') == -1) {
			description = itemInfo[2];
		} else {
			parts = itemInfo[2].split("~");
			partCount = parts.length - 1;
			hasParts	= true;
			description	= parts[partIndex];
		}
		
		showDescription(description);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// add the menu using the resource previously loaded
		getMenuInflater().inflate(R.menu.menu01, menu);
		return true;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		// Respond to click to the back arrow
		case android.R.id.home:
			finish();
			return true;
		// clicked on bookmark
		case R.id.bookmark:
			if (bookmarkCount == 0) {
				ContentValues values = new ContentValues();
				values.put("_id", cureId);
				values.put("name", itemInfo[1]);
				try {
					openDatabase();
				} catch (IOException ioe) {
					ExceptionLogger.logWarning(logger, ioe.getMessage(), ioe);
				}

				// insert returns the new row id or -1 on failure, so a value above 0 means the
				// bookmark was saved.
				if (db.insertRow("bookmark", null, values) > 0)
				{
					Toast.makeText(getBaseContext(), "வெற்றி", Toast.LENGTH_LONG).show();
					bookmarkCount = 1;
					// Hidden so the same cure cannot be added twice from this screen.
					bookmarkItem.setVisible(false);
				}
				else
					Toast.makeText(getBaseContext(), "தோல்வி", Toast.LENGTH_LONG).show();
			}

			db.close();

			return true;
			
		case R.id.leftarrow:
			// The arrows are visible only when hasParts is set, so parts is filled whenever these
			// cases run.
			if (partIndex > 0) {
				partIndex--;
				rightArrowItem.setVisible(true);
				showDescription(parts[partIndex]);
			}
			if (partIndex==0) {
				leftArrowItem.setVisible(false);
			}
			return true;
			
		case R.id.rightarrow:
			// clicked on next arrow
			if (partIndex< partCount) {
				partIndex++;
				leftArrowItem.setVisible(true);
				showDescription(parts[partIndex]);
			}
			if (partIndex==partCount) {
				rightArrowItem.setVisible(false);
			}
			return true;

		default:
			return super.onOptionsItemSelected(item);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) { 

		// remove the bookmark option if already one exists
        bookmarkItem = menu.findItem(R.id.bookmark);
        // Items are cached for onOptionsItemSelected. The arrows follow partIndex, so the left
        // arrow starts hidden and the right arrow shown.
        leftArrowItem = menu.findItem(R.id.leftarrow);
        rightArrowItem = menu.findItem(R.id.rightarrow);

        if (!hasParts) {
        	leftArrowItem.setVisible(false);
        	rightArrowItem.setVisible(false);
        } else {
        	rightArrowItem.setVisible(partIndex < partCount);
        	leftArrowItem.setVisible(partIndex > 0);
        }

        if (bookmarkCount > 0) bookmarkItem.setVisible(false);

        db.close();
        return true;
    }
	
	@Override
	public void onResume() {
		super.onResume();
	}
}
