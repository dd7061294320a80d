/*
 * Home screen with an arc carousel of feed sources and a button that opens the blog screen.
 * Selecting a carousel item starts a feed activity chosen by the item's name. handleClick offers
 * the same choice by numeric position. Back is consumed here, so leaving the app goes through the
 * menu's exit option.
 */
package com.torsatec;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import com.torsatec.controls.ArcView;
import com.torsatec.controls.ArcViewAdapter;
import com.torsatec.controls.ArcViewItem;
import com.torsatec.tech.BitNews;
import com.torsatec.tech.KanPrabFeeds;
import com.torsatec.tech.TechReedFeeds;
import com.torsatec.tech.VBNews;

public class MainActivity extends PoliceBaseActivity  {
	private Button btnBlog;
	public MenuOption _menuManager;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		btnBlog = (Button) findViewById(R.id.btnFive);
		_menuManager = new MenuOption();
		ArcView carousel = (ArcView) this.findViewById(R.id.carousel);

		// finish only schedules the activity to close, so the rest of onCreate still runs and the
		// listeners below are attached.
		if (getIntent().hasExtra("exit")) {
			finish();
		}
		btnBlog.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				Intent intents = new Intent(MainActivity.this, BlogsPot.class);
				startActivity(intents);

			}
		});
		// Any exception raised while attaching the listener is caught and ignored, which leaves
		// the carousel without selection handling.
		try {
			carousel
					.setOnItemSelectedListener(new ArcViewAdapter.OnItemSelectedListener() {

						public void onItemSelected(
								ArcViewAdapter<?> parent, View view,
								int position, long id) {
							// Each branch compares the selected item's name ignoring case. A name
							// that matches no branch starts nothing.
							if (((ArcViewItem) parent.getChildAt(position))
									.getName().equalsIgnoreCase("Bit")) {
								Intent act = new Intent(MainActivity.this,
										BitNews.class);
								startActivity(act);
							} else if (((ArcViewItem) parent
									.getChildAt(position)).getName()
									.equalsIgnoreCase("C-Net")) {
								Intent act = new Intent(MainActivity.this,
										VBNews.class);
								startActivity(act);
							}
							else if (((ArcViewItem) parent
									.getChildAt(position)).getName()
									.equalsIgnoreCase("Z-Net")) {
								// showScreen is overridden below to call startActivity, so these
								// branches act the same as the direct startActivity ones.
								showScreen(new Intent(MainActivity.this, TechReedFeeds.class));
								
							}
							else if (((ArcViewItem) parent
									.getChildAt(position)).getName()
									.equalsIgnoreCase("Silicon")) {
								showScreen(new Intent(MainActivity.this, KanPrabFeeds.class));
								
							}

							else if (((ArcViewItem) parent
									.getChildAt(position)).getName()
									.equalsIgnoreCase("IBN")) {
								showScreen(new Intent(MainActivity.this, ReedFeeds.class));
								
							}
						}

						public void onNothingSelected(
								ArcViewAdapter<?> parent) {

						}
					});
		} catch (Exception es) {
		}
	}

	@Override
	protected void showScreen(Intent intent) {
		startActivity(intent);
	}

	/**
	 * Maps positions 0 to 4 to feed screens, for example 2 opens VBNews; any other value does
	 * nothing.
	 */
	public void handleClick(int pos) {
		System.out.println("Position:::" + pos);
		switch (pos) {
		case 0:
			Intent act = new Intent(this, ReedFeeds.class);
			startActivity(act);
			break;
		case 1:
			Intent act1 = new Intent(this, TechReedFeeds.class);
			startActivity(act1);
			break;
		case 2:
			showScreen(new Intent(this, VBNews.class));
			break;
		case 3:
			showScreen(new Intent(this, KanPrabFeeds.class));
			break;
		case 4:
			showScreen(new Intent(this, BitNews.class));
			break;

		default:

		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		_menuManager.setMenu(this, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		_menuManager.onMenuClick(this, item);
		// False lets the framework run its default handling after the helper.
		return false;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true consumes Back, so it never closes the home screen.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
