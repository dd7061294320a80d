package com.torsatec;

import com.sun.net.httpserver.HttpServer;

import org.junit.rules.ExternalResource;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.nio.file.Files;

import stubs.FeedServer;

/**
 * Runs the stand-in feed server over a folder of feed files that a test writes, with the app's
 * proxy setting pointed at it.
 */
class FeedFiles extends ExternalResource {

	private File folder;
	private HttpServer server;

	@Override
	protected void before() throws IOException {
		// A fresh folder per test, so feeds written by one test never answer another.
		folder = Files.createTempDirectory("feeds").toFile();
		// Port 0 takes any free port; the real one is read back for the proxy setting.
		server = FeedServer.start(0, folder);
		// JVM-wide: every plain http URL the app opens goes through the server, which answers by
		// host and path.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
	}

	@Override
	protected void after() {
		// Cleared so that later tests don't send requests to the stopped server.
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
		server.stop(0);
	}

	/** Serves an RSS feed at the URL with one item per title; returns the items' links. */
	String[] rss(String url, String... titles) throws IOException {
		URI uri = URI.create(url);
		String[] links = new String[titles.length];
		StringBuilder items = new StringBuilder();
		for (int i = 0; i < titles.length; i++) {
			links[i] = "http://" + uri.getHost() + "/story/" + (i + 1);
			// Titles go in unescaped, so a title with markup makes the feed unreadable XML.
			items.append("<item><title>").append(titles[i]).append("</title><guid>").append(links[i])
					.append("</guid><pubDate>Sat, 12 Dec 2026 08:00:00 GMT</pubDate><description>About ")
					.append(titles[i]).append("</description><link>").append(links[i]).append("</link></item>");
		}
		// Same folder/host/path lookup as the server; writing the same URL again replaces the
		// feed.
		File file = new File(new File(folder, uri.getHost()), uri.getPath());
		file.getParentFile().mkdirs();
		Files.writeString(file.toPath(), "<?xml version=\"1.0\"?><rss><channel>" + items + "</channel></rss>");
		return links;
	}
}
