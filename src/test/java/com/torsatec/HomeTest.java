/*
 * Drives MainActivity under Robolectric and checks where each of its controls leads. The carousel
 * test clicks the children in order, then calls handleClick for each position, because the two use
 * different orders. The blog test follows the blog button into BlogsPot and checks its WebView,
 * its loading dialog, its share chooser and its back handling. The two exit tests share
 * chooseExit, which opens the Exit confirmation, and differ only in the button they press.
 */
package com.torsatec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torsatec.controls.ArcView;
import com.torsatec.tech.BitNews;
import com.torsatec.tech.KanPrabFeeds;
import com.torsatec.tech.TechReedFeeds;
import com.torsatec.tech.VBNews;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

/** The home screen: its carousel, the blog button and the Exit menu. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

	/**
	 * Each test gets a fresh screen that has gone through create, start and resume, so no state
	 * carries over between tests.
	 */
	private static MainActivity home() {
		return AppDriver.start(MainActivity.class, new Intent());
	}

	@Test
	public void carouselItemsOpenTheirSourcesAndBackIsConsumed() throws Exception {
		MainActivity home = home();
		ArcView carousel = home.findViewById(R.id.carousel);
		// Child i must open screens[i]. AppDriver.next takes each started intent off the queue and
		// starts it, so the next click is not confused with the previous one.
		Class<?>[] screens = { BitNews.class, VBNews.class, TechReedFeeds.class, KanPrabFeeds.class, ReedFeeds.class };
		for (int i = 0; i < screens.length; i++) {
			carousel.getChildAt(i).performClick();
			assertEquals(screens[i], AppDriver.next(home).getClass());
		}
		// handleClick uses its own order, so position 0 opens ReedFeeds while child 0 opens
		// BitNews. Only the intent's class is checked here; the screen is not started.
		Class<?>[] byPosition = { ReedFeeds.class, TechReedFeeds.class, VBNews.class, KanPrabFeeds.class, BitNews.class };
		for (int i = 0; i < byPosition.length; i++) {
			home.handleClick(i);
			assertEquals(byPosition[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		}
		// A true return while the activity is not finishing shows that Back is swallowed on the
		// home screen rather than closing the app.
		assertTrue(home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertFalse(home.isFinishing());
	}

	@Test
	public void blogButtonOpensTheBlogPageWhichSharesItsUrl() throws Exception {
		MainActivity home = home();
		home.findViewById(R.id.btnFive).performClick();
		Activity blog = AppDriver.next(home);
		assertEquals(BlogsPot.class, blog.getClass());

		// The blog layout puts a form inside scrollContent; child 0 of the form is the share row
		// and child 1 is the WebView.
		ViewGroup form = (ViewGroup) ((LinearLayout) blog.findViewById(R.id.scrollContent)).getChildAt(0);
		ViewGroup shareRow = (ViewGroup) form.getChildAt(0);
		WebView page = (WebView) form.getChildAt(1);
		ShadowWebView shadowPage = shadowOf(page);
		assertEquals("http://alexmorgan-blog.example/", shadowPage.getLastLoadedUrl());
		// The shadow WebView loads nothing, so the test calls the client's onPageFinished itself
		// and expects that to dismiss the progress dialog shown at load time.
		ProgressDialog loading = (ProgressDialog) ShadowDialog.getLatestDialog();
		assertTrue(loading.isShowing());
		shadowPage.getWebViewClient().onPageFinished(page, shadowPage.getLastLoadedUrl());
		assertFalse(loading.isShowing());

		assertEquals("Share This News:", ((TextView) shareRow.getChildAt(0)).getText().toString());
		shareRow.getChildAt(1).performClick();
		// Share wraps a text/plain ACTION_SEND, whose text is the loaded URL, in an ACTION_CHOOSER
		// intent.
		Intent chooser = shadowOf(blog).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertEquals("http://alexmorgan-blog.example/", send.getStringExtra(Intent.EXTRA_TEXT));

		// Two history entries give the WebView a page to go back to, so Back must call goBack
		// exactly once and leave the activity open.
		shadowPage.pushEntryToHistory("http://alexmorgan-blog.example/");
		shadowPage.pushEntryToHistory("http://alexmorgan-blog.example/post");
		blog.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(1, shadowPage.getGoBackInvocations());
		assertFalse(blog.isFinishing());
	}

	/**
	 * The menu is built with RoboMenu and the Exit item is selected by hand. The alert is awaited
	 * because it might appear only after the looper runs.
	 */
	private static AlertDialog chooseExit(MainActivity home) {
		RoboMenu menu = new RoboMenu(home);
		home.onCreateOptionsMenu(menu);
		assertEquals("Exit", menu.findItem(R.id.itemSignout).getTitle().toString());
		home.onOptionsItemSelected(menu.findItem(R.id.itemSignout));
		AppDriver.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Do you want to exit?", shadowOf(ask).getMessage().toString());
		return ask;
	}

	@Test
	public void exitWithOkRestartsIntoAClosingHomeScreen() throws Exception {
		MainActivity home = home();
		// On OK, home finishes and queues a restart with FLAG_ACTIVITY_CLEAR_TOP; the screen that
		// restart opens is expected to be finishing as soon as it is set up.
		chooseExit(home).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		AppDriver.waitFor(home::isFinishing);
		Intent restart = shadowOf(home).peekNextStartedActivity();
		assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
		assertTrue(AppDriver.next(home).isFinishing());
	}

	@Test
	public void exitWithNoKeepsTheScreen() {
		MainActivity home = home();
		AlertDialog ask = chooseExit(home);
		// On No, the dialog closes, home keeps running and no activity is started.
		ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		AppDriver.waitFor(() -> !ask.isShowing());
		assertFalse(home.isFinishing());
		assertEquals(null, shadowOf(home).getNextStartedActivity());
	}
}
