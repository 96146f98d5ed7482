/*
 * Shows AtUser rows, each with a letter header, the name and a check box, and serves as a
 * SectionIndexer for a side index. Sections are the char codes that section() returns. A row shows
 * its letter only when it is the first row with that letter. This relies on the list already being
 * sorted so that each letter's rows sit together, as ContactComparator orders them.
 */
package com.selrovik.pai.contact;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.selrovik.pai.R;
import com.selrovik.pai.netdata.AtUser;

import java.util.ArrayList;

/**
 * Friends sorted by pinyin, each with its section letter ('A'..'Z', '#' for the rest) shown on the
 * first row of its section (unless setShowIndex(false), as for search results) and a check for
 * the selected ones. The sections are the letters' char codes, as the side bar asks for them.
 */
public class ContactAdapter extends BaseAdapter implements SectionIndexer {
	private final LayoutInflater inflater;
	private ArrayList<AtUser> friends;
	private boolean showIndex = true;

	public ContactAdapter(Context context, ArrayList<AtUser> friends) {
		this.inflater = LayoutInflater.from(context);
		this.friends = friends;
	}

	public void setData(ArrayList<AtUser> friends) {
		this.friends = friends;
		notifyDataSetChanged();
	}

	public void setShowIndex(boolean showIndex) {
		this.showIndex = showIndex;
		notifyDataSetChanged();
	}

	/**
	 * Takes the first pinyin char and upper-cases it; a null or empty pinyin, or a char outside
	 * A..Z, falls under '#'. For example, "zhangsan" gives 'Z' and "3d" gives '#'.
	 */
	static char section(AtUser friend) {
		char c = friend.pinyin == null || friend.pinyin.isEmpty() ? '#' : Character.toUpperCase(friend.pinyin.charAt(0));
		return c >= 'A' && c <= 'Z' ? c : '#';
	}

	@Override
	public int getCount() {
		return friends.size();
	}

	@Override
	public Object getItem(int position) {
		return friends.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView != null ? convertView : inflater.inflate(R.layout.contact_friend_item, parent, false);
		AtUser friend = friends.get(position);
		TextView letter = (TextView) view.findViewById(R.id.contact_section);
		letter.setText(String.valueOf(section(friend)));
		// getPositionForSection scans from the top for this row's letter; the header shows only
		// when the first match is this position and showIndex is on.
		letter.setVisibility(showIndex && getPositionForSection(section(friend)) == position ? View.VISIBLE : View.GONE);
		((TextView) view.findViewById(R.id.contact_name)).setText(friend.name);
		((CheckBox) view.findViewById(R.id.contact_check)).setChecked(friend.selected);
		return view;
	}

	@Override
	public int getPositionForSection(int section) {
		for (int i = 0; i < friends.size(); i++) {
			if (section(friends.get(i)) == section) {
				return i;
			}
		}
		// -1 when no friend has that section letter.
		return -1;
	}

	@Override
	public int getSectionForPosition(int position) {
		// Returns the letter's char code, e.g. 'A' is 65, the same value getPositionForSection
		// takes.
		return section(friends.get(position));
	}

	@Override
	public Object[] getSections() {
		// No section objects are supplied; the side bar works with the char codes directly.
		return null;
	}
}
