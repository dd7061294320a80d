/*
 * Downloads remote feed text over HTTP and hands the raw body to a listener. The two public entry
 * points taking a Context store the calling activity in the static act, choose a fetch method by
 * that activity's class name, run the fetch inside a BusyDialogWorkerThread started from a second
 * thread, show a busy dialog, and send a close message to the activity's progressCloseHandler when
 * the work ends. Each fetch method checks connectivity with isOnline, builds a URL (several from
 * _serviceid, written into the shared Common.CountryURL), reads the whole body into _response and
 * returns whether it succeeded, showing an alert on failure. The news and event fetches also
 * follow document.location redirects through PostData and getDocLocationUrl. act must be assigned
 * before any fetch runs, because isOnline and every alert go through it.
 */
package com.torsatec.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.torsatec.PoliceBaseActivity;
import com.torsatec.config.Common;
import com.torsatec.interfaces.HttpResponseListener;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpPost;

/**
 * Each instance carries its own service id and last response, but the activity reference and the
 * request flag are static, so all instances share them and the most recent entry-point call
 * decides which activity receives alerts and answers connectivity checks.
 */
public class BankProtocol {

	private HttpPost request;
	private static final String url =	"http://www.finesfeed.example/fineslist_eng.xml";
	
	private String _result;
	public final RequestParameters Parameters = new RequestParameters();
	/**
	 * Set once in the constructor. Each Submit variant maps its own range of ids to URLs, and an
	 * id outside that range assigns nothing, so Common.CountryURL keeps whatever value an earlier
	 * call left there.
	 */
	private int _serviceid = 0;
	/**
	 * Body of the last successful fetch. It is what getResponse returns and what listeners
	 * receive. Failed fetches do not touch it, so it can still hold an older response.
	 */
	private String _response;
	/**
	 * Static and overwritten by every call to Submit(Context, ...) or SubmitLives, so a later call
	 * from another activity redirects alerts, dialogs and connectivity checks for every instance.
	 */
	private static PoliceBaseActivity act;
	private boolean _online = false;
	/**
	 * True from the start of a worker's execute until its work and alerts are done, then reset to
	 * false whatever the outcome.
	 */
	public static boolean isRequestBlocked = false;
	
	private static final String param = "010";
	private static final String appid = "7";
	
	public BankProtocol(int serviceid){
		request = new HttpPost(url);
		_serviceid = serviceid;
	}
	/**
	 * Maps service ids 1 to 13 to thirteen feed URLs, downloads the chosen one and keeps the text
	 * in _response. It returns false after an alert when offline or on any exception, and true
	 * only once the whole body has been read.
	 */
	public boolean Submit() 
	{
		boolean success =  false;
		// isOnline reads the static act, so this line fails unless an entry point has already
		// assigned the activity.
		_online=isOnline();
		if(!_online){
			act.DisplayAlert("Sorry, we are unable to detect the Internet connection on your mobile. Please check your data package/wifi settings.");
			return success;
		}
		else{
			Log.v("network status",""+_online);
			try {
				
				// The choice is stored in the static Common.CountryURL rather than a local
				// variable, so it stays there after the call and is shared with every other fetch
				// method that reads that field.
				if(_serviceid == 3){
					Common.CountryURL = "http://gadgets.ndtv.com/rss/internet/news";
				}else if(_serviceid == 4){
					Common.CountryURL = "http://gadgets.ndtv.com/rss/games/news";
				}else if(_serviceid == 5){
					Common.CountryURL = "http://gadgets.ndtv.com/rss/tablets/news";
				}else if(_serviceid == 6){
					Common.CountryURL = "http://gadgets.ndtv.com/rss/laptops/news";
				}else if(_serviceid == 7){
					Common.CountryURL = "http://gadgets.ndtv.com/rss/apps/news";
				}else if(_serviceid == 8){
					Common.CountryURL = "http://gadgets.ndtv.com/rss/social/news";
				}else if(_serviceid == 9){
					Common.CountryURL = "http://gadgets.ndtv.com/rss/cameras/news";
				}else if(_serviceid == 10){
					Common.CountryURL = "http://gadgets.ndtv.com/rss/android/news";
				}else if(_serviceid == 11){
					Common.CountryURL = "http://gadgets.ndtv.com/rss/apple/news";
				}else if(_serviceid == 12){
					Common.CountryURL = "http://gadgets.ndtv.com/rss/blackberry/news";
				}else if(_serviceid == 13){
					Common.CountryURL = "http://gadgets.ndtv.com/rss/microsoft/news";
				}else if(_serviceid == 1){
					Common.CountryURL = "http://gadgets.ndtv.com/rss/news";
				}else if(_serviceid == 2){
					Common.CountryURL = "http://gadgets.ndtv.com/rss/mobiles/news";
				}
				// Both branches build the same URL, so Common.selectedLang does not change what is
				// fetched here.
				URL xmlUrl = Common.selectedLang==0? new URL(Common.CountryURL): new URL(Common.CountryURL);
				InputStream in = xmlUrl.openStream();
				
				// InputStreamReader without a charset decodes with the platform default charset.
				BufferedReader rd = new BufferedReader(new InputStreamReader(in));
				StringBuffer response = new StringBuffer();

				String line;
				// readLine strips line terminators and each line is re-terminated with a carriage
				// return, so a body "a\nb\nc" is stored as "a\rb\rc\r".
				while ((line = rd.readLine()) != null) { 
					response.append(line); 
					response.append('\r');
				}

				// Reached only after the stream has been read to the end, so a partial read never
				// replaces the previous response.
				_response=response.toString();
				success =true;
				return success;
			}

			catch (ClientProtocolException e) {
				act.DisplayAlert("Sorry, we are currently unable to process your request.  Please try again later.");
			} catch (IOException e) {
				act.DisplayAlert("Sorry, we are currently unable to process your request.  Please try again later.");
				
			} catch (Exception e) {
				act.DisplayAlert("Sorry, we are currently unable to process your request.  Please try again later.");
				
			}
			
			return success;
		}
		
	}

