/*
 * Feeds an ExpandableListView from a caller-owned list of ExpandListGroup: each group row shows
 * the group's title and each child row one activity name. The list is held, not copied, so later
 * changes to it show once the view refreshes. A child row reads entry childPosition of that child
 * object's name list, so the list must be at least as long as the group's item count.
 */
package com.valviren.android.ClubHotelSera.ExpandableListAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.valviren.android.ClubHotelSera.R;
import com.valviren.android.ClubHotelSera.yardimcilar.ButtonTextFontSet;

import java.util.ArrayList;

/**
 * Weekly activities: one group per day, and under it the day's entries. Child n of a group is
 * entry n of that group's ExpandListChild lists.
 */
public class ExpandListAdapter extends BaseExpandableListAdapter {

	private Context context;
	private ArrayList<ExpandListGroup> groups;
	/**
	 * One font setter serves every row: group titles get the regular face and child names the
	 * light one.
	 */
	ButtonTextFontSet btfs = new ButtonTextFontSet();

	public ExpandListAdapter(Context context, ArrayList<ExpandListGroup> groups) {
		this.context = context;
		this.groups = groups;
	}

	public Object getChild(int groupPosition, int childPosition) {
		return groups.get(groupPosition).getItems().get(childPosition);
	}

	public long getChildId(int groupPosition, int childPosition) {
		// Positions serve as ids, and hasStableIds reports true, so the view treats the same
		// position as the same item.
		return childPosition;
	}

	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View view, ViewGroup parent) {
		ExpandListChild child = (ExpandListChild) getChild(groupPosition, childPosition);
		// A recycled row is reused as it is and only a missing one is inflated; the text is set
		// again below in both cases.
		if (view == null) {
			view = LayoutInflater.from(context).inflate(R.layout.expandable_alt_list_adaptor, parent, false);
		}
		TextView tv = (TextView) view.findViewById(R.id.tv_baslik);
		btfs.setTFLight(tv, context);
		// Example: for child 2 of a group, the text is entry 2 of that child's own name list.
		tv.setText(child.getEtkinlik_Adi().get(childPosition));
		return view;
	}

	public int getChildrenCount(int groupPosition) {
		return groups.get(groupPosition).getItems().size();
	}

	public Object getGroup(int groupPosition) {
		return groups.get(groupPosition);
	}

	public int getGroupCount() {
		return groups.size();
	}

	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup parent) {
		ExpandListGroup group = (ExpandListGroup) getGroup(groupPosition);
		if (view == null) {
			view = LayoutInflater.from(context).inflate(R.layout.expandable_list_adaptor, parent, false);
		}
		TextView tv = (TextView) view.findViewById(R.id.tv_info_name);
		btfs.setTFRegular(tv, context);
		tv.setText(group.getBaslik());
		return view;
	}

	public boolean hasStableIds() {
		return true;
	}

	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
}
