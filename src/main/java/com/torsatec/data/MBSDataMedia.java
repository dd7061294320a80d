/*
 * Keeps feed results as parallel string arrays plus a vector of delimited rows, all exposed
 * through getters. ParseResponse(String) downloads and parses an XML feed. It then fills
 * Descriptions with each video element's videoTitle text and Black_Points with its videoURL text,
 * so index i in both arrays describes the same video. The two-argument ParseResponse splits a
 * named parameter into rows of cells. Rows stored with setData feed getDataRow and the
 * getColumArray overloads, which pull one column out of them.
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

public class MBSDataMedia implements HttpResponseListener, Serializable {
	private static final long serialVersionUID = 1193615084896860245L;
	protected String _ptoken;
	protected String _status;
	protected String _statusDesc;
	protected String _refno;
	protected String _benmsg;
	protected String _respmsg;
	protected String _notemsg;
	public String [] headers;
	public String [] Descriptions;
	public String [] Finess;
	public String [] Black_Points ;
	public String [] Confiscation ;
	
	protected String _acid;
	protected String _applicationid;
	protected String _branchid;
	protected Context _uiContext;
	protected Vector<String[]> _data;
	protected BankProtocolListener _listener;
	public static final String ROW_SEPARATOR = "@";
	public static final String HEADER_SEPARATOR = ",";
	public static final String HEADER_SEPARATOR_SEMI = ";";
	protected NameValueCollection _params;
	private String _response;
	
	public Vector<String[]> getDataRows(){
		return _data;
	}	
	
	/**
	 * Requires setData to have stored a vector that holds this index; otherwise elementAt throws
	 * ArrayIndexOutOfBoundsException, or a NullPointerException is thrown if no vector was stored.
	 */
	public String[] getDataRow(int index){
		return _data.elementAt(index);
	}
	
	
	

	public String getToken(){
		return _ptoken;
	}
	
	public String getStatus(){
		return _status;		
	}
	
	public String getRefNo(){
		return _refno;		
	}
	public String[] getHeaders(){
		return headers;		
	}
	
	
	
	public String[] getDescriptions(){
		return Descriptions;		
	}
	public String[] getFines(){
		return Finess;		
	}
	public String[] getBlack_Points(){
		return Black_Points;		
	}
	public String[] getConfiscation(){
		return Confiscation;		
	}
	
	public String getAccountID(){
		return _acid;		
	}
	
	public String getApplicationID(){
		return _applicationid;		
	}
	public String getStatusDesc(){
		return _statusDesc;		
	}
	public String getBenMsg(){
		return _benmsg;		
	}
	
	public String getRespMsg(){
		return _respmsg;		
	}
	public String getNoteMsg(){
		return _notemsg;		
	}
	
	
	public String getHeader(int headerConstant){
		return headers[headerConstant];		
	}
	
	public String getDescriptions(int index){
		return Descriptions[index];		
	}
	public String getFines(int index){
		return Finess[index];		
	}
	public String getBlack_Points(int index){
		return Black_Points[index];		
	}
	public String getConfiscation(int index){
		return Confiscation[index];		
	}
	
	/**
	 * Fetches the document from a fixed feed address through DocumentBuilder.parse, so the call
	 * blocks on network I/O and fails if the feed cannot be reached.
	 */
	public void ParseResponse(String response) {
		{
			
			{
				int i;
				
				try
				{
					
					String feedUrl="http://www.feeds.example/iphone/XML/media_en.xml";
					
					
					DocumentBuilder db = DocumentBuilderFactory.newInstance().newDocumentBuilder();
					
					Document doc   = null;                                         
				    
					doc = db.parse(feedUrl); 
					NodeList nodes = doc.getElementsByTagName("video");
					// Both arrays get one slot per video element, which keeps them aligned with
					// nodes and with each other.
					Descriptions = new String[nodes.getLength()];
					Black_Points=new String[nodes.getLength()];
					 int j=0;
					 for (i = 0; i < nodes.getLength(); i++) 
					  {          	
						 Element element = (Element) nodes.item(i);
						 
						 
						 NodeList Descriptionss = element.getElementsByTagName("videoTitle");
						 
						 // Only the first videoTitle of each video is read. A video without one
						 // gives a null line, which getCharacterDataFromElement turns into an
						 // empty string.
						 Element line = (Element) Descriptionss.item(0);
					
						Descriptions[j]=getCharacterDataFromElement(line);
						
					 ++j;}
					 	
					 	
					 	// j must be reset here; if it were left at nodes.getLength() from the
					 	// first loop, the first write would fall outside Black_Points.
					 	j=0;
						 for (i = 0; i < nodes.getLength(); i++) 
						  {          	
							 Element element = (Element) nodes.item(i);
							 NodeList Black_Pointss = element.getElementsByTagName("videoURL");
							 
							 Element line = (Element) Black_Pointss.item(0);
							
							 try{
							Black_Points[j]=getCharacterDataFromElement(line);
		
									}
									catch (Exception e){
										Black_Points[j]="";
									}
								
							++j;
							
						 }
						 
				}
				catch(Exception fpe)
				{
					// Any parser, network or cast failure surfaces unchecked; arrays allocated
					// before the failure stay in place, partly filled.
					throw new RuntimeException(fpe);
				}
				
			}	    	
	    	
		} 
	}
	
	
	/**
	 * Returns the data of the element's first child only when that child is CharacterData (text,
	 * CDATA or comment). For <videoTitle>Intro</videoTitle> it returns "Intro". For a null
	 * element, an empty element, or one whose first child is another element, it returns an empty
	 * string.
	 */
	public static String getCharacterDataFromElement(Element e) {
	    Node child = e == null ? null : e.getFirstChild();
	    if (child instanceof CharacterData) {
	       CharacterData cd = (CharacterData) child;
	       return cd.getData();
	    }
	    return "";
	  }
	
	
	
	
	
	
	public void setData(Vector<String[]> data)    { 
		_data = data;
	}

	 
	
	
	/**
	 * Builds rows from the named value in _params: the value is split on ROW_SEPARATOR into rows
	 * and each row on HEADER_SEPARATOR_SEMI into cells. A missing or empty value yields an empty
	 * vector, and the result is returned without touching _data.
	 */
	public Vector<String[]> ParseResponse(String response, String param) {
		Vector<String []>  data = new Vector<String[]>();
		String paramValue = _params.getValueByName(param);
		if (paramValue == null ){
			paramValue = "";
		}
		if (paramValue.length() > 0){
			String[] rowData = Common.Split(paramValue, ROW_SEPARATOR);
			for (int i = 0; i < rowData.length; i++) {
				data.addElement(Common.Split(rowData[i], HEADER_SEPARATOR_SEMI));
			}
		}
		return data;
	}

	
	public String getResponse() {
		return _response;
	}
	
public void ResponseReceived(String response) {
		
	}
	

/**
 * Reads _data, so setData must have stored rows first.
 */
public ArrayList<String> getColumArray(int colid, String firstOption){
	return getColumArray(_data, colid, firstOption);
}
	
public ArrayList<String> getColumArray(int colid){
	return getColumArray(_data, colid);
}
	
public ArrayList<String> getColumArray(Vector<String[]> data, int colid){
	ArrayList<String> retValues = new ArrayList<String>();
	for (int i = 0; i < data.size(); i++) {
		retValues.add(data.elementAt(i)[colid]);
	}
	return retValues;
}
	
/**
 * Puts firstOption ahead of the column values. For example, firstOption "Select", colid 1 and rows
 * {"1","A"},{"2","B"} give [Select, A, B]. Each row needs more than colid cells, or indexing
 * throws.
 */
public ArrayList<String> getColumArray(Vector<String[]> data, int colid, String firstOption){
	ArrayList<String> retValues = new ArrayList<String>();
	retValues.add(firstOption);
	for (int i = 0; i < data.size(); i++) {
		retValues.add(data.elementAt(i)[colid]);
	}
	return retValues;
}

public String getParam(String name) {
	return _params.getValueByName(name);
}
	

}