	/**
	 * Same connectivity check, read loop and failure handling as Submit(), but with its own
	 * mapping of ids 1 to 9 to feed URLs.
	 */
	public boolean SubmitKannadaPraba() 
	{
		boolean success =  false;
		_online=isOnline();
		if(!_online){
			act.DisplayAlert("Sorry, we are unable to detect the Internet connection on your mobile. Please check your data package/wifi settings.");
			
			return success;
		}
		else{
			Log.v("network status",""+_online);
			try {

				// Ids outside 1 to 9 leave Common.CountryURL unchanged, so the URL last chosen by
				// any fetch method is downloaded again.
				if(_serviceid == 1){
					Common.CountryURL = "http://feeds.feedburner.com/sitechnews?format=xml";
				}else if(_serviceid == 2){
					Common.CountryURL = "http://feeds.feedburner.com/si-enterpriseit?format=xml";
				}else if(_serviceid == 3){
					Common.CountryURL = "http://feeds.feedburner.com/si-techproduct?format=xml";
				}else if(_serviceid == 4){
					Common.CountryURL = "http://feeds.feedburner.com/si-blogs-entrepreneurship?format=xml";
				}else if(_serviceid == 5){
					Common.CountryURL = "http://feeds.feedburner.com/si-career?format=xml";
				}else if(_serviceid == 6){
					Common.CountryURL = "http://feeds.feedburner.com/si-blogs-technology?format=xml";
				}else if(_serviceid == 7){
					Common.CountryURL = "http://feeds.feedburner.com/sivcnews?format=xml";
				}else if(_serviceid == 8){
					Common.CountryURL = "http://feeds.feedburner.com/academicblogs?format=xml";
				}else if(_serviceid == 9){
					Common.CountryURL = "http://feeds.feedburner.com/si-blogs-miscellaneous?format=xml";
				}
					
				URL xmlUrl = Common.selectedLang==0? new URL(Common.CountryURL): new URL(Common.CountryURL);
				InputStream in = xmlUrl.openStream();
				
				BufferedReader rd = new BufferedReader(new InputStreamReader(in));
				StringBuffer response = new StringBuffer();

				String line;
				while ((line = rd.readLine()) != null) { 
					response.append(line); 
					response.append('\r');
				}

				_response=response.toString();
				success =true;
				return success;
			}

			catch (ClientProtocolException e) {
				act.DisplayAlert("Sorry, we are currently unable to process your request.  Please try again later.");
			} catch (IOException e) {
				act.DisplayAlert("Sorry, we are currently unable to process your request.  Please try again later.");
				
			} catch (Exception e) {
				act.DisplayAlert("Sorry, we are currently unable to process your request.  Please try again later.");
				
			}
			
			return success;
		}
		
	}
	
