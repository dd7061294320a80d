/*
 * Fetches a traffic-fine record by numeric id and passes the parsed reply to a listener. The
 * context-and-listener constructor sets up the sender, which submits a BankProtocol request with
 * itself as callback; ResponseReceived then builds a new instance from the reply, which parses it
 * in its string constructor, and forwards it.
 */
package com.torsatec.data;

import android.content.Context;

import com.torsatec.interfaces.BankProtocolListener;
import com.torsatec.interfaces.HttpResponseListener;
import com.torsatec.network.BankProtocol;

public class TrafficFineHandler extends MBSDataSet implements HttpResponseListener
{

	int rowid;

	public TrafficFineHandler(String data)
	{
		System.out.println("------Above Parse-------");
		ParseResponse(data);
		
		System.out.println("------After Parse--------");
	}

	public TrafficFineHandler(Context uiContext, BankProtocolListener listener)
	{
		_listener = listener;
		this._uiContext = uiContext;
	}

	public void performServerRequest(String idno)
	{
		// parseInt throws NumberFormatException for a non-numeric id, so nothing is submitted.
		rowid=Integer.parseInt(idno);
		BankProtocol request = new BankProtocol(rowid);
		System.out.println("------Send Request---------");
		request.Submit(_uiContext, this);
		System.out.println("------Sent---------");
	}


	@Override
	public void ResponseReceived(String response)
	{
		System.out.println("-------Inside Responce Recieve---------");
		TrafficFineHandler data = new TrafficFineHandler(response);
		System.out.println("-------Handled--------");
		// If no listener was given, the parsed instance is simply dropped.
		if(_listener != null){
		
			_listener.ResponseReceived(data);
		
			
		}
			System.out.println("-----After Every thing---------");	
	}

}
