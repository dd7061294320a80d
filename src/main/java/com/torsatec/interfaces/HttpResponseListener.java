/*
 * Callback that hands a raw response string to whoever implements it.
 */
package com.torsatec.interfaces;

public interface HttpResponseListener 
{
	public void ResponseReceived(String response);
}