	/**
	 * Maps ids 1 to 9 to another set of feed URLs. Ids 4 and 8 resolve to the same address.
	 * Reading and failure handling match Submit().
	 */
	public boolean SubmitVB() 
	{
		boolean success =  false;
		_online=isOnline();
		if(!_online){
			act.DisplayAlert("Sorry, we are unable to detect the Internet connection on your mobile. Please check your data package/wifi settings.");
			
			return success;
		}
		else{
			Log.v("network status",""+_online);
			try {

				if(_serviceid == 1){
					Common.CountryURL = "http://feeds.feedburner.com/cnet/tcoc?format=xml";
				}else if(_serviceid == 2){
					Common.CountryURL = "http://feeds.feedburner.com/cnet/UTyZ?format=xml";
				}else if(_serviceid == 3){
					Common.CountryURL = "http://news.cnet.com/8300-13579_3-37.xml";
				}else if(_serviceid == 4){
					Common.CountryURL = "http://www.cnet.com/8300-13553_1-32.xml";
				}else if(_serviceid == 5){
					Common.CountryURL = "http://news.cnet.com/8300-1023_3-93.xml";
				}else if(_serviceid == 6){
					Common.CountryURL = "http://feeds.feedburner.com/cnet/kVSP?format=xml";
				}else if(_serviceid == 7){
					Common.CountryURL = "http://news.cnet.com/8300-10805_3-75.xml";
				}else if(_serviceid == 8){
					Common.CountryURL = "http://www.cnet.com/8300-13553_1-32.xml";
				}else if(_serviceid == 9){
					Common.CountryURL = "http://news.cnet.com/8300-1001_3-92.xml";
				}
					
				URL xmlUrl = Common.selectedLang==0? new URL(Common.CountryURL): new URL(Common.CountryURL);
				InputStream in = xmlUrl.openStream();
				
				BufferedReader rd = new BufferedReader(new InputStreamReader(in));
				StringBuffer response = new StringBuffer();

				String line;
				while ((line = rd.readLine()) != null) { 
					response.append(line); 
					response.append('\r');
				}

				_response=response.toString();
				success =true;
				return success;
			}

			catch (ClientProtocolException e) {
				act.DisplayAlert("Sorry, we are currently unable to process your request.  Please try again later.");
			} catch (IOException e) {
				act.DisplayAlert("Sorry, we are currently unable to process your request.  Please try again later.");
				
			} catch (Exception e) {
				act.DisplayAlert("Sorry, we are currently unable to process your request.  Please try again later.");
				
			}
			
			return success;
		}
		
	}
	
	/**
	 * Maps ids 1 to 9 to another group of feeds through Common.CountryURL, with the same reading
	 * and alert handling as Submit().
	 */
	public boolean SubmitBit() 
	{
		boolean success =  false;
		_online=isOnline();
		if(!_online){
			act.DisplayAlert("Sorry, we are unable to detect the Internet connection on your mobile. Please check your data package/wifi settings.");
			
			return success;
		}
		else{
			Log.v("network status",""+_online);
			try {

				if(_serviceid == 1){
					Common.CountryURL = "http://feeds.feedburner.com/bit-tech/all?format=xml";
				}else if(_serviceid == 2){
					Common.CountryURL = "http://feeds.feedburner.com/bit-tech/articles?format=xml";
				}else if(_serviceid == 3){
					Common.CountryURL = "http://feeds.feedburner.com/bit-tech/news?format=xml";
				}else if(_serviceid == 4){
					Common.CountryURL = "http://feeds.feedburner.com/bit-tech/hardware?format=xml";
				}else if(_serviceid == 5){
					Common.CountryURL = "http://feeds.feedburner.com/bit-tech/modding?format=xml";
				}else if(_serviceid == 6){
					Common.CountryURL = "http://feeds.feedburner.com/bit-tech/gaming?format=xml";
				}else if(_serviceid == 7){
					Common.CountryURL = "http://feeds.feedburner.com/bit-tech/bits?format=xml";
				}else if(_serviceid == 8){
					Common.CountryURL = "http://feeds.feedburner.com/bit-tech/columns?format=xml";
				}else if(_serviceid == 9){
					Common.CountryURL = "http://feeds.feedburner.com/bit-tech/blog?format=xml";
				}
					
				URL xmlUrl = Common.selectedLang==0? new URL(Common.CountryURL): new URL(Common.CountryURL);
				InputStream in = xmlUrl.openStream();
				
				BufferedReader rd = new BufferedReader(new InputStreamReader(in));
				StringBuffer response = new StringBuffer();

				String line;
				while ((line = rd.readLine()) != null) { 
					response.append(line); 
					response.append('\r');
				}

				_response=response.toString();
				success =true;
				return success;
			}

			catch (ClientProtocolException e) {
				act.DisplayAlert("Sorry, we are currently unable to process your request.  Please try again later.");
			} catch (IOException e) {
				act.DisplayAlert("Sorry, we are currently unable to process your request.  Please try again later.");
				
			} catch (Exception e) {
				act.DisplayAlert("Sorry, we are currently unable to process your request.  Please try again later.");
				
			}
			
			return success;
		}
		
	}
	
