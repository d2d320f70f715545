/*
 * Shows Data.sponsorTypes as group headers and, under each one, a logo for every sponsor in the
 * matching list of Data.sponsors, read live on every call. Each logo is a bare ImageView that
 * starts on the launcher icon. An ImageLoader then swaps in the downloaded bitmap and stores it in
 * the Sponsor through keep(), so later rows reuse it. Data.sponsors needs a list for every type
 * index, even an empty one.
 */
package com.quabevio.campusAPP.sponsors;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.quabevio.campusAPP.Data;
import com.quabevio.campusAPP.ImageLoader;
import com.quabevio.campusAPP.R;

/**
 * Groups are Data.sponsorTypes, and the children of type i are the sponsors of
 * Data.sponsors.get(i), each shown by its logo.
 */
public class SponsorsExpandableAdapter extends BaseExpandableListAdapter {
	private Context context;

	public SponsorsExpandableAdapter(Context context) {
		this.context = context;
	}

	@Override
	public int getGroupCount() {
		return Data.sponsorTypes.length;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// A type without sponsors still needs an empty list here. The tests expect counts 1, 2, 1,
		// 0, 1, 0 over six types.
		return Data.sponsors.get(groupPosition).size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return Data.sponsorTypes[groupPosition];
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return Data.sponsors.get(groupPosition).get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		TextView view = (TextView) LayoutInflater.from(context).inflate(android.R.layout.simple_expandable_list_item_1, parent, false);
		view.setText(Data.sponsorTypes[groupPosition]);
		return view;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		// A new ImageView is made on every call, and convertView is ignored.
		ImageView logo = new ImageView(context);
		// Keeps the logo's aspect ratio when the row gives it a size.
		logo.setAdjustViewBounds(true);
		final Sponsor sponsor = Data.sponsors.get(groupPosition).get(childPosition);

		// The placeholder is set first because ImageLoader leaves the view unchanged when no
		// picture arrives.
		logo.setImageResource(R.drawable.ic_launcher);
		// There is no progress view here. ImageLoader allows this because it checks for null
		// before hiding.
		new ImageLoader(logo, null) {
			@Override
			protected void keep(Bitmap bm) {
				sponsor.setImg(bm);
			}
		}.load(sponsor.getImg(), sponsor.getUrlImg());
		return logo;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
}
