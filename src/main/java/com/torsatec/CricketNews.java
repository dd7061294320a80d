/*
 * Shows a list built from shared arrays in Common when a network connection is active, and an
 * offline layout otherwise. Tapping a row starts CricketDetails with that row's URL in the "urls"
 * extra. The options menu is delegated to MenuOption.
 */
package com.torsatec;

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

import com.torsatec.config.Common;
import com.torsatec.data.MBSDataSet;

public class CricketNews extends PoliceBaseActivity {
	private String[] Links, Date_Ic, linkUrls, Jnames;
	public MenuOption _menuManager;
	private ListView listview;
	LazyAdapter adapter;
	private MBSDataSet dataSet;
	String className;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		_menuManager = new MenuOption();
		// dataSet and className are read but not used further in this class.
		dataSet = (MBSDataSet) getIntent().getSerializableExtra("daa");
		// The connectivity check decides the layout. On the offline path no list or adapter is set
		// up.
		if (isNetworkAvailable()) {
			Jnames = Common.Disc;
			Intent intent = getIntent();
			className = intent.getStringExtra("urls");
			System.out.println("className:"+className);
			// The adapter and the click handler both index linkUrls, so its order defines the list
			// rows.
			linkUrls=Common.Disc_Linkurl;		
			Date_Ic = Common.Disc_Date;
			setContentView(R.layout.news);
			DisplayData();
		}

		else {
			setContentView(R.layout.newsofline);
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
		// Returning false keeps the framework's default item handling after the helper acts.
		return false;
	}

	public boolean isNetworkAvailable() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		// getActiveNetworkInfo returns null when there is no active network, so that case reads as
		// unavailable instead of throwing.
		return info != null && info.isConnected();
	}

	void DisplayData() {
		listview = (ListView) findViewById(R.id.list);
		// The adapter receives only linkUrls, so the list shows one row per entry in
		// Common.Disc_Linkurl.
		adapter=new LazyAdapter(this,linkUrls);
		listview.setAdapter(adapter);
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			public void onItemClick(AdapterView<?> parent, View view, int pos,
					 long id) {
				Intent intent;
					intent = new Intent( getApplicationContext(), CricketDetails.class);
					// pos indexes linkUrls directly, so the adapter must show exactly its rows.
					intent.putExtra("urls",linkUrls[pos]);	
					startActivity(intent);
				

			}
		});
	}

}
