/*
 * Shows a fixed blog address in a WebView, below a row with a share button, on the form the base
 * activity provides. onCreate sets the title and menu helper, prepares the default form, then
 * calls DisplayData, which adds the share row before the WebView. A modal progress dialog is
 * opened before loading and closed by the inner client when a page finishes. Links followed inside
 * the page stay in the same WebView, and the Back key walks its history before leaving the screen.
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

public class BlogsPot extends PoliceBaseActivity {
	private TextView _titleBar;
	private int textSize = 20;
	public MenuOption _menuManager;
	WebView webview;
	ProgressDialog mProgress;
	/**
	 * The page loaded in DisplayData and the text sent by the share button both come from this one
	 * field, which is never reassigned.
	 */
	private String urlD="http://alexmorgan-blog.example/";
	public Handler displayDataHandler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
		}
	};

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The base class builds the screen here, and the title bar looked up on the next line must
		// already be part of that view.
		super.createDefaultView(savedInstanceState);
		_titleBar = (TextView) findViewById(R.id.TitleBar_TitleText);
		_menuManager = new MenuOption();
		_titleBar.setText("Blog: Alex Morgan");
		System.out.println("URL:::"+urlD);
		TextView fldAnswer = new TextView(_self);
		Button fldAnswer1 = new Button(_self);
		TextView fldAnswer2 = new TextView(_self);
		// Runs before DisplayData, whose share row and WebView are both added to the inherited
		// form.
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
		// Returns false even after the helper has acted, so the framework still runs its default
		// handling for the item.
		return false;
	}
	private void addImg() {
		LinearLayout layout = new LinearLayout(this);
		layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT));
		layout.setGravity(Gravity.CENTER_HORIZONTAL);
		// setGravity replaces the previous value, so this call overrides the horizontal-only
		// gravity set just above and the row is centred on both axes.
		layout.setGravity(Gravity.CENTER);
		layout.setOrientation(LinearLayout.HORIZONTAL);
		// The 60-pixel bottom padding is applied to both the row and the whole form.
		layout.setPadding(2, 2, 2, 60);
		form.setPadding(2, 2, 2, 60);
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
				// The shared text is always the starting address, even after the user has followed
				// links to other pages.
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
		// A scale of 0 leaves the initial zoom to the WebView's default.
		webview.setInitialScale(0);
		webview.getSettings();
		// onPageFinished dismisses the dialog, or onDestroy when the screen is left before that.
		mProgress = ProgressDialog.show(BlogsPot.this, "Loading!",
				"Please wait ...");

		webview.getSettings().setJavaScriptEnabled(true);
		webview.setVerticalScrollBarEnabled(false);
		webview.setHorizontalScrollBarEnabled(false);
		// This client dismisses the dialog when a page finishes and keeps link navigation inside
		// this view.
		webview.setWebViewClient(new myWebClient());

		webview.loadUrl(urlD);
		webview.requestFocus();
		// The WebView is added after the share row, so it follows that row in the form.
		form.addView(webview);
	}

	@Override
	protected void onDestroy() {
		// mProgress is set in DisplayData, which onCreate always calls, so this check only needs
		// to test whether the dialog is still visible.
		if (mProgress.isShowing()) {
			mProgress.dismiss();
		}
		super.onDestroy();
	}

	/**
	 * Back with history available goes back one page in the WebView and consumes the key. Any
	 * other key, or Back on the first page, goes to the base handling.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean ret = true;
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
			// This callback fires for every finished page, including later navigations, so the
			// visibility check makes repeat calls do nothing.
			if (mProgress.isShowing()) {
				mProgress.dismiss();
			}

		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {

			// Loading the link here and returning true keeps every clicked link inside this
			// WebView instead of handing it to another app.
			view.loadUrl(url);
			return true;
		}

	}

}
