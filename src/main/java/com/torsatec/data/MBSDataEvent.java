/*
 * Holds a parsed server reply, plus accessors for status, token, reference and message fields that
 * subclasses fill. ParseResponse(String) reads an XML document and stores each item's title in
 * Descriptions and its link in Black_Points. Finess and Confiscation get the same length but keep
 * null entries. ParseResponse(String, String) splits one _params value into rows and cells, and
 * getColumArray extracts one column from such rows. Its own ResponseReceived does nothing, leaving
 * reply handling to subclasses.
 */
package com.torsatec.data;

import android.content.Context;

import com.torsatec.config.Common;
import com.torsatec.interfaces.BankProtocolListener;
import com.torsatec.interfaces.HttpResponseListener;
import com.torsatec.network.NameValueCollection;

import java.io.Serializable;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.CharacterData;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class MBSDataEvent implements HttpResponseListener,Serializable {

	private static final long serialVersionUID = 1193615084896860245L;
	public static final String HEADER_SEPARATOR = ",";
	public static final String HEADER_SEPARATOR_SEMI = ";";	
	/**
	 * Row and cell separators for ParseResponse(String, String): "a;b@c;d" becomes rows ["a","b"]
	 * and ["c","d"].
	 */
	public static final String ROW_SEPARATOR = "@";
	protected Context _uiContext;
	protected BankProtocolListener _listener;
	protected NameValueCollection _params;
	/**
	 * Filled only through setData. The getColumArray overloads without a vector argument read it,
	 * so setData must come first.
	 */
	protected Vector<String[]> _data;
	protected String _notemsg;
	protected String _benmsg;
	protected String _acid;
	protected String _applicationid;
	protected String _respmsg;

	public String[] headers;

	public String[] Descriptions;
	
	public String[] Finess;
	
	public String[] Black_Points;
	
	public String[] Confiscation;
	
	protected String _refno;
	protected String _ptoken;
	protected String _status;
	protected String _statusDesc;


	public Vector<String[]> getDataRows()
	{
		return _data;
	}

	public String[] getDataRow(int i)
	{
		return _data.elementAt(i);
	}	

	public String getToken()
	{
		return _ptoken;
	}	

	public String getStatus()
	{
		return _status;
	}	  

	public String getRefNo()
	{
		return _refno;
	}

	public String[] getHeaders() {
		return headers;
	}

	public String[] getDescriptions() {
		return Descriptions;
	}

	public String[] getFines() {
		return Finess;
	}

	public String[] getBlack_Points() {
		return Black_Points;
	}

	public String[] getConfiscation() {
		return Confiscation;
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

	public String getBenMsg()
	{
		return _benmsg;
	}

	public String getRespMsg()
	{
		return _respmsg;
	}
	
	public String getNoteMsg()
	{
		return _notemsg;
	}

	public MBSDataEvent() {

	}   

	public String getHeader(int index) {
		return headers[index];
	}

	public String getDescriptions(int index) {
		return Descriptions[index];
	}

	public String getFines(int index) {
		return Finess[index];
	}
	
	public String getBlack_Points(int index) {
		return Black_Points[index];
	}
	
	public String getConfiscation(int index) {
		return Confiscation[index];
	}
	
	
	// Reads the <title> and <link> of each <item> into Descriptions and Black_Points
	public void ParseResponse(String response) {
		// Stored before parsing, so getResponse returns the raw text even when parsing then fails.
		_response = response;
		try{

			String html=null;          
			
			if (Common.selectedLang==0)
			{
				html=response;
			}
			else
			{
				html=response;
			}
			
			String xmlRecords = html;
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			DocumentBuilder db = dbf.newDocumentBuilder();
			InputSource is = new InputSource();
			is.setCharacterStream(new StringReader(xmlRecords));

			Document doc = db.parse(is); 
			// Matches item elements at any depth, in document order, and each array index lines up
			// with one item.
			NodeList nodes = doc.getElementsByTagName("item");
			Descriptions = new String[nodes.getLength()];
			Finess = new String[nodes.getLength()];
			Black_Points = new String[nodes.getLength()];
			Confiscation = new String[nodes.getLength()];
			
			int k=0;
			for (int i = 0; i < nodes.getLength(); i++) {
				Element element = (Element) nodes.item(i);

				// An item without a title yields a null element, which getCharacterDataFromElement
				// turns into "".
				NodeList title = element.getElementsByTagName("title");
				Element line = (Element) title.item(0);
				Descriptions[k]=getCharacterDataFromElement(line);
				k++;
				
			}

			k=0;
			for (int i = 0; i < nodes.getLength(); i++) {
				Element element = (Element) nodes.item(i);

				NodeList title = element.getElementsByTagName("link");
				Element line = (Element) title.item(0);
				try {
					Black_Points[k]=getCharacterDataFromElement(line);
				} catch (Exception e) {
					Black_Points[k]="";
				}
				k++;
				
			}
									
		}catch (Exception ex)
		{
			System.out.println("Error "+ex);
			throw new RuntimeException(ex);
		}       
	}

	/**
	 * Returns only the first child's text when that child is text or CDATA.
	 * <title>a<![CDATA[b]]></title> gives "a", while <title><b>x</b></title> or an empty element
	 * gives "".
	 */
	public static String getCharacterDataFromElement(Element e) {
		Node child = e == null ? null : e.getFirstChild();
		String temp="";

		if (child instanceof CharacterData) {
			CharacterData cd = (CharacterData) child;
			temp=cd.getData();			
		}

		return temp;
	}

	public void setData(Vector<String[]> _data)
	{
		this._data = _data;
	}

	public Vector<String[]> ParseResponse(String response,String column)
	{
		Vector<String[]> data = new Vector<String[]>();
		// Needs _params set, and a missing or empty value yields an empty vector.
		String paramValue=_params.getValueByName(column);	
		if (paramValue==null) paramValue="";
		if (paramValue.length()>0)
		{ 
			String dataRows[]=Common.Split(paramValue, MBSDataEvent.ROW_SEPARATOR);	       
			for(int j=0; j<dataRows.length; j++)
			{
				data.addElement(Common.Split(dataRows[j], MBSDataEvent.HEADER_SEPARATOR_SEMI));
			} 

			return data;
		}
		else
		{
			return data;
		}       
	} 

	public String getResponse() 
	{
		return _response;
	}

	@Override
	public void ResponseReceived(String response) 
	{
	}

	private String _response;

	public ArrayList<String> getColumArray(int col,String defVal)
	{ 	  
		return getColumArray(_data,col,defVal);
	}

	public ArrayList<String> getColumArray(int col)
	{ 	  
		return getColumArray(_data,col);
	}

	public ArrayList<String> getColumArray(Vector<String[]> tmpData,int col)
	{
		ArrayList<String> retValues = new ArrayList<String>();		   		  
		for (int i = 0; i < tmpData.size(); i++) 
		{
			retValues.add(tmpData.elementAt(i)[col]);
		}
		return retValues;        
	}

	/**
	 * Puts defVal first: rows ["1","x"] and ["2","y"] with column 1 and "Select" give
	 * ["Select","x","y"]. A row with fewer cells than col + 1 throws, which can happen because the
	 * split drops trailing empty cells.
	 */
	public ArrayList<String> getColumArray(Vector<String[]> tmpData,int col,String defVal)
	{
		ArrayList<String> retValues = new ArrayList<String>();		   
		retValues.add(defVal);		   
		for (int i = 0; i < tmpData.size(); i++) 
		{
			retValues.add(tmpData.elementAt(i)[col]);
		}
		return retValues;
	}

	public String getParam(String name)
	{
		return _params.getValueByName(name);
	}
}
