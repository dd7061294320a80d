package com.torsatec.data;

import android.content.Context;

import com.torsatec.interfaces.BankProtocolListener;
import com.torsatec.interfaces.HttpResponseListener;
import com.torsatec.network.BankProtocol;

public class EventHandlers  extends MBSDataEvent implements HttpResponseListener {

	int rowid;

	public EventHandlers(String reslut)
	{
		System.out.println("------Above Parse-------");
		ParseResponse(reslut);
		System.out.println("------After Parse--------");
	}


	public EventHandlers(Context uiContext, BankProtocolListener mylistener)
	{
		_listener=mylistener;
		_uiContext=uiContext;			
	}

	public void performServerRequest(String Identity){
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
		EventHandlers MBSEvent = new EventHandlers(response);
		System.out.println("-------Handled--------");    
		if (_listener != null)
		{
			_listener.ResponseReceived(MBSEvent);
		}
		System.out.println("-----After Every thing---------");
	}
}
