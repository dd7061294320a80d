/*
 * Thread base class whose run() calls Thread.run() and then execute(), so start() performs the
 * subclass's execute() on the new thread.
 */
package com.torsatec.network;

public abstract class BusyDialogWorkerThread extends Thread {

	@Override
	public void run() {
		super.run();
		execute();
	}

	protected abstract void execute();

}
