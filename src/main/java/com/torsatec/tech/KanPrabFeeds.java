/*
 * Shows nine fixed SiliconIndia category rows; a tap sends the row's ID through
 * TrafficFineHandler. When a data set comes back, ProcessResponse stores its descriptions, points,
 * fines, confiscation and link arrays in static Common fields and opens KannadaPrabNews, which
 * reads them on creation. Live data follows the same path into LiveScores, while the
 * ResponseReceived overloads for live, event and news data do nothing.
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

public class KanPrabFeeds extends PoliceBaseActivity implements BankProtocolListener{

	/**
	 * Labels in display order; the row at index i is built with ID i + 1, giving IDs 1 to 9.
	 */
	private String[] Jnames = new String[] { "Technology",
			"Enterprise IT", "Tech Products", "Entrepreneurship", "Career",
			"Tech-Blogs", "Startups", "Academics", "blogs-miscellaneous" };

	public MenuOption _menuManager;
	private MBSDataSet dataSet;
	private MBSDataSetLive liveDataSet;
	private ArrayList<ListDataRow> dataRows;
	private TextView _titleBar;
	private ListView listview;
	/**
	 * Last tapped row's ID, set in the click handler and later passed on as the "urls" extra.
	 */
	String  rowid;


	/**
	 * Called when the activity is first created.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.traficfine);

		_menuManager = new MenuOption();
		_titleBar = (TextView) findViewById(R.id.TitleBar_TitleText);
		_titleBar.setText("SiliconIndia");

		// Needs the layout set first, since DisplayData finds its ListView in it.
		DisplayData();

	}

	public boolean onCreateOptionsMenu(Menu menu) {
		_menuManager.setMenu(this, menu);
		// Returning true shows the menu that MenuOption filled in.
		return true;
	}

	public boolean onOptionsItemSelected(MenuItem item) {
		_menuManager.onMenuClick(this, item);
		// Returning false after delegating leaves the default menu handling to run.
		return false;
	}

	 void DisplayData() {
		
		listview = (ListView) findViewById(R.id.list_txt_arrow);
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				// The adapter wraps dataRows itself, so position maps straight to a row; tapping
				// "Career" at position 4 picks the row created with ID 5.
				rowid = dataRows.get(position).getID();
				submitData(rowid);

			}
		});

		dataRows = new ArrayList<ListDataRow>();
		for(int i=0;i<Jnames.length;i++){
			System.out.println("data:::"+Jnames[i]);
			dataRows.add(new ListDataRow(Jnames[i], i+1));
		}
		listview.setAdapter(new ListArrowAdaptors(KanPrabFeeds.this,
				dataRows));

		
	}

	private void submitData(String id) {
		System.out.println("Inside ReedFeeds2");
		// This activity is passed as both constructor arguments before the request for the row ID
		// is sent.
		TrafficFineHandler _request = new TrafficFineHandler(this,this);
		_request.performServerRequest(id);
		System.out.println("Inside ReedFeeds3");

	}
	
	private void submitLive(String id) {
		System.out.println("Inside ReedFeeds4");
		// Live-score request for an ID, set up the same way as submitData but with
		// LiveScoreHandler.
		LiveScoreHandler _request = new LiveScoreHandler(this,this);
		_request.performServerRequest(id);
		
		
		System.out.println("Inside ReedFeeds5");

	}


	public void ProcessResponse(MBSDataSet data)
	{
		System.out.println("Inside ReedFeeds1");
		// Nothing is stored or opened unless the data object is also a TrafficFineHandler.
		if(data instanceof TrafficFineHandler)
		{
			System.out.println("Inside ReedFeeds");
			Common.Disc = data.getDescriptions();
			Common.Disc_img = data.getBlack_Points();	
			Common.Disc_Date= data.getFines();
			Common.Disc_Breaf =data.getConfiscation();
			Common.Disc_Linkurl = data.getLinks();			
			// All five Common arrays must be in place before this start, because the next screen
			// reads them once in onCreate.
			startActivity(new Intent(KanPrabFeeds.this,KannadaPrabNews.class).putExtra("urls", rowid));
		}
		

	}
	public void ProcessResponse(MBSDataSetLive data)
	{
		System.out.println("Inside ReedFeeds111");
		// Only a LiveScoreHandler instance fills Disc, Disc_img and Disc_Date and opens LiveScores
		// with the data itself under "daa".
		if(data instanceof LiveScoreHandler)
		{
			System.out.println("Inside ReedFeeds123");
			Common.Disc = data.getTitle();
			Common.Disc_img = data.getLinks();
			Common.Disc_Date =data.getdescription();			
			startActivity(new Intent(KanPrabFeeds.this,LiveScores.class).putExtra("daa",data));
		}
		
		
	}

	public void ResponseReceived(MBSDataSetLive data) {
	
	}

	public void ResponseReceived(MBSDataEvent data) {
		
	}

	public void ResponseReceived(MBSDataNews data) {
		
	}
	
	
}
