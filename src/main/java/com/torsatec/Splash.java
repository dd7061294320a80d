/*
 * Shows the splash layout while a background thread waits, then opens MainActivity and closes this
 * screen; a touch shortens the wait, and an exception during setup opens MainActivity at once.
 */
package com.torsatec;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;

import com.torsatec.network.HttpManager;

public class Splash extends PoliceBaseActivity
{
	private Intent nextIntent;
	protected boolean _active = true;
	protected int _splashTime = 500; 

	public void onCreate(Bundle savedInstanceState) 
	{
		
		try
		{
			super.onCreate(savedInstanceState);

			setContentView(R.layout.splash); 
			nextIntent = new Intent(this,MainActivity.class);
			nextIntent.setFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

			Thread splashTread = new Thread() {
				@Override
				public void run() 
				{
					try 
					{
						int waited = 0;
						// Each pass sleeps 500 ms but counts 100, so with _splashTime 500 the wait
						// is five passes, about 2.5 s; once a touch clears _active the loop ends
						// after the current sleep.
						while (_active && (waited < _splashTime))
						{
							sleep(500);
							if(_active) 
							{
								waited += 100;
							}
						}
					} 
					catch (InterruptedException e)
					{
						return;
					}
					finally
					{
						// The finally block also runs after the return on interruption, so
						// MainActivity is opened either way.
						startActivity(nextIntent);
						finish();
						interrupt();
					}
				}
			};
			// Readied before the thread starts, so that if it throws, only the catch opens MainActivity.
			HttpManager.loadHttp();
			splashTread.start();
		}
		catch(Exception  e)
		{
			Intent nextIntent = new Intent(this,MainActivity.class);
			startActivity(nextIntent);
			finish();
					
		}

	}

	@Override
	public boolean onTouchEvent(MotionEvent event) 
	{
		// Only ACTION_DOWN ends the wait, yet every touch is consumed by returning true.
		if (event.getAction() == MotionEvent.ACTION_DOWN) 
		{
			_active = false;
		}
		return true;
	}
}
