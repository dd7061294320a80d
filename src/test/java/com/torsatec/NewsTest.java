/*
 * Serves RSS files through FeedFiles and follows each source screen's category list to its
 * headline list and article page. tapCategory and alertEndingRequest wait out the busy dialog and
 * then check that the request flag is clear and that the dialog's frame timer is cancelled. The
 * failure tests reach the error alerts three ways: a missing feed file (a 404), no active network,
 * and malformed XML. The remaining tests cover dismissing a page's loading dialog when the page is
 * destroyed, and the offline layout of a headline list.
 */
package com.torsatec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.torsatec.data.LiveScoreHandler;
import com.torsatec.network.BankProtocol;
import com.torsatec.tech.BitNews;
import com.torsatec.tech.KanPrabFeeds;
import com.torsatec.tech.KannadaPrabNews;
import com.torsatec.tech.TechNews;
import com.torsatec.tech.TechReedFeeds;
import com.torsatec.tech.VBNews;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Timer;
import java.util.TimerTask;

/** The five sources' category screens, their headline lists and the article page. */
@RunWith(RobolectricTestRunner.class)
public class NewsTest {

	@Rule
	public final FeedFiles feeds = new FeedFiles();

	/** Taps a category row and returns the screen that its feed opens. */
	private static Activity tapCategory(PoliceBaseActivity sources, int row) throws Exception {
		ListView categories = sources.findViewById(R.id.list_txt_arrow);
		shadowOf(categories).performItemClick(row);
		// The busy dialog must already be showing when the click returns, before the fetch
		// completes.
		assertTrue("busy dialog", sources.alertDialog1.isShowing());
		Activity headlines = AppDriver.next(sources);
		AppDriver.waitFor(() -> !sources.alertDialog1.isShowing());
		// BankProtocol.isRequestBlocked is static, so a request that leaves it set would block the
		// next test's request.
		assertFalse(BankProtocol.isRequestBlocked);
		assertCancelled(sources.timer);
		return headlines;
	}

	/**
	 * Timer.schedule throws IllegalStateException once a timer is cancelled, so reaching fail
	 * means the timer is still live.
	 */
	private static void assertCancelled(Timer frames) {
		try {
			frames.schedule(new TimerTask() {
				public void run() {
				}
			}, 0);
			fail("the busy dialog's frame timer outlives it");
		} catch (IllegalStateException cancelled) {
		}
	}

	@Test
	public void aSecondBusyDialogClosesTheFirstWithItsFrameTimer() {
		// Calling ShowBusyDialog twice must dismiss the first dialog and cancel its timer before
		// the new ones replace alertDialog1 and timer.
		ReedFeeds screen = AppDriver.start(ReedFeeds.class, new Intent());
		screen.ShowBusyDialog();
		AlertDialog first = screen.alertDialog1;
		Timer frames = screen.timer;
		screen.ShowBusyDialog();
		assertFalse(first.isShowing());
		assertCancelled(frames);
		assertTrue(screen.alertDialog1.isShowing());
	}

	@Test
	public void eachSourceFetchesTheTappedCategoryIntoItsHeadlineList() throws Exception {
		// Each row gives the source screen, the category row to tap, the feed URL that row
		// fetches, and the headline screen expected to open.
		Object[][] sources = {
				{ ReedFeeds.class, 2, "http://gadgets.ndtv.com/rss/internet/news", CricketNews.class },
				{ BitNews.class, 1, "http://feeds.feedburner.com/bit-tech/articles", KannadaPrabNews.class },
				{ KanPrabFeeds.class, 6, "http://feeds.feedburner.com/sivcnews", KannadaPrabNews.class },
				{ TechReedFeeds.class, 9, "http://www.zdnet.com/topic-android/rss.xml", TechNews.class },
				{ VBNews.class, 8, "http://news.cnet.com/8300-1001_3-92.xml", KannadaPrabNews.class } };
		for (Object[] source : sources) {
			String[] links = feeds.rss((String) source[2], "First of " + source[2], "Second of " + source[2]);
			PoliceBaseActivity screen = (PoliceBaseActivity) AppDriver.start(
					((Class<?>) source[0]).asSubclass(Activity.class), new Intent());
			Activity headlines = tapCategory(screen, (Integer) source[1]);
			assertEquals(source[3], headlines.getClass());
			AppDriver.assertHeadlines(headlines, "First of " + source[2], "Second of " + source[2]);
			// TechNews appends "&section=4&menuid=10" to the link, so its expected URL is links[1]
			// with that suffix added.
			String suffix = headlines instanceof TechNews ? "&section=4&menuid=10" : "";
			assertEquals(links[1] + suffix, AppDriver.tapHeadline(headlines, 1).getStringExtra("urls"));
		}
	}

