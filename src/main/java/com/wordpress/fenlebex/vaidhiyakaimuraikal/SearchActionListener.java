/*
 * Runs a description search when the keyboard's search action fires in ItemView02, writing the
 * results straight into that activity's fields. It opens the database through the activity and
 * queries the ids and names of matching cures outside book 5. It then closes the database and
 * shows the names in a single-choice list registered for the context menu.
 */
package com.wordpress.fenlebex.vaidhiyakaimuraikal;

import android.database.Cursor;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.io.IOException;

class SearchActionListener implements TextView.OnEditorActionListener {
	final EditText text;
	final ItemView02 view;
	
	SearchActionListener (ItemView02 view, EditText text) {
		this.view = view;
		this.text = text;
	}
	
	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
	    // Other editor actions skip the search, and every path returns false, the search case
	    // included.
	    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
	       
	    	 String searchString = text.getText().toString();
	    	 Cursor cursor;
	    	 // create a database if it doesn't exist
	 		 try {
	 			view.openDatabase();
	 		 } catch (IOException ioe) {
	 			ExceptionLogger.logWarning(ItemView02.logger, ioe.getMessage(), ioe);
	 		 }
	 		 
	 		 searchString = searchString.replaceAll("\\n", "");
	 		 searchString = searchString.replaceAll("\\t", "");
	 		 searchString = searchString.trim();
	 		 // escape quotes so the text stays inside the SQL literal
	 		 searchString = searchString.replace("'", "''");
	 		 
	 		 // Example: it's becomes it''s after the quotes are doubled, then '%it''s%', a LIKE
	 		 // literal that matches any description containing the text.
	 		 searchString = String.format("\'%%%s%%\'", searchString);
	 		 
	 		 cursor = view.db.rawQuery("SELECT _id, name FROM cures WHERE "+ 
	 					" bookno != 5 and desc like " + searchString);

	 		 try {
	 			 // names is cleared on every search, but resultIds is replaced only when rows come
	 			 // back.
	 			 view.names.clear();
	 			 
	 			 int cursorCount = cursor.getCount();
	 			 if (cursorCount > 0) {
	 				 view.resultIds = new int[cursorCount];
	 			 
	 				 if (cursor.moveToFirst()) {
	 					 int currentElement = 0;
	 					 
	 					 while (!cursor.isAfterLast()) {
	 						 view.resultIds[currentElement] = cursor.getInt(0);
	 						 view.names.add(cursor.getString(1));
	 						 currentElement++;
	 						 cursor.moveToNext();
	 					 }

	 				 }
	 			 }
	 		 } finally {
	 			 cursor.close();
	 		 }
	 		 
	 		view.db.close();
	 		
	 		// Each search builds a new adapter over the shared names list.
	 		view.adapter = new ArrayAdapter<String>(view,
	                android.R.layout.simple_list_item_single_choice, view.names);
	 		
	        view.listView = view.findViewById(android.R.id.list);
	        view.listView.setAdapter(view.adapter);
	        // Single-choice mode marks the tapped row.
	        view.listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
	        view.registerForContextMenu(view.listView);
	    }
	   	    
	    return false;
	}
}
