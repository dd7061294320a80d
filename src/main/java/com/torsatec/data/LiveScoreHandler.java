/*
 * Follows the same request-and-parse cycle as EventHandlers, but on MBSDataSetLive and sent
 * through BankProtocol.SubmitLives. The reply text is wrapped in a new instance whose constructor
 * parses it. That instance goes to the BankProtocolListener if one is set.
 */
package com.torsatec.data;

import android.content.Context;

import com.torsatec.interfaces.BankProtocolListener;
import com.torsatec.interfaces.HttpResponseListener;
import com.torsatec.network.BankProtocol;

public class LiveScoreHandler extends MBSDataSetLive implements HttpResponseListener {

	int rowid;

	public LiveScoreHandler(String response)
	{
		System.out.println("------Above Parse-------");
		ParseResponse(response);
		System.out.println("------After Parse--------");
	}


	public LiveScoreHandler(Context uiContext, BankProtocolListener mylistener)
	{
		_listener=mylistener;
		_uiContext=uiContext;			
	}

	public void performServerRequest(String Identity){
		// A non-numeric identity throws NumberFormatException before anything is sent.
		rowid = Integer.parseInt(Identity);

		BankProtocol myRequest = new BankProtocol(rowid);
		System.out.println("------Send Request---------");
		myRequest.SubmitLives(_uiContext, this);   
		System.out.println("------Sent---------");
	}

	@Override
	public void ResponseReceived(String response)
	{
		System.out.println("-------Inside Responce Recieve---------");    
		// The parsed instance carries no context or listener of its own.
		LiveScoreHandler data = new LiveScoreHandler(response);
		System.out.println("-------Handled--------");    
		if (_listener != null)
		{
			_listener.ResponseReceived(data);
		}
		System.out.println("-----After Every thing---------");
	}
}
