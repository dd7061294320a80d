/*
 * Lists article links that an earlier screen left in Common and opens CricketDetails with the link
 * of the tapped row. onCreate checks connectivity first. When online, it copies the Common arrays
 * into fields, reads the "urls" extra and builds the list. When offline, it shows only the offline
 * layout, and DisplayData is never called. Each list position maps straight to the same index in
 * linkUrls.
 */
package com.torsatec.tech;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.torsatec.CricketDetails;
import com.torsatec.LazyAdapter;
import com.torsatec.MenuOption;
import com.torsatec.PoliceBaseActivity;
import com.torsatec.R;
import com.torsatec.config.Common;
import com.torsatec.data.MBSDataSet;

public class VBFeeds extends PoliceBaseActivity {
	private ListView listview;
	private String[] Jnames;
	private String[] linkUrls;
	private String[] Date_Ic;
	private String[] Links;
	public MenuOption _menuManager;
	private MBSDataSet dataSet;
	LazyAdapter adapter;
	String className;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The "daa" extra is cast to MBSDataSet, so it has to have been stored as that type.
		dataSet = (MBSDataSet) getIntent().getSerializableExtra("daa");
		_menuManager = new MenuOption();
		// The connectivity check decides both the layout and whether the Common arrays are read at
		// all.
		if (isNetworkAvailable()) {
			Jnames = Common.Disc;
			className = getIntent().getStringExtra("urls");
			System.out.println("className:" + className);
			linkUrls = Common.Disc_Linkurl;
			Date_Ic = Common.Disc_Date;
			setContentView(R.layout.news);
			DisplayData();
		} else {
			setContentView(R.layout.newsofline);
		}
	}

	public boolean isNetworkAvailable() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = cm.getActiveNetworkInfo();

		// A null NetworkInfo means there is no active network, so it counts the same as being
		// disconnected.
		if (networkInfo != null && networkInfo.isConnected()) {
			return true;
		}
		return false;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		_menuManager.setMenu(this, menu);
		return true;
	}

	public boolean onOptionsItemSelected(MenuItem item) {
		_menuManager.onMenuClick(this, item);
		return false;
	}

	void DisplayData() {

		listview = (ListView) findViewById(R.id.list);
		// The adapter is given linkUrls, so row positions and the click handler index the same
		// array.
		adapter = new LazyAdapter(this, linkUrls);
		listview.setAdapter(adapter);
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, final View view,
					int pos, long id) {
				System.out.println("URLS:::" + linkUrls[pos]);
				Intent details = new Intent(getApplicationContext(),
						CricketDetails.class);
				// The tapped position indexes linkUrls directly; for example, tapping the third
				// row sends linkUrls[2] as "urls".
				details.putExtra("urls", linkUrls[pos]);
				startActivity(details);
			}
		});

	}

}