	@Test
	public void headlineOpensItsArticleWithTheShareRow() throws Exception {
		String[] links = feeds.rss("http://gadgets.ndtv.com/rss/news", "Phones", "Laptops");
		Activity headlines = tapCategory(AppDriver.start(ReedFeeds.class, new Intent()), 0);
		// The intent from tapHeadline is used to start CricketDetails, so the article gets the
		// same "urls" extra that a real tap would pass.
		Activity article = AppDriver.start(CricketDetails.class, AppDriver.tapHeadline(headlines, 0));
		assertEquals("Details", ((TextView) article.findViewById(R.id.TitleBar_TitleText)).getText().toString());
		ViewGroup form = (ViewGroup) ((ViewGroup) article.findViewById(R.id.scrollContent)).getChildAt(0);
		assertEquals(links[0], shadowOf((WebView) form.getChildAt(1)).getLastLoadedUrl());
		((ViewGroup) form.getChildAt(0)).getChildAt(1).performClick();
		Intent send = shadowOf(article).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(links[0], send.getStringExtra(Intent.EXTRA_TEXT));
	}

	private static void goOffline() {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network is taken as offline by the checks the app makes before a request.
		shadowOf(cm).setActiveNetworkInfo(null);
	}

	/** Taps a category whose request fails and returns the alert that it ends in. */
	private static String failedRequestAlert(PoliceBaseActivity sources) {
		shadowOf((ListView) sources.findViewById(R.id.list_txt_arrow)).performItemClick(0);
		return alertEndingRequest(sources);
	}

	/** Waits for the request that the screen started to end in an alert, and returns its text. */
	private static String alertEndingRequest(PoliceBaseActivity sources) {
		AlertDialog busy = sources.alertDialog1;
		// The request is over once the latest alert is no longer the busy dialog and the busy
		// dialog has closed; no screen may have been started.
		AppDriver.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != busy && !busy.isShowing());
		assertFalse(BankProtocol.isRequestBlocked);
		assertEquals(null, shadowOf(sources).getNextStartedActivity());
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	@Test
	public void failedRequestsAlertAndCloseTheBusyDialog() {
		// No feed file exists for BitNews row 0, so the server answers 404 and the generic failure
		// alert is expected.
		String notFound = failedRequestAlert(AppDriver.start(BitNews.class, new Intent()));
		assertTrue(notFound, notFound.startsWith("Sorry, we are currently unable to process your request."));
		goOffline();
		String offline = failedRequestAlert(AppDriver.start(VBNews.class, new Intent()));
		assertTrue(offline, offline.startsWith("Sorry, we are unable to detect the Internet connection"));
	}

	@Test
	public void unreadableFeedsAlertInsteadOfOpeningTheirList() throws Exception {
		// The title is written into the XML unescaped, so "<b>" is never closed and both feeds
		// fail to parse.
		feeds.rss("http://gadgets.ndtv.com/rss/news", "Unclosed <b>");
		feeds.rss("http://www.espncricinfo.com/rss/livescores.xml", "Unclosed <b>");
		ReedFeeds reedFeeds = AppDriver.start(ReedFeeds.class, new Intent());
		String news = failedRequestAlert(reedFeeds);
		assertTrue(news, news.startsWith("Sorry, we are currently unable to process your request."));
		// The live-score request runs on the same ReedFeeds screen and must end in the same alert
		// instead of opening LiveScores.
		new LiveScoreHandler(reedFeeds, reedFeeds).performServerRequest("1");
		String live = alertEndingRequest(reedFeeds);
		assertTrue(live, live.startsWith("Sorry, we are currently unable to process your request."));
	}

	@Test
	public void leavingAPageBeforeItLoadsClosesItsLoadingDialog() {
		// Both pages get a "urls" extra, and destroying them before onPageFinished must still
		// dismiss the loading dialog.
		for (Class<? extends Activity> screen : Arrays.asList(BlogsPot.class, CricketDetails.class)) {
			ActivityController<? extends Activity> page = Robolectric.buildActivity(screen,
					new Intent().putExtra("urls", "http://gadgets.ndtv.com/story/1")).setup();
			Dialog loading = ShadowDialog.getLatestDialog();
			assertTrue(loading.isShowing());
			page.pause().stop().destroy();
			assertFalse(loading.isShowing());
		}
	}

	@Test
	public void headlineListOfflineShowsTheOfflineLayout() {
		goOffline();
		Activity headlines = AppDriver.start(CricketNews.class, new Intent());
		// Offline, the headline screen shows a layout without R.id.list, and its first visible
		// text is the no-connection message.
		assertEquals(null, headlines.findViewById(R.id.list));
		assertTrue(AppDriver.visibleTexts(headlines).get(0).startsWith("No Internet connection"));
	}
}
