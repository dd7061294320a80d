package com.torsatec.controls;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import com.torsatec.R;

/**
 * The home carousel: one ArcViewItem per entry of its Items (images) and Names attributes, side
 * by side; a tapped item is reported to the OnItemSelectedListener.
 */
public class ArcView extends ArcViewAdapter<ArcViewItem> {

	public ArcView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
		TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.Carousel);
		// Both Items and Names are required: a missing attribute gives resource id 0, which the
		// resource lookup rejects.
		TypedArray images = getResources().obtainTypedArray(arr.getResourceId(R.styleable.Carousel_Items, 0));
		String[] names = getResources().getStringArray(arr.getResourceId(R.styleable.Carousel_Names, 0));
		arr.recycle();
		// The loop runs over the images, so Names needs at least as many entries as Items.
		for (int i = 0; i < images.length(); i++) {
			final int position = i;
			ArcViewItem item = new ArcViewItem(context, images.getDrawable(i), names[i]);
			item.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					if (mOnItemSelectedListener != null) {
						// Position and id are both the item's index in the attribute arrays.
						mOnItemSelectedListener.onItemSelected(ArcView.this, v, position, position);
					}
				}
			});
			// Width 0 with weight 1 splits the row equally among the items.
			addView(item, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		}
		images.recycle();
	}
}
