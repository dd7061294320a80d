/*
 * Shows a fixed list of tech news categories, sends a server request for the tapped one, and on
 * reply stores the result arrays in static fields on Common before opening TechNews. A tap goes
 * from the list listener through submitData to a TrafficFineHandler, which gets this activity as
 * its listener, so the reply comes back into ProcessResponse. The tapped row's id is kept in the
 * rowid field between request and reply so it can be passed on as the "urls" extra. DisplayData
 * has to run after setContentView because it looks up the list view in that layout.
 */
package com.torsatec.tech;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.torsatec.LiveScores;
import com.torsatec.MenuOption;
import com.torsatec.PoliceBaseActivity;
import com.torsatec.R;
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

public class TechReedFeeds extends PoliceBaseActivity implements
		BankProtocolListener {
	private ListView listview;
	private TextView _titleBar;
	private ArrayList<ListDataRow> dataRows;
	public MenuOption _menuManager;
	private MBSDataSet dataSet;
	private MBSDataSetLive liveDataSet;
	/**
	 * The position in this array sets each category's row number: index i becomes row i + 1, so
	 * "mobile-news" is row 1 and "Open Source Blog" is row 11.
	 */
	private String[] Jnames = { "mobile-news", "Latest News",
			"Free Downloads|Shareware", "Digital Cameras|Camcorders",
			"Smartphones|Cell Phones", "Laptops|Desktops",
			"Operating Systems ", "Hardware", "iOS", " Android",
			"Open Source Blog" };
	/**
	 * Set on every tap and read later in ProcessResponse, so it holds the id of the most recently
	 * tapped row when the reply arrives.
	 */
	String rowid;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.traficfine);
		
		_titleBar = (TextView) findViewById(R.id.TitleBar_TitleText);
		_titleBar.setText("Z-Net Tech News");
		
		_menuManager = new MenuOption();
		DisplayData();
	}

	void DisplayData() {

		listview = (ListView) findViewById(R.id.list_txt_arrow);
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, final View view,
					int pos, long id) {
				// dataRows is built after this listener is registered, but taps can only arrive
				// once the adapter is attached at the end of DisplayData.
				rowid = dataRows.get(pos).getID();
				submitData(rowid);
			}
		});
		dataRows = new ArrayList<ListDataRow>();
		for (int i = 0; i < Jnames.length; i++) {
			System.out.println("data:::" + Jnames[i]);
			// Row numbers start at 1, not 0, because the loop index is shifted by one.
			dataRows.add(new ListDataRow(Jnames[i], i + 1));
		}
		listview.setAdapter(new ListArrowAdaptors(this, dataRows));

	}

	

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		_menuManager.setMenu(this, menu);
		return true;
	}

	public boolean onOptionsItemSelected(MenuItem item) {
		_menuManager.onMenuClick(this, item);
		// Menu handling is passed to MenuOption, and false is always returned whatever item was
		// picked.
		return false;
	}

	private void submitData(String rowid) {
		System.out.println("Inside ReedFeeds2");
		// This activity acts as both context and listener, so the handler's reply is delivered to
		// ProcessResponse below.
		TrafficFineHandler fineHandler = new TrafficFineHandler(this, this);
		fineHandler.performServerRequest(rowid);
		System.out.println("Inside ReedFeeds3");

	}

	private void submitLive(String rowid) {
		System.out.println("Inside ReedFeeds4");
		LiveScoreHandler liveHandler = new LiveScoreHandler(this, this);
		liveHandler.performServerRequest(rowid);
		System.out.println("Inside ReedFeeds5");

	}

	/* Callback from the server */
	public void ProcessResponse(MBSDataSet dataSet) {
		System.out.println("Inside ReedFeeds1");
		// Only a data set that is a TrafficFineHandler gets handled; any other reply is dropped
		// without opening a screen.
		if (dataSet instanceof TrafficFineHandler) {
			System.out.println("Inside ReedFeeds");
			// The next screen reads these arrays from the static Common fields, not from Intent
			// extras, so they must be set before startActivity.
			Common.Disc = dataSet.getDescriptions();
			Common.Disc_img = dataSet.getBlack_Points();
			Common.Disc_Date = dataSet.getFines();
			Common.Disc_Breaf = dataSet.getConfiscation();
			Common.Disc_Linkurl = dataSet.getLinks();
			Intent headlines = new Intent(this, TechNews.class).putExtra("urls",rowid);
			startActivity(headlines);

		}

	}

	public void ProcessResponse(MBSDataSetLive dataSet) {
		System.out.println("Inside ReedFeeds111");
		// Live replies get the same treatment: the arrays go into Common, and the data set itself
		// is also passed as the "daa" extra.
		if (dataSet instanceof LiveScoreHandler) {
			System.out.println("Inside ReedFeeds123");
			Common.Disc = dataSet.getTitle();
			Common.Disc_img = dataSet.getLinks();
			Common.Disc_Date = dataSet.getdescription();
			Intent livescore = new Intent(this, LiveScores.class).putExtra(
					"daa", dataSet);
			startActivity(livescore);
		}
	}

	/**
	 * These three callbacks have empty bodies, so replies of these kinds are accepted and ignored.
	 */
	public void ResponseReceived(MBSDataNews dataSet) {

	}

	public void ResponseReceived(MBSDataSetLive dataset) {

	}

	public void ResponseReceived(MBSDataEvent dataSet) {

	}

}
