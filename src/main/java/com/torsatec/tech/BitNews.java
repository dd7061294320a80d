/*
 * Shows a fixed list of nine B-IT news categories and, on a tap, sends that row's ID to the server
 * through TrafficFineHandler. ProcessResponse then copies the returned arrays into static Common
 * fields and opens KannadaPrabNews, which reads those same fields in its onCreate. The live-data
 * ProcessResponse does the same for LiveScores. The ResponseReceived methods for live, event and
 * news data do nothing.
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

public class BitNews extends PoliceBaseActivity implements BankProtocolListener {

	/**
	 * Row labels in display order; row i gets ID i + 1, so IDs run from 1 to 9.
	 */
	private String[] Jnames = new String[] { "Everything!",
			"Just Articles", "Latest News Headlines", "Hardware", "Modding",
			"Gaming", "Bits", "Columns", "Blog"};

	public MenuOption _menuManager;
	private MBSDataSet dataSet;
	private MBSDataSetLive liveDataSet;
	private ArrayList<ListDataRow> dataRows;
	private TextView _titleBar;
	private ListView listview;
	/**
	 * ID of the last tapped row, kept so ProcessResponse can forward it as the "urls" extra.
	 */
	String rowid;

	/**
	 * Called when the activity is first created.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.traficfine);

		_menuManager = new MenuOption();
		_titleBar = (TextView) findViewById(R.id.TitleBar_TitleText);
		_titleBar.setText("B-IT NEWS");

		// Called after setContentView because DisplayData looks up its ListView in this layout.
		DisplayData();

	}

	public boolean onCreateOptionsMenu(Menu menu) {
		_menuManager.setMenu(this, menu);
		// Returning true makes the menu filled by MenuOption visible.
		return true;
	}

	public boolean onOptionsItemSelected(MenuItem item) {
		_menuManager.onMenuClick(this, item);
		// Returning false after delegating lets the default menu handling continue.
		return false;
	}

	void DisplayData() {

		listview = (ListView) findViewById(R.id.list_txt_arrow);
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				// Position indexes dataRows directly because the adapter was built from that same
				// list; tapping "Hardware" at position 3 picks the row created with ID 4.
				rowid = dataRows.get(position).getID();
				submitData(rowid);

			}
		});

		dataRows = new ArrayList<ListDataRow>();
		for (int i = 0; i < Jnames.length; i++) {
			System.out.println("data:::" + Jnames[i]);
			dataRows.add(new ListDataRow(Jnames[i], i + 1));
		}
		listview.setAdapter(new ListArrowAdaptors(BitNews.this, dataRows));

		

	}

	private void submitData(String id) {
		System.out.println("Inside ReedFeeds2");
		// Passes this activity as both constructor arguments, then requests data for the tapped
		// row's ID.
		TrafficFineHandler _request = new TrafficFineHandler(this, this);
		_request.performServerRequest(id);
		System.out.println("Inside ReedFeeds3");

	}

	private void submitLive(String id) {
		System.out.println("Inside ReedFeeds4");
		LiveScoreHandler _request = new LiveScoreHandler(this, this);
		_request.performServerRequest(id);

		System.out.println("Inside ReedFeeds5");
	
	}

	public void ProcessResponse(MBSDataSet data) {
		
		System.out.println("Inside ReedFeeds1");
		// Acts only when the data object is also a TrafficFineHandler; otherwise nothing is stored
		// and no screen opens.
		if (data instanceof TrafficFineHandler) {
			System.out.println("Inside ReedFeeds");
			Common.Disc = data.getDescriptions();
			Common.Disc_img = data.getBlack_Points();
			Common.Disc_Date = data.getFines();
			Common.Disc_Breaf = data.getConfiscation();
			Common.Disc_Linkurl = data.getLinks();
			// Started only after all five Common arrays are set, since KannadaPrabNews reads Disc,
			// Disc_Linkurl and Disc_Date on creation.
			startActivity(new Intent(BitNews.this, KannadaPrabNews.class)
					.putExtra("urls", rowid));
		}

	}

	public void ResponseReceived(MBSDataSetLive data) {

	}

	public void ResponseReceived(MBSDataEvent data) {

	}

	public void ResponseReceived(MBSDataNews data) {

	}

	public void ProcessResponse(MBSDataSetLive data) {

		System.out.println("Inside ReedFeeds111");
		// Only a LiveScoreHandler instance fills three Common arrays and opens LiveScores, with
		// the data object itself passed under "daa".
		if (data instanceof LiveScoreHandler) {
			System.out.println("Inside ReedFeeds123");
			Common.Disc = data.getTitle();
			Common.Disc_img = data.getLinks();
			Common.Disc_Date = data.getdescription();
			startActivity(new Intent(BitNews.this, LiveScores.class)
					.putExtra("daa", data));
		}

	}

}
