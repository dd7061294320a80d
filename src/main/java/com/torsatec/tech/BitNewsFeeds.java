/*
 * Lists the article links that the category screen left in Common and opens a tapped one in
 * CricketDetails. With no active connection it shows the offline layout and builds no list. Common
 * is read once in onCreate, so the list reflects whatever it held at launch.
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

public class BitNewsFeeds extends PoliceBaseActivity{

   
    
    private String[] Jnames;
    private String[] Date_Ic;
    private String[] linkUrls;
    private String[] Links;
    private ListView listview;
    LazyAdapter adapter;
    private MBSDataSet dataSet;
    public MenuOption _menuManager;
    String className;
    @Override
    public void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	
	dataSet = (MBSDataSet) getIntent().getSerializableExtra("daa");
	// Created before the network check so the options menu still works on the offline layout.
	_menuManager = new MenuOption();
	if (isNetworkAvailable()) {
	    Jnames=Common.Disc;
	    className = getIntent().getStringExtra("urls");
	    System.out.println("className:"+className);
	     linkUrls=Common.Disc_Linkurl;
	     Date_Ic=Common.Disc_Date;
	    setContentView(R.layout.news);
	    DisplayData();
	} else {
	    setContentView(R.layout.newsofline);
	}
    }

    public boolean isNetworkAvailable() {
	ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
	NetworkInfo networkInfo = cm.getActiveNetworkInfo();
	// getActiveNetworkInfo returns null when no network is active, hence the null check before
	// isConnected.
	return networkInfo != null && networkInfo.isConnected();
    }
    
    public boolean onCreateOptionsMenu(Menu menu) {
	    _menuManager.setMenu(this, menu);
	    return true;
	}
  
    
	public boolean onOptionsItemSelected(MenuItem item) {
	    _menuManager.onMenuClick(this, item);
	    // Returning false after delegating lets the default menu handling continue.
	    return false;
	}

   void DisplayData() {
	
	listview = (ListView) findViewById(R.id.list);

	// Rows come from linkUrls, so the click position below indexes that same array.
	adapter = new LazyAdapter(BitNewsFeeds.this, linkUrls);
	listview.setAdapter(adapter);

	listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
	    public void onItemClick(AdapterView<?> parent, View view,
		    int position, long id) {
		System.out.println("URLS:::"+linkUrls[position]);
		Intent nextAct = new Intent(getApplicationContext(), CricketDetails.class); 
		// The tapped link goes under "urls" unchanged, which CricketDetails receives as its
		// target.
		nextAct.putExtra("urls",linkUrls[position]);
		startActivity(nextAct);
	    }
	});

    }
}
