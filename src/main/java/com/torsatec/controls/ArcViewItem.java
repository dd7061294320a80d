/*
 * Builds one carousel cell as a vertical LinearLayout, centred horizontally, holding an ImageView
 * with the given drawable above a black TextView with the given name. The name is also kept in
 * mName, so getName returns the label without reading the TextView back.
 */
package com.torsatec.controls;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One carousel item: its image above its name.
 */
public class ArcViewItem extends LinearLayout {

	private final String mName;

	public ArcViewItem(Context context, Drawable image, String name) {
		super(context);
		mName = name;
		setOrientation(VERTICAL);
		setGravity(Gravity.CENTER_HORIZONTAL);
		ImageView imageView = new ImageView(context);
		imageView.setImageDrawable(image);
		// The image is added first, so child 0 is the ImageView and child 1 is the label.
		addView(imageView);
		TextView textView = new TextView(context);
		textView.setText(name);
		textView.setTextColor(Color.BLACK);
		addView(textView);
	}

	public String getName() {
		return mName;
	}
}
