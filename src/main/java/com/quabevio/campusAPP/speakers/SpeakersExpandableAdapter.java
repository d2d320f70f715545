/*
 * Reads stage names and topic lists straight from the static Data arrays on every call, without
 * copying them, so the list shows those arrays as they are whenever Android asks. Data.topics
 * needs an entry for every index of Data.stages. Each group and child is a plain text row inflated
 * fresh from a platform list layout.
 */
package com.quabevio.campusAPP.speakers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.quabevio.campusAPP.Data;

/**
 * Groups are Data.stages, and the children of stage i are Data.topics[i].
 */
public class SpeakersExpandableAdapter extends BaseExpandableListAdapter {
	private LayoutInflater inflater;

	public SpeakersExpandableAdapter(Context context) {
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getGroupCount() {
		return Data.stages.length;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// Throws if Data.topics is shorter than Data.stages, because the two arrays are indexed in
		// parallel.
		return Data.topics[groupPosition].length;
	}

	@Override
	public Object getGroup(int groupPosition) {
		return Data.stages[groupPosition];
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return Data.topics[groupPosition][childPosition];
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Child ids are only positions within their group. Children of different groups therefore
		// share ids, which the expandable list allows.
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		// The platform layout's root is a TextView, so the cast holds. convertView is not reused.
		TextView view = (TextView) inflater.inflate(android.R.layout.simple_expandable_list_item_1, parent, false);
		view.setText(Data.stages[groupPosition]);
		return view;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		TextView view = (TextView) inflater.inflate(android.R.layout.simple_list_item_1, parent, false);
		view.setText(Data.topics[groupPosition][childPosition]);
		return view;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// Returning true lets a tap on a topic reach the screen's child-click handling, which the
		// tests use to open a topic's speakers or an HTML page.
		return true;
	}
}
