/*
 * Checks the parsers on literal XML and on one fetched feed, plus two text helpers from
 * BankProtocol and Common. EventHandlers and NewsHandler are built straight from strings and read
 * back through their getters. EventHandlers is then used as a live request for BitNews's feed "3",
 * and the test waits until the listener's MBSDataEvent arrives.
 */
package com.torsatec;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.Intent;

import com.torsatec.config.Common;
import com.torsatec.data.EventHandlers;
import com.torsatec.data.MBSDataEvent;
import com.torsatec.data.MBSDataMedia;
import com.torsatec.data.MBSDataNews;
import com.torsatec.data.MBSDataSet;
import com.torsatec.data.MBSDataSetLive;
import com.torsatec.data.NewsHandler;
import com.torsatec.interfaces.BankProtocolListener;
import com.torsatec.network.BankProtocol;
import com.torsatec.tech.BitNews;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

/** The response parsers and the protocol's text helpers. */
@RunWith(RobolectricTestRunner.class)
public class ParsersTest {

	@Rule
	public final FeedFiles feeds = new FeedFiles();

	@Test
	public void parsersReadRssAndNewsTexts() throws Exception {
		// The second item has no link, so getBlack_Points keeps its slot with "" and stays aligned
		// with getDescriptions.
		EventHandlers rss = new EventHandlers("<rss><channel>"
				+ "<item><title>One</title><link>http://a.test/1</link></item>"
				+ "<item><title>Two</title></item></channel></rss>");
		assertArrayEquals(new String[] { "One", "Two" }, rss.getDescriptions());
		assertArrayEquals(new String[] { "http://a.test/1", "" }, rss.getBlack_Points());

		// NewsHandler maps newsArticle, IMAGE_PATH, ARTICAL_DATE, ARTICAL_BODY and newsURL to the
		// five getters checked below.
		NewsHandler news = new NewsHandler("<NewsList><News><newsArticle>Title</newsArticle>"
				+ "<IMAGE_PATH>img.png</IMAGE_PATH><ARTICAL_DATE>12/12/2026</ARTICAL_DATE>"
				+ "<ARTICAL_BODY>Body</ARTICAL_BODY><newsURL>http://n.test/1</newsURL></News></NewsList>");
		assertArrayEquals(new String[] { "Title" }, news.getDescriptions());
		assertArrayEquals(new String[] { "img.png" }, news.getBlack_Points());
		assertArrayEquals(new String[] { "12/12/2026" }, news.getFines());
		assertArrayEquals(new String[] { "Body" }, news.getConfiscation());
		assertArrayEquals(new String[] { "http://n.test/1" }, news.getnewsUrl());

		String[] links = feeds.rss("http://feeds.feedburner.com/bit-tech/news", "Fetched");
		// The AtomicReference holds the response received by the listener so that waitFor can poll
		// it. Only the MBSDataEvent overload records anything.
		AtomicReference<MBSDataEvent> received = new AtomicReference<>();
		BankProtocolListener listener = new BankProtocolListener() {
			public void ResponseReceived(MBSDataEvent data) {
				received.set(data);
			}

			public void ResponseReceived(MBSDataSet data) {
			}

			public void ResponseReceived(MBSDataSetLive data) {
			}

			public void ResponseReceived(MBSDataNews data) {
			}
		};
		// Request "3" fetches the bit-tech news feed written above, so the event carries one title
		// and the one link FeedFiles returned.
		new EventHandlers(AppDriver.start(BitNews.class, new Intent()), listener).performServerRequest("3");
		AppDriver.waitFor(() -> received.get() != null);
		assertArrayEquals(new String[] { "Fetched" }, received.get().getDescriptions());
		assertArrayEquals(links, received.get().getBlack_Points());
	}

	@Test
	public void unreadableMediaFeedIsReportedNotDropped() {
		// An empty media response must surface as a RuntimeException rather than yielding an empty
		// result.
		assertThrows(RuntimeException.class, () -> new MBSDataMedia().ParseResponse(""));
	}

	@Test
	public void docLocationFollowUpAndLastNumbers() {
		// The URL between the quotes of document.location is returned as written, and "" is
		// returned when there is no such assignment.
		assertEquals("/dp/page.jsp?id=2",
				BankProtocol.getDocLocationUrl("<script>document.location=\"/dp/page.jsp?id=2\";</script>"));
		assertEquals("", BankProtocol.getDocLocationUrl("<html>no redirect</html>"));

		// getLastNumbers keeps the last 4 characters, and returns "" when the input is shorter
		// than the count asked for.
		assertEquals("1234", Common.getLastNumbers("4111111111111234", 4));
		assertEquals("", Common.getLastNumbers("12", 4));
	}
}
