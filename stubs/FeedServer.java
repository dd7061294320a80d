/*
 * Stand-in for the news feed servers (gadgets.ndtv.com, feeds.feedburner.com, zdnet, cnet,
 * espncricinfo, ...), which can't be reached here. It is an HTTP proxy that answers every
 * request from a folder of feed files: the absolute URL's host and path name the file
 * (FOLDER/host/path, the query dropped; a path ending in "/" names FOLDER/host/path/index),
 * and a missing file is a 404. Point the app at it with http.proxyHost / http.proxyPort.
 *
 * Run alone: java stubs/FeedServer.java PORT FOLDER
 */
package stubs;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.file.Files;

public class FeedServer {

	public static HttpServer start(int port, File folder) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", exchange -> {
			URI uri = exchange.getRequestURI();
			String path = uri.getPath().endsWith("/") ? uri.getPath() + "index" : uri.getPath();
			File file = new File(new File(folder, String.valueOf(uri.getHost())), path);
			byte[] body = file.isFile() ? Files.readAllBytes(file.toPath()) : "Not found".getBytes();
			exchange.getResponseHeaders().set("Content-Type", file.isFile() ? "text/xml" : "text/plain");
			exchange.sendResponseHeaders(file.isFile() ? 200 : 404, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
		return server;
	}

	public static void main(String[] args) throws IOException {
		HttpServer server = start(Integer.parseInt(args[0]), new File(args[1]));
		System.out.println("Feed server on 127.0.0.1:" + server.getAddress().getPort() + ", serving " + args[1]);
	}
}
