package com.torsatec;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torsatec.config.Common;

/**
 * One row per entry of the array it is given; a row shows that item's headline from Common.Disc.
 */
public class LazyAdapter extends BaseAdapter {

	private Activity activity;
	private String[] data;

	public LazyAdapter(Activity a, String[] d) {
		activity = a;
		data = d;
	}

	/**
	 * Row count comes from the given array, but getView reads Common.Disc at the same position, so
	 * Common.Disc needs at least data.length entries.
	 */
	public int getCount() {
		return data.length;
	}

	/**
	 * Returns the position itself, not the headline at it.
	 */
	public Object getItem(int position) {
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		View vi = convertView;
		if (vi == null) {
			// Inflated against the parent for its layout params but not attached; the list adds
			// the row itself.
			vi = activity.getLayoutInflater().inflate(R.layout.item_list_news, parent, false);
		}
		TextView text = (TextView) vi.findViewById(R.id.newstxt);
		text.setText(Common.Disc[position]);
		return vi;
	}
}
