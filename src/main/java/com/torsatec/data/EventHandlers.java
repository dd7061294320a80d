/*
 * Sends one request and turns its reply into parsed MBSDataEvent data. performServerRequest
 * submits a BankProtocol with this object as HTTP listener. ResponseReceived then builds a new
 * instance from the reply text, whose constructor runs ParseResponse, and passes it to the
 * BankProtocolListener if one is set. Requests need the context constructor, since the parsing one
 * sets no context or listener.
 */
package com.torsatec.data;

import android.content.Context;

import com.torsatec.interfaces.BankProtocolListener;
import com.torsatec.interfaces.HttpResponseListener;
import com.torsatec.network.BankProtocol;

public class EventHandlers  extends MBSDataEvent implements HttpResponseListener {

	int rowid;

	public EventHandlers(String response)
	{
		System.out.println("------Above Parse-------");
		ParseResponse(response);
		System.out.println("------After Parse--------");
	}


	public EventHandlers(Context uiContext, BankProtocolListener mylistener)
	{
		_listener=mylistener;
		_uiContext=uiContext;			
	}

	public void performServerRequest(String Identity){
		// A non-numeric identity throws NumberFormatException before anything is sent.
		rowid = Integer.parseInt(Identity);

		BankProtocol myRequest = new BankProtocol(rowid);
		System.out.println("------Send Request---------");
		myRequest.Submit(_uiContext, this);   
		System.out.println("------Sent---------");
	}

	@Override
	public void ResponseReceived(String response)
	{
		System.out.println("-------Inside Responce Recieve---------");    
		EventHandlers data = new EventHandlers(response);
		System.out.println("-------Handled--------");    
		if (_listener != null)
		{
			_listener.ResponseReceived(data);
		}
		System.out.println("-----After Every thing---------");
	}
}