	/**
	 * Covers ids 1 to 11, the widest range after Submit(). Ids 12 and 13 leave Common.CountryURL
	 * at its previous value.
	 */
	public boolean SubmitTech() 
	{
		boolean success =  false;
		_online=isOnline();
		if(!_online){
			act.DisplayAlert("Sorry, we are unable to detect the Internet connection on your mobile. Please check your data package/wifi settings.");
			
			return success;
		}
		else{
			Log.v("network status",""+_online);
			try {

				if(_serviceid == 1){
					Common.CountryURL = "http://www.zdnet.com/blog/mobile-news/rss.xml";
				}else if(_serviceid == 2){
					Common.CountryURL = "http://www.zdnet.com/news/rss.xml";
				}else if(_serviceid == 3){
					Common.CountryURL = "http://downloads.zdnet.com/recent/?mode=rss";
				}else if(_serviceid == 4){
					Common.CountryURL = "http://www.zdnet.com/blog/digitalcameras/rss.xml";
				}else if(_serviceid == 5){
					Common.CountryURL = "http://www.zdnet.com/blog/cell-phones/rss.xml";
				}else if(_serviceid == 6){
					Common.CountryURL = "http://www.zdnet.com/blog/computers/rss.xml";
				}else if(_serviceid == 7){
					Common.CountryURL = "http://www.zdnet.com/topic-operating-systems/rss.xml";
				}else if(_serviceid == 8){
					Common.CountryURL = "http://www.zdnet.com/topic-hardware/rss.xml";
				}else if(_serviceid == 9){
					Common.CountryURL = "http://www.zdnet.com/topic-ios/rss.xml";
				}else if(_serviceid == 10){
					Common.CountryURL = "http://www.zdnet.com/topic-android/rss.xml";
				}else if(_serviceid == 11){
					Common.CountryURL = "http://www.zdnet.com/blog/open-source/rss.xml";
				}
					
				URL xmlUrl = Common.selectedLang==0? new URL(Common.CountryURL): new URL(Common.CountryURL);
				InputStream in = xmlUrl.openStream();
				
				BufferedReader rd = new BufferedReader(new InputStreamReader(in));
				StringBuffer response = new StringBuffer();

				String line;
				while ((line = rd.readLine()) != null) { 
					response.append(line); 
					response.append('\r');
				}

				_response=response.toString();
				success =true;
				return success;
			}

			catch (ClientProtocolException e) {
				act.DisplayAlert("Sorry, we are currently unable to process your request.  Please try again later.");
			} catch (IOException e) {
				act.DisplayAlert("Sorry, we are currently unable to process your request.  Please try again later.");
				
			} catch (Exception e) {
				act.DisplayAlert("Sorry, we are currently unable to process your request.  Please try again later.");
				
			}
			
			return success;
		}
		
	}
	
	
	/**
	 * Ignores _serviceid and Common.CountryURL and always fetches one fixed address, because both
	 * branches of the language test give the same URL.
	 */
	public boolean SubmitLive() 
	{
		boolean success =  false;
		_online=isOnline();
		if(!_online){
			act.DisplayAlert("Sorry, we are unable to detect the Internet connection on your mobile. Please check your data package/wifi settings.");
			
			return success;
		}
		else{
			Log.v("network status",""+_online);
			try {
					
				URL xmlUrl = Common.selectedLang==0? new URL("http://www.espncricinfo.com/rss/livescores.xml"): new URL("http://www.espncricinfo.com/rss/livescores.xml");
				InputStream in = xmlUrl.openStream();
				
				BufferedReader rd = new BufferedReader(new InputStreamReader(in));
				StringBuffer response = new StringBuffer();

				String line;
				while ((line = rd.readLine()) != null) { 
					response.append(line); 
					response.append('\r');
				}

				_response=response.toString();
				success =true;
				return success;
			}

			catch (ClientProtocolException e) {
				act.DisplayAlert("Sorry, we are currently unable to process your request.  Please try again later.");
			} catch (IOException e) {
				act.DisplayAlert("Sorry, we are currently unable to process your request.  Please try again later.");
				
			} catch (Exception e) {
				act.DisplayAlert("Sorry, we are currently unable to process your request.  Please try again later.");
				
			}
			
			return success;
		}
		
	}
	/**
	 * Language 0 selects one endpoint and any other value selects the second. The body is read in
	 * chunks instead of lines, so original line breaks are kept, and a script redirect in the page
	 * is followed.
	 */
	public boolean SubmitNews() 
	{
		boolean success =  false;
		_online=isOnline();
		if(!_online){
			act.DisplayAlert("Sorry, we are unable to detect the Internet connection on your mobile. Please check your data package/wifi settings.");
			// connectErr records the offline state for other code to read. Returning true means
			// the dispatchers still call the listener, passing _response unchanged from any
			// earlier fetch, or null if nothing has been fetched yet.
			Common.connectErr = 1;
			success =true;
			return success;
		}
		else{
			// Cleared on every online attempt, so a stale offline flag from an earlier call does
			// not survive a later try.
			Common.connectErr = 0;
			Log.v("network status",""+_online);
			try {
				URL xmlUrl;  
				if(Common.selectedLang==0){
					xmlUrl = new URL("http://www.dubaipolice.gov.ae/IPhone/jsp/newsXMLE.jsp");
				}else{
					xmlUrl = new URL("http://www.dubaipolice.gov.ae/IPhone/jsp/newsXML.jsp");
				}
				
				// openConnection is used instead of openStream so request headers can be set
				// before the body is requested.
				URLConnection urlConnection = xmlUrl.openConnection();
				urlConnection.setRequestProperty("User-Agent", "DubaiPolice");
				urlConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
				InputStream is = urlConnection.getInputStream();
				InputStreamReader isr = new InputStreamReader(is); 

				int numCharsRead;
				// Only numCharsRead characters of each chunk are appended, so leftovers from an
				// earlier, longer chunk are never copied. A 2500-character body arrives as reads
				// of 1024, 1024 and 452 characters, and the loop ends when read returns -1.
				char[] charArray = new char[1024];
				StringBuffer sb = new StringBuffer();

				while ((numCharsRead = isr.read(charArray)) > 0) {
					sb.append(charArray, 0, numCharsRead); 
				}

				String result = sb.toString();
				// A page containing document.location is treated as a script redirect. The
				// relative path taken from it is prefixed with the site's base host and fetched
				// through PostData, whose result replaces the page.
				int indexForDocLoc = result.indexOf("document.location");
				if (indexForDocLoc != -1) { 
					String locUrl = getDocLocationUrl(result);
					if (locUrl.length() > 0) {
						String m_baseUrl = "http://www.dubaipolice.gov.ae";
						result = PostData(m_baseUrl + locUrl);
					}
				}

				_response=result;
				success =true;
				return success;
			}

			catch (MalformedURLException e) {
				act.DisplayAlert("Sorry, we are currently unable to process your request.  Please try again later.");
				success =false;
				return success;
			} catch (IOException e) {
				act.DisplayAlert("Sorry, we are currently unable to process your request.  Please try again later.");
				success =false;
				return success;
			} catch (Exception e) {
				act.DisplayAlert("Sorry, we are currently unable to process your request.  Please try again later.");
				success =false;
				return success;
			}
			
			
		}

	}

