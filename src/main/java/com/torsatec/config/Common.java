/*
 * Process-wide static configuration and helpers: server and feed URLs, tab captions, mutable UI
 * state, and small string and formatting utilities. The non-final statics, such as the Disc
 * arrays, selectedTabID, connectErr and selectedLang, are shared by every class that reads or
 * writes them, with no synchronization.
 */
package com.torsatec.config;

import java.text.DecimalFormat;

public class Common {
 

	public static final String APP_LANG="en";
	public static final String APP_VERSION="1.0";	

	public static final String inUrl="http://www.portal-host.example/";	
	public static final String fineUrl="http://www.feeds-host.example/";	
	
	/**
	 * Each A/E pair differs only by the _e suffix on the page name, and all of them are built on
	 * inUrl.
	 */
	public static final String 	sugest_UrlA=inUrl+"IPhone/jsp/sug_apply.jsp";
	public static final String 	sugest_UrlE=inUrl+"IPhone/jsp/sug_apply_e.jsp";
	
	public static final String 	leaders_service_UrlA=inUrl+"IPhone/jsp/DPLeaders.jsp";
	public static final String 	leaders_service_UrlE=inUrl+"IPhone/jsp/DPLeaders_e.jsp";
	
	public static final String 	traffic_fine_UrlA=inUrl+"IPhone/jsp/fines.jsp";
	public static final String 	traffic_fine_UrlE=inUrl+"IPhone/jsp/fines_e.jsp";
	
	public static final String 	sugUrl=inUrl+"IPhone/jsp/sug_apply_e.jsp";
	
	public static final String 	VBURL="http://www.vbnewsonline.com/feeds/rss/";
	public static final String 	LiveScoreURL="http://www.espncricinfo.com/rss/livescores.xml";
	/**
	 * Not final, unlike the URLs above, so it can be reassigned at run time.
	 */
	public static String 	CountryURL="http://live-feeds.cricbuzz.com/CricbuzzFeed?format=xml";
	
	public static String Disc[];
	public static String Disc_Date[];
	public static String Disc_img[];
	public static String Disc_Linkurl[];
	public static String Disc_url[];
	public static String Disc_Breaf[];
	
	public static int selectedTabID=-1;
	
	public static int connectErr=0;
	
	public static String tabSetting="Settings";
	public static String tabNews="News";
	public static String tabPoliceStation="Police Station";
	public static String tabServices="Services";
	public static String tabProcedure="Procedures Information";
	public static String tabMedia="Media";
	public static String tabCallUs="Call Us";
	
	public static String mediaUrl="http://www.feeds-host.example/iphone/XML/media_en.xml";
	public static String mediaUrl_arab="http://www.feeds-host.example/iphone/XML/media.xml";
	
	public static String trafficUrl="http://www.feeds-host.example/fineslist_eng.xml";
	public static String trafficUrl_arab="http://www.feeds-host.example/fineslist.xml";
	
	/**
	 * Read by MBSDataEvent.ParseResponse, which treats 0 and any other value the same way.
	 */
	public static int selectedLang=0;
	
	/**
	 * The separator is passed to String.split as a regular expression, so characters such as "."
	 * or "|" would need escaping. Trailing empty pieces are dropped, so "a@b@" gives two pieces.
	 */
	public static String[] Split(String strToSplit, String _character)
	{
		String [] dataRows = strToSplit.split(_character);		
		return dataRows;
	}

	public static String getDevicePlatform() {
		return "Android";
	}
	
	public static String getCss()
	{
		String style="<style type='text/css'>";		
		style+="td { border-color: #ffffff; border-width: 1px 1px 1px 0; border-style: solid; padding:3px; font-size:14px; height:40px; }";
		style+=".ac { text-align:center; }";
		style+=".hiddenlink {text-decoration: none;}";
		style+="a { color:#0B610B; }";
		style+=".notes { color:#ff0000; font-size:14px; }";
		style+=".ar { text-align:right; }";
		style+="body,table { margin:0; padding:0; }";
		style+=".altrow { background-color:#cac8c8; }";
		style+=".redrow { background-color:#ff0000; color:#fff; }";
		style+=".header { background-color:#9c9c9c; font-weight:bold; font-size:20px; }";    
		style+="</style>";
		
		return style;
	}
	

	// Returns the last digits characters; "" when the input is too short or null
	public static String getLastNumbers(String ccno , int digits)
	{
		String retValue="";
		try {
			int len=ccno.length();
			// Example: "123456789" with 4 digits gives substring(5, 9), which is "6789". A digit
			// count above the length makes the start index negative, which throws and is
			// swallowed.
			retValue=ccno.substring(len - digits , len);
		}catch(Exception ex){}
		return retValue;
	}
	
	/**
	 * Parses the text as a double and prints two decimals: "12.5" becomes "12.50", while null or
	 * non-numeric text leaves "0.00". DecimalFormat uses the default locale's symbols, so the
	 * separator can be a comma.
	 */
	public static String FormatAmount(String amt)
	{		
		String retAmt="0.00";
		try {
			DecimalFormat dec=new DecimalFormat("0.00");
			retAmt=dec.format(Double.parseDouble(amt));			 
		}catch(Exception ex){}
		return retAmt;
    }
}
