/*
 * Parses a form-encoded body such as "a=1&b=2" into an ordered list of name/value pairs and looks
 * values up by name.
 */
package com.torsatec.network;

import java.util.Vector;

public class NameValueCollection extends Vector<NameValuePair> {

	private static final long serialVersionUID = 6262359193644918138L;

	public NameValueCollection(String entityBody) {
		
		String _P[] = entityBody.split("&");
		for (int i = 0; i < _P.length; i++) {
			addElement(new NameValuePair(_P[i]));
		}
	}
	
	public NameValueCollection()
	{
	}

	/**
	 * Returns the value of the first pair whose name matches ignoring case, or "" when none
	 * matches; a matching pair parsed without a value yields null instead.
	 */
	public String getValueByName(String name)
	{
		for(int i=0;i<size();i++)
		{
			NameValuePair _pair = elementAt(i);
			if(_pair.isEqual(name))
				return _pair.getValue();
		}		
		return "";
	}
}
