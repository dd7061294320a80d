package com.torsatec.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * View group that holds the carousel's items as its children, in order, and reports the one
 * that is selected to its listener.
 */
public class ArcViewAdapter<T extends View> extends LinearLayout {

	public interface OnItemSelectedListener {
		void onItemSelected(ArcViewAdapter<?> parent, View view, int position, long id);

		void onNothingSelected(ArcViewAdapter<?> parent);
	}

	/**
	 * Null until set; ArcView checks it before each call, so taps with no listener are ignored.
	 */
	protected OnItemSelectedListener mOnItemSelectedListener;

	public ArcViewAdapter(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Passing null clears the listener.
	 */
	public void setOnItemSelectedListener(OnItemSelectedListener listener) {
		mOnItemSelectedListener = listener;
	}
}
