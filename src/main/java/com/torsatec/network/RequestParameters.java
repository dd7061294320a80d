/*
 * Ordered list of name/value pairs, appended one at a time and read back by index.
 */
package com.torsatec.network;

import java.util.Vector;

public class RequestParameters {
	
	private Vector<NameValuePair> _params;
	
	public RequestParameters()
	{
		_params = new Vector<NameValuePair>();
	}
	
	public void append(NameValuePair nameValuePair) {
		_params.addElement(nameValuePair);		
	}
	
	public void append(String name,String value)
	{
		_params.addElement(new NameValuePair(name,value));
	}
	
	public int count()
	{
		return _params.size();
	}

	/**
	 * Valid indexes run from 0 to count() - 1; Vector.elementAt throws outside that range.
	 */
	public NameValuePair Item(int i)
	{
		return _params.elementAt(i);
	}
}
