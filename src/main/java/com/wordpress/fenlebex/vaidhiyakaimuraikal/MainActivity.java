/*
 * Lists the bundled books and routes to the other screens. onCreate opens the database, brings it
 * up to requiredVersion and reads book names and titles. It hands the titles to BookClickListener
 * and starts loading one interstitial ad, which showAd displays only once it has loaded. The
 * options menu opens search, shows two fixed texts in ItemView01, or opens store pages. Each
 * database use opens a new DatabaseHelper into the db field and closes it before moving on.
 */
package com.wordpress.fenlebex.vaidhiyakaimuraikal;

import android.content.Intent;
import android.database.SQLException;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.io.IOException;
import java.util.logging.Logger;

// main activity to described items shown inside heading page
public class MainActivity extends AppCompatActivity  {

	private static final Logger logger = Logger.getLogger(MainActivity.class.getName());
	DatabaseHelper db;
	private InterstitialAd interstitialAd;
	/**
	 * This matches the version DatabaseHelper passes to its base class, so the check below and
	 * onUpgrade agree on when a refresh is due.
	 */
	int requiredVersion = 2;
	
	public void openDatabase() throws IOException {
		// create a database if it doesn't exist
		db = new DatabaseHelper(this);
		db.installDatabase();
		// open the database
		try {
			db.openDatabase();
		} catch (SQLException sqle) {
			ExceptionLogger.logWarning(logger, sqle.getMessage(), sqle);
			// An SQLException becomes an Error, which none of the callers here catch.
			throw new Error("Error DB open");
		}
	}
	
	/**
	 * isLoaded stays false until the request made in onCreate finishes, so an early tap shows no
	 * ad.
	 */
	public void showAd() {
		// Show the ad if it's ready
		if (interstitialAd.isLoaded()) {
			interstitialAd.show();
		}
	}
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

		try {
			openDatabase();
		} catch (IOException ioe) {
			ExceptionLogger.logWarning(logger, ioe.getMessage(), ioe);
		}

		// upgrade if database version doesn't match required version
		// onUpgrade replaces the file under the open handles, so the new file is opened again.
		if (db.getVersion() < requiredVersion) {
			// close releases both this helper-managed handle and the earlier read-write handle
			// before openDatabase opens the new file.
			db.openWritable();
			db.close();
			db.openDatabase();
		}
		// Both columns come from the same table in two queries. BookClickListener indexes titles
		// by the list position of bookNames, so the two arrays must line up row for row.
		String[] bookNames = db.queryColumn("select bookname from books");
		String[] titles = db.queryColumn("select title from books");
		db.close();
		
		// Initialize the available book names
		ListView listView = findViewById(R.id.listView);

		listView.setAdapter(new ArrayAdapter<String>(this, 
 				android.R.layout.simple_list_item_1, bookNames));
		
		listView.setOnItemClickListener(new BookClickListener(this, titles));
		
		// Google advertisement
		MobileAds.initialize(this, "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
		interstitialAd.loadAd(new AdRequest.Builder().build());		

	}

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.search:
                // show search dialog
            	
            	Intent intent = new Intent(this, ItemView02.class);
            	startActivity(intent);

                return true;
				
            case R.id.weights:
        		// display weights and measures
	    		try {
	    			openDatabase();
	    		} catch (IOException ioe) {
	    			ExceptionLogger.logWarning(logger, ioe.getMessage(), ioe);
	    		}
	    		// queryString returns an empty string if this row is missing, and ItemView01 then
	    		// shows an empty description.
	    		String desc = db.queryString("select desc from cures where name = \"நிறைகளின் அட்டவணை\" " +
	    				"and bookno = '8'");
	    		
	    		db.close();
	    		
	            intent = new Intent(this, ItemView01.class);
	            // ItemView01 takes index 0 as the title, 1 as the heading and 2 as the text, and
	            // parses index 3 as the cure id for its bookmark check.
	            intent.putExtra("name", new String[] { "நிறைகள்", " ", desc, "472" });
	            startActivity(intent);
	            
            	return true;
                
            case R.id.thanks: 
        		// display thanks
	    		try {
	    			openDatabase();
	    		} catch (IOException ioe) {
	    			ExceptionLogger.logWarning(logger, ioe.getMessage(), ioe);
	    		}
	    		desc = db.queryString("select desc from cures where name = \"நன்றியுரை\" " +
	    								"and bookno = '9'");
	    		
	    		db.close();
	    		
	            intent = new Intent(this, ItemView01.class);
	            intent.putExtra("name", new String[] { "நன்றியுரை", " ", desc, "473" });
	            startActivity(intent);
	            
            	return true;

		    case R.id.apps:
			    // Both store entries hand a market URI to whatever app handles ACTION_VIEW.
			    intent = new Intent(Intent.ACTION_VIEW);		            	
		    	intent.setData(Uri.parse("market://search?q=pub:Example Publisher"));
		    	startActivity(intent);
		    	
			    return true;

		    case R.id.rate:
			    intent = new Intent(Intent.ACTION_VIEW);		            	
		    	intent.setData(Uri.parse("market://details?id=com.wordpress.fenlebex.vaidhiyakaimuraikal"));
		    	startActivity(intent);
		    	
		    	return true;
		    	
            default:
        		// Unhandled items are reported as consumed rather than passed to the base class.
        		return true;     
        }
    }
    
	@Override
	public void onResume() {
		super.onResume();
	}
	
	@Override
	public void onStart() {
		super.onStart();
	}	
	
	@Override
	public void onStop() {
		super.onStop();
	}
	
}