	/**
	 * Mirrors SubmitNews with a different endpoint pair chosen by language. Unlike SubmitNews, it
	 * leaves connectErr alone, returns false when offline and shows its own failure text.
	 */
	public boolean SubmitEvent() 
	{
		boolean success =  false;
		_online=isOnline();
		if(!_online){
			act.DisplayAlert("Sorry, we are unable to detect the Internet connection on your mobile. Please check your data package/wifi settings.");
			
			return success;
		}
		else{
			Log.v("network status",""+_online);
			try {
				URL xmlUrl;  
				if(Common.selectedLang==0){
					xmlUrl = new URL("http://www.dubaipolice.gov.ae/dp/rss/generate-rss.do?channel=2&language=en");
				}else{
					xmlUrl = new URL("http://www.dubaipolice.gov.ae/dp/rss/generate-rss.do?channel=2&language=ar");
				}
				URLConnection urlConnection = xmlUrl.openConnection();
				urlConnection.setRequestProperty("User-Agent", "DubaiPolice");
				urlConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
				InputStream is = urlConnection.getInputStream();
				InputStreamReader isr = new InputStreamReader(is); 

				int numCharsRead;
				char[] charArray = new char[1024];
				StringBuffer sb = new StringBuffer();

				while ((numCharsRead = isr.read(charArray)) > 0) {
					sb.append(charArray, 0, numCharsRead); 
				}

				String result = sb.toString();
				int indexForDocLoc = result.indexOf("document.location");
				if (indexForDocLoc != -1) { 
					String locUrl = getDocLocationUrl(result);
					if (locUrl.length() > 0) {
						String m_baseUrl = "http://www.dubaipolice.gov.ae";
						result = PostData(m_baseUrl + locUrl);
					}
				}

				_response=result;
				success =true;
				return success;
			}

			catch (MalformedURLException e) {
				act.DisplayAlert("Sorry, we are currently unable to get News.  Please try again later.");
				success =false;
				return success;
			} catch (IOException e) {
				act.DisplayAlert("Sorry, we are currently unable to get News.  Please try again later.");
				success =false;
				return success;
			} catch (Exception e) {
				act.DisplayAlert("Sorry, we are currently unable to get News.  Please try again later.");
				success =false;
				return success;
			}
		}
	}

