/*
 * Callback contract with one ResponseReceived overload per result type; Java picks the overload
 * from the argument's static type, so each kind of result reaches its own handler.
 */
package com.torsatec.interfaces;

import com.torsatec.data.MBSDataEvent;
import com.torsatec.data.MBSDataNews;
import com.torsatec.data.MBSDataSet;
import com.torsatec.data.MBSDataSetLive;

public interface BankProtocolListener
{
	public void ResponseReceived(MBSDataSet data);
	public void ResponseReceived(MBSDataSetLive data);
	public void ResponseReceived(MBSDataEvent data);
	public void ResponseReceived(MBSDataNews data);


}
