/*
 * Lets the user search cure descriptions and open a result. onCreate wires the search field to
 * SearchActionListener, which opens the database through this activity and fills names and
 * resultIds in matching order. It also sets the list adapter and registers the context menu. A
 * long press then offers menu02, and choosing its view item loads that cure's description and
 * opens ItemView01.
 */
package com.wordpress.fenlebex.vaidhiyakaimuraikal;

import android.app.ListActivity;
import android.content.Intent;
import android.database.SQLException;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.logging.Logger;

// implement the search capability within cures heading and description
public class ItemView02 extends ListActivity {

	static final Logger logger = Logger.getLogger(ItemView02.class.getName());
	DatabaseHelper db;
	/**
	 * resultIds[i] is the cure id for names.get(i). Both are filled by SearchActionListener.
	 */
	int[] resultIds;
	ListView listView;
    ArrayAdapter<String> adapter;
    ArrayList<String> names = new ArrayList<String>();
	
	/**
	 * An SQLException here is logged and not rethrown.
	 */
	public void openDatabase() throws IOException {
		db = new DatabaseHelper(this);
		// create a database if it doesn't exist
		db.installDatabase();
		// open the database
		try {
			db.openDatabase();
		} catch (SQLException sqle) {
			ExceptionLogger.logWarning(logger, sqle.getMessage(), sqle);
		}
    }
    
    @Override
    public boolean onContextItemSelected(MenuItem item)
    {
		AdapterView.AdapterContextMenuInfo aInfo = (AdapterView.AdapterContextMenuInfo)item.getMenuInfo();
        Intent intent;
        int position;
        String desc;
        
        switch (item.getItemId()) {
            case R.id.iview:
            	// The row is the one that was long-pressed.
            	position = aInfo.position;
                
            	try {
    				openDatabase();
    			} catch (IOException ioe) {
    				ExceptionLogger.logWarning(logger, ioe.getMessage(), ioe);
    			}
    			// The description is looked up by the result's id rather than by its name.
    			desc = db.queryString("SELECT desc FROM cures WHERE _id = '"+resultIds[position]+"'");
    			db.close();
    			
    			// display name of the topic selected
                intent = new Intent(this, ItemView01.class);
                // The title slot holds the fixed "Result", and the id goes last because ItemView01
                // parses index 3 as its cure id.
                intent.putExtra("name", new String[] {"Result", names.get(position), desc, String.valueOf(resultIds[position]) });
                startActivity(intent);
                return true;
                
            case android.R.id.home:
            	finish();
            	return true;
            	
            default:     
                return super.onContextItemSelected(item);
        }
    }
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.itemview02);
		
		// take action if search button is pressed
		final EditText editText = findViewById(R.id.edittext);
        // The listener needs this activity to reach db, names, resultIds and the list view.
        editText.setOnEditorActionListener(new SearchActionListener(this, editText));
	}

	@Override
	public void onCreateContextMenu(
		   ContextMenu menu, View view, ContextMenu.ContextMenuInfo menuInfo)
    {
        super.onCreateContextMenu(menu, view, menuInfo);
        // menu02 supplies the iview item handled in onContextItemSelected.
        getMenuInflater().inflate(R.menu.menu02, menu);
    }
	
	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onPause() {
		super.onPause();
	}
	
	@Override
	public void onResume() {
		super.onResume();
	}
}
