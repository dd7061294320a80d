/*
 * Feeds a list widget from a list of ListDataRow objects, showing each row's title beside an arrow
 * image in the listarrowtext layout. New rows are inflated and styled once and keep a ViewHolder
 * as their tag. Recycled rows reuse that holder and only get fresh text.
 */
package com.torsatec.adaptors;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.torsatec.R;

import java.util.ArrayList;

public class ListArrowAdaptors extends BaseAdapter{
	private Context context;
	private ArrayList<ListDataRow> _dataRows;
	public ListArrowAdaptors(Context ctx, ArrayList<ListDataRow> dataRows){
		context=ctx;
		_dataRows=dataRows;
	}
	public int getCount() {
		return _dataRows.size();
	}

	/**
	 * Returns the position, not the ListDataRow, so callers needing the row must index the list
	 * they supplied.
	 */
	public Object getItem(int position) {
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder;

		ListDataRow data = _dataRows.get(position);

		View rowView = convertView;

		if (rowView == null) {

			rowView = LayoutInflater.from(context).inflate(
					R.layout.listarrowtext, null);

			holder = new ViewHolder();
			rowView.setBackgroundResource(R.drawable.botton_icons);
			holder.text = (TextView) rowView.findViewById(R.id.text);
			holder.text.setTextColor(Color.BLACK);
			holder.text.setVisibility(View.VISIBLE);
			
			holder.arrowImage=(ImageView)rowView.findViewById(R.id.arrow);
			holder.arrowImage.setVisibility(View.VISIBLE);
			
			
			
			rowView.setTag(holder);
		} else {
			holder = (ViewHolder) rowView.getTag();
		}

		// Titles of 100 or more characters are cut: a 120-character title shows its first 90
		// characters plus "..", 92 in all, while a 99-character one is shown whole.
		if (data.getTitle().length() < 100) {
			holder.text.setText(data.getTitle());
		} else {
			holder.text.setText(data.getTitle().substring(0, 90) + "..");
		}

		return rowView;

	}

	class ViewHolder {
		TextView text;
		ImageView arrowImage;
	}

}
