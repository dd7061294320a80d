/*
 * Serves RSS files through FeedFiles and checks the live-score path and the two list screens that
 * read the shared Common arrays. The first test asks LiveScoreHandler for the live feed on behalf
 * of ReedFeeds and follows the result into LiveScores. The second fills Common.Disc and
 * Common.Disc_Linkurl directly and starts BitNewsFeeds and VBFeeds by class-name intent.
 */
package com.torsatec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.torsatec.config.Common;
import com.torsatec.data.LiveScoreHandler;
import com.torsatec.tech.BitNewsFeeds;
import com.torsatec.tech.VBFeeds;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Live scores from ReedFeeds, and the two list screens that start by intent. */
@RunWith(RobolectricTestRunner.class)
public class LiveScoresTest {

	@Rule
	public final FeedFiles feeds = new FeedFiles();

	@Test
	public void liveScoresFromReedFeedsListTheLiveFeedAndOpenAnItem() throws Exception {
		String[] links = feeds.rss("http://www.espncricinfo.com/rss/livescores.xml", "India v Australia", "England v Pakistan");
		ReedFeeds reedFeeds = AppDriver.start(ReedFeeds.class, new Intent());
		// As ReedFeeds.submitLive asks for them.
		new LiveScoreHandler(reedFeeds, reedFeeds).performServerRequest("1");
		Activity live = AppDriver.next(reedFeeds);
		assertEquals(LiveScores.class, live.getClass());
		AppDriver.assertHeadlines(live, "India v Australia", "England v Pakistan");
		// Tapping row 1 must carry the second item's link in the "urls" extra of the article
		// intent.
		assertEquals(links[1], AppDriver.tapHeadline(live, 1).getStringExtra("urls"));
	}

	@Test
	public void bitNewsFeedsAndVBFeedsStartByIntentAndListCommonsItems() {
		// These screens list whatever is in the static Common arrays; setting the arrays here
		// replaces any feed fetch and persists for later tests in the same process.
		Common.Disc = new String[] { "Chips", "Screens" };
		Common.Disc_Linkurl = new String[] { "http://example.test/1", "http://example.test/2" };
		for (Class<? extends Activity> screen : java.util.Arrays.asList(BitNewsFeeds.class, VBFeeds.class)) {
			Intent intent = new Intent().setClassName("com.torsatec", screen.getName());
			// A non-null resolve shows that the manifest declares the screen under the
			// com.torsatec package.
			assertNotNull(RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0));
			Activity list = AppDriver.start(screen, intent);
			AppDriver.assertHeadlines(list, "Chips", "Screens");
			assertEquals("http://example.test/2", AppDriver.tapHeadline(list, 1).getStringExtra("urls"));
		}
	}
}