	/**
	 * Entry point for screens that may need the live-score feed. It assigns act, starts the fetch
	 * on a worker and shows the busy dialog on the caller's thread. The method returns before the
	 * fetch completes, and results reach httpListener.
	 */
	public void SubmitLives(Context uiContext, HttpResponseListener httpListener){
		// The cast throws ClassCastException unless the context is a PoliceBaseActivity. It must
		// come before the fetch starts, because isOnline, the alerts and the dialog calls all go
		// through act.
		act = (PoliceBaseActivity) uiContext;
		BusyDialogWorkerThread busyDialogWorkerThread = new BusyDialogWorkerThread() {
			boolean result	= false;
			@Override
			protected void execute() {
				isRequestBlocked = true;
				// A response that its handler cannot read fails like a request that cannot be made.
				try {
				// Dispatch compares the context's fully qualified class name without regard to
				// case. Every name not listed falls through to SubmitEvent, so an unrecognised
				// screen gets the event feed rather than an error.
				if(uiContext.getClass().getName().equalsIgnoreCase( "com.torsatec.ReedFeeds")){
					// Here ReedFeeds gets the single live feed, whereas Submit(Context, ...) sends
					// the same class to the id-based Submit().
					result = SubmitLive();
					if(result){
						if (httpListener != null){
	 	                	httpListener.ResponseReceived(_response);
						}
					}
				}else if(uiContext.getClass().getName().equalsIgnoreCase( "com.torsatec.tech.TechReedFeeds")){
					result = SubmitTech();
					if(result){
						if (httpListener != null){
	 	                	httpListener.ResponseReceived(_response);
						}
					}
				}else if(uiContext.getClass().getName().equalsIgnoreCase( "com.torsatec.tech.BitNewsFeeds")){
					result = SubmitBit();
					if(result){
						if (httpListener != null){
	 	                	httpListener.ResponseReceived(_response);
						}
					}
				}else if(uiContext.getClass().getName().equalsIgnoreCase( "com.torsatec.tech.KanPrabFeeds")){
					result = SubmitKannadaPraba();
					if(result){
						if (httpListener != null){
	 	                	httpListener.ResponseReceived(_response);
						}
					}
				}else if(uiContext.getClass().getName().equalsIgnoreCase( "com.torsatec.tech.VBNews")){
					result = SubmitVB();
					if(result){
						if (httpListener != null){
	 	                	httpListener.ResponseReceived(_response);
						}
					}
				}else if(uiContext.getClass().getName().equalsIgnoreCase( "com.dubaipolice.news.News")){
					// Three different activity classes all share the news fetch. Because
					// SubmitNews returns true when offline, the listener is called for them even
					// without a network.
					result = SubmitNews();
					if(result){
						System.out.println("Inside Result.. ");
						if (httpListener != null){
	 	                	httpListener.ResponseReceived(_response);
						}
					}
				}else if(uiContext.getClass().getName().equalsIgnoreCase( "com.dubaipolice.MainScreen")){
					result = SubmitNews();
					if(result){
						if (httpListener != null){
	 	                	httpListener.ResponseReceived(_response);
						}
					}
				}else if(uiContext.getClass().getName().equalsIgnoreCase( "com.dubaipolice.TabSample")){
					result = SubmitNews();
					if(result){
						if (httpListener != null){
	 	                	httpListener.ResponseReceived(_response);
						}
					}
				}
				else{
					result = SubmitEvent();
	                if(result){
	                	if (httpListener != null){
 	                		httpListener.ResponseReceived(_response);
	                	}
	                }
				}
				} catch (RuntimeException e) {
					act.DisplayAlert("Sorry, we are currently unable to process your request.  Please try again later.");
				}
                
				// Placed after the catch, so the flag is cleared and the close message sent
				// whether the fetch succeeded, failed with an alert, or a listener threw a runtime
				// exception.
				isRequestBlocked = false;
                // Pairs with the ShowBusyDialog call at the end of this method. Message code 0 is
                // what this class sends to end the busy state.
                act.progressCloseHandler.sendEmptyMessage(0);
			}
		};

		// The outer thread starts the worker and blocks in join, so the calling thread is never
		// blocked. An interrupt during join is swallowed, and the outer thread simply ends.
		Thread th = new Thread(){
			public void run(){
				busyDialogWorkerThread.start();
                try {
                    busyDialogWorkerThread.join();
                } catch (InterruptedException e) {
                }
			}

		};
		th.start();

		// Runs on the caller's thread right after the background thread has been started, not
		// after the fetch finishes.
		act.ShowBusyDialog();
	}
	
