/*
 * Fetches a news record by numeric id and hands the parsed reply to a listener. An instance made
 * with a context and listener submits the request with itself as callback; ResponseReceived builds
 * a fresh instance from the reply text, which parses it in its string constructor, and forwards
 * it.
 */
package com.torsatec.data;

import android.content.Context;

import com.torsatec.interfaces.BankProtocolListener;
import com.torsatec.interfaces.HttpResponseListener;
import com.torsatec.network.BankProtocol;

public class NewsHandler extends MBSDataNews implements HttpResponseListener
{

	int rowid;

	public NewsHandler(String data)
	{
		System.out.println("------Above Parse-------");
		ParseResponse(data);
		
		System.out.println("------After Parse--------");
	}

	public NewsHandler(Context uiContext, BankProtocolListener listener)
	{
		_listener = listener;
		this._uiContext = uiContext;
	}

	public void performServerRequest(String idno)
	{
		// A non-numeric id makes parseInt throw NumberFormatException, so no request is sent.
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
		NewsHandler data = new NewsHandler(response);
		System.out.println("-------Handled--------");
		// With no listener set, the parsed result is discarded.
		if(_listener != null){
		
			_listener.ResponseReceived(data);
		
			
		}
			System.out.println("-----After Every thing---------");	
	}

}
