/*
 * Lists entries from Common.Disc_img when a network is available, and shows the offline layout
 * otherwise. Tapping a row starts CricketDetails with that row's entry as its URL. Unlike the
 * other screens it extends Activity directly, so it has no options menu helper.
 */
package com.torsatec;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.torsatec.config.Common;
import com.torsatec.data.MBSDataSetLive;

import java.text.DateFormat;
import java.util.Calendar;

public class LiveScores extends Activity {

	private String[] Date_Ic, linkUrls, Jnames;
	LazyAdapter adapter;
	private MBSDataSetLive liveDataSet;
	private ListView listview;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		liveDataSet = (MBSDataSetLive) getIntent().getSerializableExtra("daa");
		// Formatted once when the screen opens, in the default date-time style for the device
		// locale.
		String mydate = DateFormat.getDateTimeInstance().format(
				Calendar.getInstance().getTime());
		if (isNetworkAvailable()) {
			Jnames = Common.Disc;
			linkUrls = Common.Disc_img;
			// Date_Ic is sized from Common.Disc, not from linkUrls, and every slot holds the same
			// time string. For example, with 3 entries all three hold the one opening time.
			int sizeList=Common.Disc.length;
			Date_Ic = new String[sizeList];
			System.out.println("Size:::"+sizeList+mydate);
			for(int i=0;i<sizeList;i++){
				Date_Ic[i]=mydate;
			}
			setContentView(R.layout.news);
			DisplayData();

		} else {
			setContentView(R.layout.newsofline);
		}

	}

	public boolean isNetworkAvailable() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		// A null result means no active network and yields false.
		return info != null && info.isConnected();
	}

	void DisplayData() {
		listview = (ListView) findViewById(R.id.list);
		// The rows shown come from linkUrls, the array the click handler indexes with pos.
		adapter=new LazyAdapter(this,linkUrls);
		listview.setAdapter(adapter);
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			public void onItemClick(AdapterView<?> parent, View view, int pos,
					long id) {
				Intent intent;
				intent = new Intent(getApplicationContext(),
						CricketDetails.class);
				// Clicking row pos opens linkUrls[pos] as the URL in CricketDetails.
				intent.putExtra("urls", linkUrls[pos]);
				startActivity(intent);

			}
		});
	}
}