	/**
	 * Same structure as SubmitLives, with a different dispatch table. ReedFeeds uses the id-based
	 * Submit(), the bit feed is tied to class BitNews instead of BitNewsFeeds, and some failed
	 * branches print a console line.
	 */
	public void Submit(Context uiContext, HttpResponseListener httpListener){
		act = (PoliceBaseActivity) uiContext;
		BusyDialogWorkerThread busyDialogWorkerThread = new BusyDialogWorkerThread() {
			boolean result	= false;
			@Override
			protected void execute() {
				isRequestBlocked = true;
				// A response that its handler cannot read fails like a request that cannot be made.
				try {
				// The no-argument Submit() is called here, so _serviceid from the constructor
				// decides which feed this screen gets.
				if(uiContext.getClass().getName().equalsIgnoreCase( "com.torsatec.ReedFeeds")){
					result = Submit();
					if(result){
						if (httpListener != null){
	 	                	httpListener.ResponseReceived(_response);
						}
					}
				}else if(uiContext.getClass().getName().equalsIgnoreCase( "com.torsatec.tech.KanPrabFeeds")){
					result = SubmitKannadaPraba();
					if(result){
						if (httpListener != null){
	 	                	httpListener.ResponseReceived(_response);
						}
					}
				}else if(uiContext.getClass().getName().equalsIgnoreCase( "com.torsatec.tech.BitNews")){
					result = SubmitBit();
					if(result){
						if (httpListener != null){
	 	                	httpListener.ResponseReceived(_response);
						}
					}
				}else if(uiContext.getClass().getName().equalsIgnoreCase( "com.torsatec.tech.TechReedFeeds")){
					result = SubmitTech();
					if(result){
						if (httpListener != null){
	 	                	httpListener.ResponseReceived(_response);
						}
					}else{
						System.out.println("Result is nulll");
					}
				}else if(uiContext.getClass().getName().equalsIgnoreCase( "com.torsatec.tech.VBNews")){
					result = SubmitVB();
					if(result){
						if (httpListener != null){
	 	                	httpListener.ResponseReceived(_response);
						}
					}else{
						System.out.println("Result is nulll");
					}
				}else if(uiContext.getClass().getName().equalsIgnoreCase( "com.dubaipolice.news.News")){
					result = SubmitNews();
					if(result){
						if (httpListener != null){
	 	                	httpListener.ResponseReceived(_response);
						}
					}
				}else if(uiContext.getClass().getName().equalsIgnoreCase( "com.dubaipolice.MainScreen")){
					result = SubmitNews();
					if(result){
						if (httpListener != null){
	 	                	httpListener.ResponseReceived(_response);
						}
					}else{
						System.out.println("Result is nulll");
					}
				}else if(uiContext.getClass().getName().equalsIgnoreCase( "com.dubaipolice.TabSample")){
					result = SubmitNews();
					if(result){
						if (httpListener != null){
	 	                	httpListener.ResponseReceived(_response);
						}
					}
				}
				else{
					result = SubmitEvent();
	                if(result){
	                	if (httpListener != null){
 	                		httpListener.ResponseReceived(_response);
	                	}
	                }
				}
				} catch (RuntimeException e) {
					act.DisplayAlert("Sorry, we are currently unable to process your request.  Please try again later.");
				}
                
				isRequestBlocked = false;
                act.progressCloseHandler.sendEmptyMessage(0);
			}
		};

		Thread th = new Thread(){
			public void run(){
				busyDialogWorkerThread.start();
                try {
                    busyDialogWorkerThread.join();
                } catch (InterruptedException e) {
                }
			}

		};
		th.start();

		act.ShowBusyDialog();
	}
	


