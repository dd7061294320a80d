/*
 * Displays one page, whose address comes from the "urls" extra of the starting intent, in a
 * WebView below a share row. The list screens CricketNews and LiveScores start it with the URL of
 * the tapped row. onCreate reads the address, prepares the inherited form, then calls DisplayData.
 * DisplayData shows a progress dialog, loads the address, and relies on the inner client to close
 * the dialog. Back navigates through the WebView history before the base handling takes over.
 */
package com.torsatec;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class CricketDetails extends PoliceBaseActivity {
	private TextView _titleBar;
	private int textSize = 20;
	public MenuOption _menuManager;
	WebView webview;
	ProgressDialog mProgress;
	/**
	 * Set once in onCreate from the intent and used for both the page load and the share text.
	 */
	private String urlD;
	public Handler displayDataHandler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
		}
	};

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The screen is built by the base class, and the next lookup relies on it containing the
		// title bar.
		super.createDefaultView(savedInstanceState);
		_titleBar = (TextView) findViewById(R.id.TitleBar_TitleText);
		_menuManager = new MenuOption();
		_titleBar.setText("Details");
		Intent intent = getIntent();
		// The list screens put linkUrls[pos] here; the value is passed unchanged to loadUrl and to
		// the share intent.
		urlD= intent.getStringExtra("urls");
		System.out.println("URL:::"+urlD);
		TextView fldAnswer = new TextView(_self);
		Button fldAnswer1 = new Button(_self);
		TextView fldAnswer2 = new TextView(_self);
		// Must come before DisplayData, which adds its views to the inherited form.
		loadDefaultForm();
		DisplayData(fldAnswer, fldAnswer1, fldAnswer2);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		_menuManager.setMenu(this, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		_menuManager.onMenuClick(this, item);
		// Returning false lets the framework continue its default handling after the helper's
		// action.
		return false;
	}

	private void addImg() {
		LinearLayout layout = new LinearLayout(this);
		layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT));
		layout.setGravity(Gravity.CENTER_HORIZONTAL);
		// Replaces the gravity from the previous call, so the row is centred both vertically and
		// horizontally.
		layout.setGravity(Gravity.CENTER);
		layout.setOrientation(LinearLayout.HORIZONTAL);
		layout.setPadding(2, 2, 2, 60);
		form.setPadding(2, 2, 2, 60);
		// The share row is added first, so it comes before the WebView in the form.
		form.addView(layout);
		Button ImgFld = new Button(_self);
		TextView txtFld = new TextView(_self);
		txtFld.setText("Share This News:");
		txtFld.setTextSize(textSize);
		txtFld.setTextColor(Color.BLACK);
		ImgFld.setBackgroundResource(R.drawable.share);
		layout.addView(txtFld);
		layout.addView(ImgFld);
		form.bringChildToFront(layout);
		ImgFld.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {
				Intent sendIntent = new Intent(Intent.ACTION_SEND);
				sendIntent.setType("text/plain");
				sendIntent.putExtra(Intent.EXTRA_SUBJECT, "TechnoWorld-Android");
				// Shares the address that opened this screen, not any page reached later by
				// following links.
				sendIntent.putExtra(Intent.EXTRA_TEXT, urlD);
				startActivity(Intent.createChooser(sendIntent, "Share with"));
			}
		});
	}

	private void DisplayData(TextView fldAnswer, Button fldAnswer1,
			TextView fldAnswer2) {
		addImg();
		webview = new WebView(_self);
		webview.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT));
		webview.setBackgroundColor(Color.TRANSPARENT);
		// 0 asks the WebView to choose its default initial zoom.
		webview.setInitialScale(0);
		webview.getSettings();
		// onPageFinished dismisses this dialog, or onDestroy when the screen is left before that.
		mProgress = ProgressDialog.show(CricketDetails.this, "Loading!",
				"Please wait ...");

		webview.getSettings().setJavaScriptEnabled(true);
		webview.setVerticalScrollBarEnabled(false);
		webview.setHorizontalScrollBarEnabled(false);
		// The client closes the progress dialog and keeps link navigation in this view.
		webview.setWebViewClient(new myWebClient());

		webview.loadUrl(urlD);
		webview.requestFocus();
		form.addView(webview);
	}

	@Override
	protected void onDestroy() {
		// DisplayData always runs during onCreate, so mProgress has been assigned by this point.
		if (mProgress.isShowing()) {
			mProgress.dismiss();
		}
		super.onDestroy();
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean ret = true;
		// Back steps back through the WebView history while there is history. Once there is none,
		// the base class handles the key.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webview.canGoBack()) {
			webview.goBack();
			ret = true;
		} else {
			ret = super.onKeyDown(keyCode, event);
		}
		return ret;
	}

	public class myWebClient extends WebViewClient {
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);

		}

		@Override
		public void onPageFinished(WebView view, String url) {
			// Runs after each finished page load, so later loads find the dialog already closed
			// and skip the dismiss.
			if (mProgress.isShowing()) {
				mProgress.dismiss();
			}

		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {

			// Handling the load here and returning true keeps navigation inside the WebView.
			view.loadUrl(url);
			return true;
		}

	}

}
