/*
 * Feeds an expandable list from a SparseArray of CureCategory: each group row shows a category's
 * text, and each child row shows one entry of its items. Counts and lookups read the array again
 * on every call. Both kinds of row come from framework layouts through row, which reuses a
 * recycled view when one is passed.
 */
package com.wordpress.fenlebex.vaidhiyakaimuraikal;

import android.app.Activity;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

// Shows each category of a book as a group, with its cure names as the children
public class CategoryAdapter extends BaseExpandableListAdapter {

	private final Activity activity;
	/**
	 * Shared with BookView01 and read at each call, so notifyDataSetChanged after loadGroups shows
	 * the groups as they are now.
	 */
	private final SparseArray<CureCategory> groups;

	public CategoryAdapter(Activity activity, SparseArray<CureCategory> groups) {
		this.activity = activity;
		this.groups = groups;
	}

	@Override
	public int getGroupCount() {
		return groups.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// SparseArray.get looks up by key, not by index, so every method here needs the keys to be
		// exactly 0 to size()-1; a missing key gives null, and the dereference after it throws.
		return groups.get(groupPosition).items.size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return groups.get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return groups.get(groupPosition).items.get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		// Ids are plain positions, so child ids repeat in every group; because hasStableIds
		// returns false, the list does not treat them as lasting.
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		return row(android.R.layout.simple_expandable_list_item_1, groups.get(groupPosition).category,
				convertView, parent);
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
			View convertView, ViewGroup parent) {
		// The cast holds only if items contains Strings.
		return row(android.R.layout.simple_list_item_1, (String) getChild(groupPosition, childPosition),
				convertView, parent);
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	// a framework row layout holding one TextView, reused where possible
	private View row(int layout, String text, View convertView, ViewGroup parent) {
		// Both framework layouts have a TextView as their root, which this cast relies on; a
		// recycled convertView is kept as it is and only its text changes.
		TextView view = (TextView) (convertView != null ? convertView
				: activity.getLayoutInflater().inflate(layout, parent, false));
		view.setText(text);
		return view;
	}
}
