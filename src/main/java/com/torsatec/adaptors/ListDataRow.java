/*
 * Carries one list entry: a title, a string id, an optional bitmap, a drawable resource id and an
 * extra text. Int ids are stored as their decimal string. The int-id constructors that take
 * neither a resource argument nor a bitmap set the resource to arrow_bullet_white. Of these
 * fields, only the bitmap has a public setter.
 */
package com.torsatec.adaptors;

import android.graphics.Bitmap;

import com.torsatec.R;

public class ListDataRow {

	protected String _title;

	protected String _id;

	protected Bitmap _image = null;

	protected int _resourceID;
	
	protected String _text1;

	public ListDataRow() {
		
	}
	
	public ListDataRow(String text) {
		_title = text;
	}

	public ListDataRow(String text, int id) {
		_title = text;
		_id = String.valueOf(id);
		_resourceID=R.drawable.arrow_bullet_white;
	}

	
	public ListDataRow(String text, int id, String ext) {
		_title = text;
		_id = String.valueOf(id);
		_resourceID=R.drawable.arrow_bullet_white;
		_text1=ext;
	}
	
	public ListDataRow(String text, int id,int resoureID) {
		_title = text;
		_id = String.valueOf(id);
		_resourceID=resoureID;
	}
	
	public ListDataRow(String text, int id,int resoureID,String ext) {
		_title = text;
		_id = String.valueOf(id);
		_resourceID=resoureID;
		_text1=ext;
	}
	
	public ListDataRow(String text, String id) {
		_title = text;
		_id = id;
	}

	/**
	 * Unlike the other int-id constructors without a resource argument, this one leaves
	 * _resourceID at 0.
	 */
	public ListDataRow(String text, int id, Bitmap img) {
		_title = text;
		_id = String.valueOf(id);
		_image = img;
	}

	
	public ListDataRow(String text, String id, Bitmap img) {
		_title = text;
		_id = id;
		_image = img;
	}
	
	public ListDataRow(String text, String id, Bitmap img, String ext) {
		_title = text;
		_id = id;
		_image = img;
		_text1=ext;
	}
	
	public Bitmap getBitmap() {
		return _image;
	}

	public void setBitmap(Bitmap bmp) {
		_image = bmp;
	}

	public String getTitle() {
		return _title;
	}

	public String getText1() {
		return _text1;
	}
	

	public String getID() {
		return _id;
	}

	public int getResourceID() {
		return _resourceID;
	}
}
