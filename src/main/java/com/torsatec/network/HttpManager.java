package com.torsatec.network;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;

/**
 * Readies the java.net HTTP stack that BankProtocol's requests run on.
 */
public class HttpManager {

	/**
	 * Installs a process-wide cookie store, so that a document.location follow-up request sends
	 * the cookies that its first page set.
	 */
	public static void loadHttp() {
		// Only installs when no handler is set, so a second call keeps the existing store and its
		// cookies.
		if (CookieHandler.getDefault() == null) {
			CookieHandler.setDefault(new CookieManager(null, CookiePolicy.ACCEPT_ALL));
		}
	}
}
