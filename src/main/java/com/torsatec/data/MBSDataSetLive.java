/*
 * Holds parsed result data for a screen in two forms. One part fetches an XML feed chosen by
 * Common.selectedLang and fills four parallel string arrays (Title, Finess, Links, description),
 * where index i of every array describes the same feed entry. Another part turns a named value
 * from _params into rows of cells, held as a Vector of string arrays. Callers read results through
 * getters; the indexed getters and getColumArray index straight into these arrays and rows, so a
 * parse or setData must come first.
 */
package com.torsatec.data;

import android.content.Context;

import com.torsatec.config.Common;
import com.torsatec.interfaces.BankProtocolListener;
import com.torsatec.interfaces.HttpResponseListener;
import com.torsatec.network.NameValueCollection;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.CharacterData;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class MBSDataSetLive implements HttpResponseListener, Serializable
{
	private static final long serialVersionUID = 1193615084896860245L;
	
	/**
	 * Rows of cells read by getDataRows, getDataRow and the getColumArray overloads without a data
	 * argument; filled through setData.
	 */
	protected Vector<String[]> _data;
	/**
	 * Name/value pairs read by getParam and by ParseResponse(response, param); both throw
	 * NullPointerException if this was never set.
	 */
	protected NameValueCollection _params;

	protected BankProtocolListener _listener;
	protected Context _uiContext;

	private String _response;

	protected String _status;
	protected String _acid;
	protected String _applicationid;
	protected String _refno;
	protected String _ptoken;
	protected String _statusDesc;
	protected String _respmsg;
	protected String _benmsg;
	protected String _notemsg;
	public static final String HEADER_SEPARATOR = ",";
	public static final String HEADER_SEPARATOR_SEMI = ";";
	public static final String ROW_SEPARATOR = "@";
	public String[] headers;
	
	/**
	 * Parallel per-entry arrays, replaced on every ParseResponse(String) call with one slot per
	 * matched feed node. After a successful parse every slot holds a string, empty when the
	 * element is missing or has no leading text.
	 */
	public String[] Title;
	public String[] Finess;
	public String[] Links;
	public String[] description;
	
	public Vector<String[]> getDataRows() {
		return _data;
	}

	public String[] getDataRow(int index) {
		// Throws ArrayIndexOutOfBoundsException for an index outside 0..size-1.
		return _data.elementAt(index);
	}
	 
	public String getToken() {
		return _ptoken;
	}

	public String getStatus() {
		return _status;
	}
	
	public String getRefNo() {
		return _refno;
	}

	public String[] getHeaders()
	{
		return headers;
	}
	
	public String[] getTitle()
	{
		return Title;
	}
	
	public String[] getFines()
	{
		return Finess;
	}
	
	public String[] getLinks()
	{
		return Links;
	}
	
	public String[] getdescription()
	{
		return description;
	}
	
	
	
	
	public String getAccountID()
	{
		return _acid;
	}

	public String getApplicationID()
	{
		return _applicationid;
	}
	
	public String getStatusDesc()
	{
		return _statusDesc;
	}

	public String getBenMsg() {
		return _benmsg;
	}
	
	public String getRespMsg() {
		return _respmsg;
	}

	public String getNoteMsg() {
		return _notemsg;
	}

	/**
	 * Indexes headers directly, so an index outside the array throws.
	 */
	public String getHeader(int headerConstant)
	{
		return headers[headerConstant];
	}
	
	public String getTitle(int index){
		return Title[index];
	}
	
	public String getFines(int index){
		return Finess[index];
	}
	
	
	public String getLinks(int index){
		return Links[index];
	}
	
	public String getdescription(int index){
		return description[index];
	}
	
	
	
	// Loads the feed for the selected language; the response argument is not used.
	public void ParseResponse(String response)
    {

		// Any failure in fetching, parser setup or parsing is printed and rethrown wrapped in
		// RuntimeException; slots not yet filled at that point stay null.
		try {
			
			// Language 0 reads item nodes; any other value reads fineslist nodes from a second
			// feed. Both branches fill the same four arrays, so callers see one shape either way.
			if(Common.selectedLang ==0){
			String feedUrl = "http://www.espncricinfo.com/rss/livescores.xml";
			 
			DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
			// With entity expansion off, entity references stay as separate child nodes; if an
			// element's text starts with one, its first child is not CharacterData and the field
			// comes out empty.
			documentBuilderFactory.setExpandEntityReferences(false);
			DocumentBuilder documentBuilder = documentBuilderFactory.newDocumentBuilder();
			// DocumentBuilder.parse(String) treats the string as a URI and fetches it, so this
			// call blocks until the feed is downloaded.
			Document document = documentBuilder.parse(feedUrl);
		 
			NodeList nodeList = document.getElementsByTagName("item");
			// Arrays are sized from the node count, so a feed with no items gives empty arrays
			// rather than null.
			Title = new String[nodeList.getLength()];
			Finess = new String[nodeList.getLength()];
			Links = new String[nodeList.getLength()];
			description = new String[nodeList.getLength()];
			
			System.out.println("Node Length   :" + nodeList.getLength());
			// j, l, r and k each rise in step with i, so every loop writes slot i for node i and
			// the arrays stay aligned.
			int j=0;
			for (int i = 0; i < nodeList.getLength(); i++)
			{		
				
				 
				Element myElement = (Element) nodeList.item(i);
					
				// This first title lookup is only printed; the stored title comes from the second
				// lookup below.
				NodeList nameNode = myElement.getElementsByTagName("title");
				Element myNameElement = (Element) nameNode.item(0);
				System.out.println("Name: " + getCharacterDataFromElement(myNameElement));

				NodeList Titles = myElement.getElementsByTagName("title");
				Element titleElement = (Element) Titles.item(0);
				 
			// No try is needed here because getCharacterDataFromElement already maps a missing
			// title to an empty string.
			Title[j] = getCharacterDataFromElement(titleElement);
			System.out.println("Title: " + getCharacterDataFromElement(titleElement));
			System.out.println("Title in JJJJJ: " + Title[j]);
		 
		
			j++;	
			}
			int l =0;
			for (int i = 0; i < nodeList.getLength(); i++)
			{		
				
				 
				Element myElement = (Element) nodeList.item(i);
				NodeList Linkss = myElement.getElementsByTagName("guid");
				Element linksElement = (Element) Linkss.item(0);
				// An exception while reading this field stores an empty string instead of aborting
				// the whole parse.
				try {
				Links[l] = getCharacterDataFromElement(linksElement);
				System.out.println("link: " + getCharacterDataFromElement(linksElement));
				}catch(Exception e){
					Links[l] = "";
				}
				System.out.println("Links in JJJJJ: " + Links[l]);
				
				l++;
			}
			int r =0;
			for (int i = 0; i < nodeList.getLength(); i++)
			{		
				
				 
				Element myElement = (Element) nodeList.item(i);
				// In this branch the pubDate text goes into Finess, whereas the other branch
				// stores the fines element there.
				NodeList Fines = myElement.getElementsByTagName("pubDate");
				Element FinesElement = (Element) Fines.item(0);
				try{
				Finess[r] = getCharacterDataFromElement(FinesElement);
				System.out.println("pubDate : " + getCharacterDataFromElement(FinesElement));
				}catch(Exception e){
					Finess[r] = "";
				}
				System.out.println("Fines in JJJJJ: " + Finess[r]);
				
				r++;
			}
			int k =0;
			for (int i = 0; i < nodeList.getLength(); i++)
			{		
				
				 
				Element myElement = (Element) nodeList.item(i);
				NodeList descriptions = myElement.getElementsByTagName("description");
				Element descriptionss = (Element) descriptions.item(0);	
				try {
				description[k] = getCharacterDataFromElement(descriptionss);
				System.out.println("description: " + getCharacterDataFromElement(descriptionss));
				}catch(Exception e){
					description[k] = "";
				}
				System.out.println("description in JJJJJ: " + description[k]);
				k++;
			}
			
		}else
		
		{
		String feedUrl = "http://feeds.example/fineslist.xml";
		 
		DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
		documentBuilderFactory.setExpandEntityReferences(false);
		DocumentBuilder documentBuilder = documentBuilderFactory.newDocumentBuilder();
		Document document = documentBuilder.parse(feedUrl);
	 
		// Each fineslist element is one record, and its child elements supply the four fields.
		NodeList nodeList = document.getElementsByTagName("fineslist");
		Title = new String[nodeList.getLength()];
		Finess = new String[nodeList.getLength()];
		Links = new String[nodeList.getLength()];
		description = new String[nodeList.getLength()];
		
		System.out.println("Node Length   :" + nodeList.getLength());
		int j=0;
		for (int i = 0; i < nodeList.getLength(); i++)
		{		
			
			 
			Element myElement = (Element) nodeList.item(i);
				
			// ID is looked up only for printing and is not stored.
			NodeList nameNode = myElement.getElementsByTagName("ID");
			Element myNameElement = (Element) nameNode.item(0);
			System.out.println("Name: " + getCharacterDataFromElement(myNameElement));

			// The fines_refrence text becomes the entry's title.
			NodeList Titles = myElement.getElementsByTagName("fines_refrence");
			Element titleElement = (Element) Titles.item(0);
			 
		Title[j] = getCharacterDataFromElement(titleElement);
		System.out.println("Title: " + getCharacterDataFromElement(titleElement));
		System.out.println("Title in JJJJJ: " + Title[j]);
	 
	
		j++;	
		}
		int l =0;
		for (int i = 0; i < nodeList.getLength(); i++)
		{		
			
			 
			Element myElement = (Element) nodeList.item(i);
			// Black_x0020_Points is the element name exactly as it must appear in the feed; its
			// text is stored in Links for this branch.
			NodeList Linkss = myElement.getElementsByTagName("Black_x0020_Points");
			Element linksElement = (Element) Linkss.item(0);
			try {
			Links[l] = getCharacterDataFromElement(linksElement);
			System.out.println("Links: " + getCharacterDataFromElement(linksElement));
			}catch(Exception e){
				Links[l] = "";
			}
			System.out.println("Links in JJJJJ: " + Links[l]);
			
			l++;
		}
		int k =0;
		for (int i = 0; i < nodeList.getLength(); i++)
		{		
			
			 
			Element myElement = (Element) nodeList.item(i);
			NodeList Fines = myElement.getElementsByTagName("fines");
			Element FinesElement = (Element) Fines.item(0);
			try{
			Finess[k] = getCharacterDataFromElement(FinesElement);
			System.out.println("Fines: " + getCharacterDataFromElement(FinesElement));
			}catch(Exception e){
				Finess[k] = "";
			}
			System.out.println("Fines in JJJJJ: " + Finess[k]);
			
			k++;
		}
		int r =0;
		for (int i = 0; i < nodeList.getLength(); i++)
		{		
			
			 
			Element myElement = (Element) nodeList.item(i);
			// Both branches read the same description tag.
			NodeList descriptions = myElement.getElementsByTagName("description");
			Element descriptionss = (Element) descriptions.item(0);	
			try {
			description[r] = getCharacterDataFromElement(descriptionss);
			System.out.println("description: " + getCharacterDataFromElement(descriptionss));
			}catch(Exception e){
				description[r] = "";
			}
			System.out.println("description in JJJJJ: " + description[r]);
			r++;
		}
		}
	}
    catch (Exception ea) {
    		System.out.println("Error " + ea);
    		throw new RuntimeException(ea);
    	}

}
	

	
	 /**
	  * Returns only the first child's data. For <title>Hi</title> it gives "Hi", and a CDATA
	  * section also counts as CharacterData. A null element, an empty element or text that starts
	  * with a child element, as in <title><b>x</b></title>, gives "".
	  */
	 public static String getCharacterDataFromElement(Element e) {
		    Node child = e == null ? null : e.getFirstChild();
		   
		    if (child instanceof CharacterData) {
		      CharacterData cd = (CharacterData) child;
		      return cd.getData();
		    }
		    return "";
		  }
	 
	/**
	 * Keeps the caller's vector itself rather than a copy, so later changes to it show through
	 * getDataRows.
	 */
	public void setData(Vector<String[]> data)
	{
		_data = data;
	}
	
	/**
	 * Builds rows from a single parameter value. A missing or empty value yields an empty vector;
	 * otherwise Common.Split cuts the value at ROW_SEPARATOR and each piece at
	 * HEADER_SEPARATOR_SEMI, giving one string array per row. The result is returned, not stored
	 * in _data, so call setData to keep it.
	 */
	public Vector<String[]> ParseResponse(String response, String param)
	{
		Vector<String[]> data = new Vector<String[]> ();
		String paramValue = _params.getValueByName(param);

		if(paramValue == null)
			paramValue = "";

		if(paramValue.length() > 0)
		{
			String[] dataRows = Common.Split(paramValue, ROW_SEPARATOR);
			for(int i = 0; i < dataRows.length; i++)
			{
				data.addElement(Common.Split(dataRows[i], HEADER_SEPARATOR_SEMI));
			}
		}

		return data;
	}
	
	public String getResponse() {
		return _response;
	}

	/**
	 * Reads _data, so setData must have been called first or this throws NullPointerException.
	 */
	public ArrayList<String> getColumArray(int colid, String firstOption)
	{
		return getColumArray(_data, colid, firstOption);
	}
	public ArrayList<String> getColumArray(int colid)
	{
		return getColumArray(_data, colid);
	}

	/**
	 * Collects cell colid of every row in order; a row with fewer than colid+1 cells throws
	 * ArrayIndexOutOfBoundsException. Example: rows [a,b] and [c,d] with colid 1 give [b,d].
	 */
	public ArrayList<String> getColumArray(Vector<String[]> data, int colid)
	{
		ArrayList<String> retValues = new ArrayList<String>();
		for(int i = 0; i < data.size(); i++)
		{
			retValues.add(data.elementAt(i)[colid]);
		}
		
		return retValues;
	}

	/**
	 * Puts firstOption at index 0, so list positions are row index plus one: rows [a,b] and [c,d]
	 * with colid 0 and firstOption "Select" give [Select,a,c].
	 */
	public ArrayList<String> getColumArray(Vector<String[]> data, int colid, String firstOption)
	{
		ArrayList<String> retValues = new ArrayList<String>();
		retValues.add(firstOption);
		
		for(int i = 0; i < data.size(); i++)
		{
			retValues.add(data.elementAt(i)[colid]);
		}
		
		return retValues;
	}

	
	public String getParam(String name)
	{
		return _params.getValueByName(name);
	}
	
	@Override
	public void ResponseReceived(String response)
	{
		
	}
}