	//fetches the given url, following document.location redirects
		private static String PostData(String url){
			// Starts empty, but it is never returned empty on failure, because every exception is
			// rethrown. It sends the same headers and uses the same chunked read as SubmitNews.
			String result = "";
			try {
				URL url1 = new URL(url);
				URLConnection urlConnection = url1.openConnection();
				urlConnection.setRequestProperty("User-Agent", "DubaiPolice"); 
				urlConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");

				InputStream is = urlConnection.getInputStream();
				InputStreamReader isr = new InputStreamReader(is); 

				int numCharsRead;
				char[] charArray = new char[1024];
				StringBuffer sb = new StringBuffer();

				while ((numCharsRead = isr.read(charArray)) > 0) {
					sb.append(charArray, 0, numCharsRead); 
				}

				result = sb.toString();
				//if the result has document.location inside, the page has to be requested again
				//at that location


				int indexForDocLoc = result.indexOf("document.location"); 
				if (indexForDocLoc != -1){
					String locUrl =  getDocLocationUrl(result);
					if (locUrl.length() > 0){
						String m_baseUrl = "http://www.dubaipolice.gov.ae";
						// Recursive, so a chain of redirecting pages is followed hop by hop, with
						// each hop's path prefixed by the base host, until a page has no
						// document.location marker.
						result = PostData(m_baseUrl + locUrl);
					}
				}

			} catch (Exception e) {
				// Wrapping turns checked IO and URL exceptions into an unchecked one, so the
				// method needs no throws clause. SubmitNews and SubmitEvent catch it through their
				// Exception handlers.
				throw new RuntimeException(e);
			}

			return result;    	
		}

		//extracts the quoted path assigned to document.location
		public static String getDocLocationUrl(String response){
			// Returns "" when the marker is absent. Otherwise the path starts 19 characters after
			// the marker, past the 17-character name plus one character each for the equals sign
			// and the opening quote. For document.location="/a/b.jsp" found at index 0, the
			// substring runs from 19 to the closing quote and yields /a/b.jsp.
			String loc = "";
			int i = response.indexOf("document.location");
			if (i != -1){
				// The closing-quote search starts one character past the path's start, so any path
				// found has at least one character. With no closing quote, endQuote is -1 and
				// substring throws StringIndexOutOfBoundsException.
				int endQuote = response.indexOf("\"", i + 20 );
				loc = response.substring(i + 19, endQuote);
			}

			return loc;
		}

		/**
		 * Reads the integer between the text xor_key plus one separator character and the next
		 * semicolon. For "xor_key=42;" the digits "42" give 42. Text that is not an integer makes
		 * parseInt throw NumberFormatException.
		 */
		public static int getXorKey(String response){
			String key = "xor_key";
			int xor_index = response.indexOf("xor_key");
			int semiIndex = response.indexOf(";", xor_index);
			String xor_key = response.substring(xor_index + key.length() + 1, semiIndex);
			return Integer.parseInt(xor_key);
		}

		/**
		 * XORs every character with the key, so applying it twice with the same key restores the
		 * input. For example, 'A' (65) with key 1 becomes '@' (64). An empty input returns an
		 * empty string.
		 */
		public static String decodeFromXorKey(String response, int xorKey){
			String decoded = "";
			for( int i = 0; i < response.length(); i++){
				decoded += (char) ((int) response.charAt(i) ^ xorKey);
			}

			return decoded;
		}

		/**
		 * Returns the body kept by the most recent successful fetch on this instance, or null if
		 * none has succeeded yet.
		 */
		public String getResponse(){
			return _response;
		}

		/**
		 * Static, but it depends on the static act, so it throws NullPointerException until an
		 * entry point has assigned an activity.
		 */
		public static boolean isOnline() {
			ConnectivityManager cm =
					(ConnectivityManager) act.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo netInfo = cm.getActiveNetworkInfo();
			// getActiveNetworkInfo returns null when no network is active. The network must also
			// report itself both available and connected, otherwise false is returned.
			if (netInfo != null && netInfo.isAvailable() && netInfo.isConnected()) {
				return true;
			}
			return false;
		}
}
