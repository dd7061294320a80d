/*
 * Lists thirteen news categories and, on a tap, sends the tapped row's id as a TrafficFineHandler
 * request. The result comes back through the inherited ResponseReceived and responseDataHandler
 * into ProcessResponse(MBSDataSet), which copies its arrays into static fields of Common and opens
 * CricketNews. The live-score path through LiveScoreHandler fills the same Common fields and opens
 * LiveScores. News and event responses are ignored because their ResponseReceived overloads here
 * are empty.
 */
package com.torsatec;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.torsatec.adaptors.ListArrowAdaptors;
import com.torsatec.adaptors.ListDataRow;
import com.torsatec.config.Common;
import com.torsatec.data.LiveScoreHandler;
import com.torsatec.data.MBSDataEvent;
import com.torsatec.data.MBSDataNews;
import com.torsatec.data.MBSDataSet;
import com.torsatec.data.MBSDataSetLive;
import com.torsatec.data.TrafficFineHandler;
import com.torsatec.interfaces.BankProtocolListener;

import java.util.ArrayList;

public class ReedFeeds extends PoliceBaseActivity implements BankProtocolListener {

	public MenuOption _menuManager;
	private TextView _titleBar;

	private String[] Jnames = {"News", "Mobiles News", "Internet News", "Gaming News", "Tablets News", "Laptops /PC News",
			"Apps News", "Social-networking", "Cameras News", "Android News", "Apple News", "Blackberry News", "Microsoft News"};



	private MBSDataSet dataSet;
	private MBSDataSetLive liveDataSet;
	


	private ArrayList<ListDataRow> dataRows;
	private ListView listview;

	/**
	 * Set on each tap and read again when the response arrives, so CricketNews receives the id of
	 * the most recent tap.
	 */
	String rowid;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.traficfine);

		_titleBar = (TextView) findViewById(R.id.TitleBar_TitleText);
		_titleBar.setText("NDTV-TECH-NEWS");
		_menuManager = new MenuOption();
		DisplayData();

	}


	void DisplayData() {
		listview = (ListView) findViewById(R.id.list_txt_arrow);

		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			public void onItemClick(AdapterView<?> parent, View view, int pos,
					long id) {
				rowid = dataRows.get(pos).getID();
				submitData(rowid);
			}

		});

		dataRows = new ArrayList<ListDataRow>();

		// Each row is given i+1, so News gets 1 and Microsoft News gets 13, in list order.
		for (int i=0; i<Jnames.length; i++) {
			System.out.println("data:::"+Jnames[i]);
			dataRows.add(new ListDataRow(Jnames[i], i+1));
		}
		ListArrowAdaptors adapter = new ListArrowAdaptors(this, dataRows);
		listview.setAdapter(adapter); 

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		_menuManager.setMenu(this, menu);
		return true;
	}

	/**
	 * Returns false after MenuOption handles the item, so normal menu processing still continues.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		_menuManager.onMenuClick(this, item);
		return false;
	}


	private void submitData(String rowid) {
		System.out.println("Inside ReedFeeds2");
		new TrafficFineHandler(this, this)
				.performServerRequest(rowid);
		System.out.println("Inside ReedFeeds3");
		

	}
	private void submitLive(String rowid) {
		System.out.println("Inside ReedFeeds4");
		new LiveScoreHandler(this, this)
				.performServerRequest(rowid);
		System.out.println("Inside ReedFeeds5");
		

	}

	@Override
	public void ProcessResponse(MBSDataSet data) {

		System.out.println("Inside ReedFeeds1");
		// Only a TrafficFineHandler result is used; Common's fields are static, so the next screen
		// reads them from there rather than from Intent extras.
		if (data instanceof TrafficFineHandler) {
			System.out.println("Inside ReedFeeds");
			Common.Disc = data.getDescriptions();
			Common.Disc_img = data.getBlack_Points();
			Common.Disc_Date = data.getFines();
			Common.Disc_Breaf = data.getConfiscation();
			Common.Disc_Linkurl = data.getLinks();

			startActivity(new Intent(ReedFeeds.this, CricketNews.class).putExtra("urls", rowid));
		}


	}


	@Override
	public void ProcessResponse(MBSDataSetLive data) {

		System.out.println("Inside ReedFeeds111");
		if (data instanceof LiveScoreHandler) {
			System.out.println("Inside ReedFeeds123");
			Common.Disc = data.getTitle();
			Common.Disc_img = data.getLinks();
			Common.Disc_Date = data.getdescription();

			startActivity(new Intent(ReedFeeds.this, LiveScores.class).putExtra("daa", data));
		}


	}

	/**
	 * Empty override, so news and event responses never reach responseDataHandler.
	 */
	@Override
	public void ResponseReceived(MBSDataNews data) {

	}



	@Override
	public void ResponseReceived(MBSDataEvent data) {

	}

}
