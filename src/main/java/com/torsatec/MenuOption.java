/*
 * Helper that inflates the shared options menu into a given activity and handles its clicks. Only
 * the sign-out item has an action: it asks that activity to show an exit confirmation, and every
 * other item is ignored.
 */
package com.torsatec;

import android.app.Activity;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

public class MenuOption extends PoliceBaseActivity {

	private Menu mMenu;
	private Intent signoutIntent;
	private Activity context;

	public void setMenu(Activity activity, Menu menu) {
		mMenu = menu;
		MenuInflater inflater = activity.getMenuInflater();
		inflater.inflate(R.menu.menuoption, mMenu);
	}

	public void onMenuClick(Activity context, MenuItem item) {
		this.context = context;
		switch (item.getItemId()) {
		case (R.id.itemSignout):
			((PoliceBaseActivity) context).DisplayAlertOption("Do you want to exit?");
			break;

		default:
			break;
		}

	}

}
