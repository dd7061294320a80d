/*
 * Base screen that subclasses extend for shared UI plumbing: methods that may be called from any
 * thread post Messages to Handlers created with the activity, so dialogs, closing and response
 * processing run on the thread that built it. Network results enter through the ResponseReceived
 * overloads, which wrap the data in a Message; responseDataHandler then picks a ProcessResponse
 * overload by the object's runtime class name, and subclasses override the ones they need.
 * ShowBusyDialog and progressCloseHandler share alertDialog1, timer and MyImageView to start and
 * stop a six-frame animation. Key and touch input is swallowed while BankProtocol.isRequestBlocked
 * is set.
 */
package com.torsatec;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.torsatec.data.MBSDataEvent;
import com.torsatec.data.MBSDataNews;
import com.torsatec.data.MBSDataSet;
import com.torsatec.data.MBSDataSetLive;
import com.torsatec.network.BankProtocol;

import java.util.Timer;
import java.util.TimerTask;

public class PoliceBaseActivity extends Activity
{

	/**
	 * Set only by createDefaultView; closeViewHandler calls finish through it, so closeScreen
	 * needs createDefaultView to have run first.
	 */
	protected PoliceBaseActivity _self;
	/**
	 * Container found by initView; loadFormFromResource and loadDefaultForm add children to it, so
	 * initView must be called before them.
	 */
	protected LinearLayout _manager; //form manager
	protected LinearLayout form;
	public AlertDialog alertDialog1;
	protected ImageView MyImageView;
	/**
	 * Frame Timer of the latest busy dialog; each ShowBusyDialog replaces it after
	 * progressCloseHandler has cancelled the old one.
	 */
	protected Timer timer;
	/**
	 * Index of the next frame in draws; setImages wraps it to 0 once it reaches 6, and it is not
	 * reset between dialogs, so a new dialog may resume mid-cycle.
	 */
	public int CounterTimer=0;
	/**
	 * Cancels the busy dialog and the Timer that ShowBusyDialog started for its frames.
	 */
	public Handler progressCloseHandler = new Handler()
	{
		public void handleMessage(Message msg) 
		{
			super.handleMessage(msg);
			if (alertDialog1 != null) 
			{
				alertDialog1.cancel();
			}
			if (timer != null)
			{
				timer.cancel();
			}
		}
	};
	
	
	
	
	/**
	 * Shows a two-button alert with msg.obj as its text: OK restarts through appRestart, No only
	 * cancels the dialog. DisplayAlertOption posts to it, so it can be triggered from a worker
	 * thread.
	 */
	private Handler alertViewHandlerAlert = new Handler()
	{
		public void handleMessage(Message msg)
		{
			String message = (String) msg.obj;
			final int what = msg.what;
			AlertDialog.Builder _alert = new AlertDialog.Builder(PoliceBaseActivity.this);
			_alert.setMessage(message)
							.setCancelable(false)								
							.setPositiveButton("OK",
											new DialogInterface.OnClickListener()
											{
												public void onClick(DialogInterface arg0,int arg1)
												{
													appRestart();
												}
											})
							.setNegativeButton("No",new DialogInterface.OnClickListener()
											{
												public void onClick(DialogInterface dialog, int id)
												{
													dialog.cancel();
												}
											});
			AlertDialog alert = _alert.create();
			alert.show();
			return;
		}
	};
	
	/**
	 * Runs setImages on this Handler's thread, because the TimerTask in ShowBusyDialog fires on
	 * the Timer's own thread and only sends the empty message.
	 */
	public Handler ImageUpdateHandler = new Handler()
	{

		public void handleMessage(Message msg)
		{
			setImages();		
		}
	};
	/**
	 * Single-button alert; msg.what is carried to onAlertOK so a subclass can tell which alert was
	 * confirmed. The dialog is not cancelable, so OK is the only way to close it.
	 */
	private Handler alertViewHandler = new Handler()
	{
		public void handleMessage(Message msg)
		{
			String message = (String) msg.obj;
			final int id = msg.what;
			AlertDialog.Builder _alert = new AlertDialog.Builder(PoliceBaseActivity.this);
			_alert.setMessage(message)
							.setCancelable(false)
							.setPositiveButton("OK",
											new DialogInterface.OnClickListener()
											{
												public void onClick(DialogInterface arg0,int arg1)
												{
													onAlertOK(id);
												}
											});
			AlertDialog alert = _alert.create();
			alert.show();
			return;
		}
	};

	private Handler closeViewHandler = new Handler() 
	{
		public void handleMessage(Message msg) 
		{
			super.handleMessage(msg);
			_self.finish();
		}
	};
	
	
	/**
	 * Dispatch compares the exact runtime class name, ignoring case, so a subclass of a listed
	 * handler or any other class matches no branch and the message is dropped. The cast chooses
	 * the overload: a TrafficFineHandler object reaches ProcessResponse(MBSDataSet).
	 */
	public Handler responseDataHandler = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{

			System.out.println("RESPONCE HANDLER::"	+ msg.obj.getClass().getName());
			if (msg.obj.getClass().getName()
					.equalsIgnoreCase("com.torsatec.data.EventHandlers"))
			{

				ProcessResponse((MBSDataEvent) msg.obj);

			}
			else if(msg.obj.getClass().getName().equalsIgnoreCase("com.torsatec.data.NewsHandler"))
			{


					ProcessResponse((MBSDataNews) msg.obj);
			
			}
			else if(msg.obj.getClass().getName().equalsIgnoreCase("com.torsatec.data.LiveScoreHandler"))
			{
				ProcessResponse((MBSDataSetLive) msg.obj);
			
			}else if(msg.obj.getClass().getName().equalsIgnoreCase("com.torsatec.data.TrafficFineHandler"))
			{
				ProcessResponse((MBSDataSet) msg.obj);


		
	}
	}
	};
	
	/**
	 * Calls Activity.onCreate itself, so a subclass calls this instead of super.onCreate, not
	 * after it; then the policescreen layout is set and _self and _manager are filled.
	 */
	public void createDefaultView(Bundle savedInstanceState)
	{

		super.onCreate(savedInstanceState);
		setContentView(R.layout.policescreen);

		_self = this; /* Assign current activity to this variable. */
		initView(); /* Init view for the screen */
	}

	@Override
	protected void onResume()
	{
		super.onResume();
	}

	/**
	 * Inflated with no parent, so layout params on the resource's root are not applied; the view
	 * is appended after any forms already in _manager.
	 */
	public void loadFormFromResource(int resourceID) 
	{
		LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(resourceID, null);
		_manager.addView(view);
	}

	public void loadDefaultForm()
	{
		form = new LinearLayout(this);
		form.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT));
		form.setOrientation(LinearLayout.VERTICAL);
		_manager.addView(form);

	}

	public void initView()
	{
		_manager = (LinearLayout) findViewById(R.id.scrollContent);

	}

	protected void showScreen(Intent intent) 
	{
		startActivity(intent);
	}

	/**
	 * Six frames cycled by setImages, one every 250 ms, so a full loop lasts 1.5 s.
	 */
	private static int[] draws = { R.drawable.anim1, R.drawable.anim2,
		R.drawable.anim3, R.drawable.anim4,
		R.drawable.anim5, R.drawable.anim6 };

	/**
	 * The dialog is made non-cancelable only after show; the frames' Timer is kept in timer, which
	 * progressCloseHandler cancels with the dialog.
	 */
	public void ShowBusyDialog() 
	{
		
		// A busy dialog still up from an earlier call is closed first, with its frame timer.
		progressCloseHandler.handleMessage(Message.obtain(progressCloseHandler));
		LayoutInflater factory = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE) ;
		
		
		ViewGroup aview = (ViewGroup) factory.inflate(R.layout.showprocessing,null);


		alertDialog1 = new AlertDialog.Builder(this).setView(aview).create();
		alertDialog1.show();
		alertDialog1.setCancelable(false);
		MyImageView = (ImageView) aview.findViewById(R.id.ImgeViewanimation); 
		MyImageView.setImageResource(draws[0]);
		
		timer = new Timer();
		timer.scheduleAtFixedRate(new  TimerTask() 
		{
		public void run() 
		{
		ImageUpdateHandler.sendEmptyMessage(0);
		}
		}, 0, 250);  
	}
	
	public void DisplayAlertOption(String message)
	{
		Message msg = Message.obtain(alertViewHandlerAlert);
		msg.obj = message;
		alertViewHandlerAlert.sendMessage(msg);
	}
	
	
	/**
	 * Finishes this screen, then starts MainActivity with FLAG_ACTIVITY_CLEAR_TOP, which closes
	 * activities above an existing MainActivity in the task, and passes the extra exit=true for
	 * MainActivity to read.
	 */
	public void appRestart()
	{
	    finish();
	    Intent intent = new Intent(PoliceBaseActivity.this, MainActivity.class);
	    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	    intent.putExtra("exit", "true");
	    startActivity(intent);
	}
	/**
	 * Wraps before indexing: with CounterTimer at 6 it becomes 0, anim1 is shown and the counter
	 * is left at 1. MyImageView must already be set by ShowBusyDialog.
	 */
	public void setImages() 
	{

		if(CounterTimer >= draws.length)
		{
			CounterTimer=0;
		}
		MyImageView.setImageResource(draws[CounterTimer]);
		CounterTimer++;
		}
	
	/**
	 * Hook for subclasses; id is the one given to DisplayAlert, or 0 from the one-argument form.
	 */
	public void onAlertOK(int id) {}

	public void DisplayAlert(String message)
	{
		Message msg = Message.obtain(alertViewHandler);
		msg.obj = message;
		alertViewHandler.sendMessage(msg);
	}

	public void DisplayAlert(String message, int id)
	{
		Message msg = Message.obtain(alertViewHandler);
		msg.obj = message;
		msg.what = id;
		alertViewHandler.sendMessage(msg);
	}

	public void closeScreen() 
	{
		closeViewHandler.sendMessage(Message.obtain(closeViewHandler));
	}

	/**
	 * Empty defaults, so a subclass overrides only the response types it expects and the rest are
	 * dropped silently.
	 */
	public void ProcessResponse(MBSDataSet data) {};
	
	public void ProcessResponse(MBSDataSetLive data) {};
	
	public void ProcessResponse(MBSDataEvent data) {};

	
	public void ProcessResponse(MBSDataNews data) {};
	
	/**
	 * Each ResponseReceived may run off the UI thread; it only queues the data for
	 * responseDataHandler, which calls ProcessResponse later.
	 */
	public void ResponseReceived(MBSDataSet data) {
		Message msg = Message.obtain(responseDataHandler);
		msg.obj = data;
		responseDataHandler.sendMessage(msg);
	}

	public void ResponseReceived(MBSDataEvent data) {
		Message msg = Message.obtain(responseDataHandler);
		msg.obj = data;
		responseDataHandler.sendMessage(msg);
	}

	public void ResponseReceived(MBSDataNews data) {
		Message msg = Message.obtain(responseDataHandler);
		msg.obj = data;
		responseDataHandler.sendMessage(msg);
	}

	public void ResponseReceived(MBSDataSetLive data) {
		Message msg = Message.obtain(responseDataHandler);
		msg.obj = data;
		responseDataHandler.sendMessage(msg);
	}
	
	

	
	@Override
	public void onConfigurationChanged(Configuration newConfig)
	{
		super.onConfigurationChanged(newConfig);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) 
	{
		// While a request is blocked, every key, the back key included, is consumed and gets no
		// default handling.
		if(BankProtocol.isRequestBlocked)
			return true;
		else
			return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) 
	{
		// Activity.onTouchEvent only sees touches no view consumed, so this block does not stop
		// views inside the screen from handling touches.
		if(BankProtocol.isRequestBlocked)
			return true;
		else
			return super.onTouchEvent(event);
	}

	/**
	 * setFilters replaces the whole array, so this removes any filter set earlier, such as filter
	 * or namefilter; to keep both they must go in one array.
	 */
	public void setMaxLength(EditText fld, int maxLength)
	{
		InputFilter[] FilterArray = new InputFilter[1];
		FilterArray[0] = new InputFilter.LengthFilter(maxLength);
		fld.setFilters(FilterArray);	
	}
	
	/**
	 * Accepts an edit only if every inserted character is a letter or digit; otherwise the whole
	 * chunk becomes empty. Pasting ab1 is kept, while ab 1 inserts nothing.
	 */
	protected InputFilter filter = new InputFilter() 
	{
		@Override
		public CharSequence filter(CharSequence source, int start, int end,Spanned dest, int dstart, int dend) {
			
			for (int i = start; i < end; i++) {
		        if (!Character.isLetterOrDigit(source.charAt(i)))
		        {	
		        	if(Character.isSpace(source.charAt(i)))
		        	{
		        		source = "";
		        	}
		        	else
		        		source = "";
		            break;
		        }
		    }
		    return source;
		}
		};
		
		/**
		 * Like filter but also lets whitespace through: Jo Ann is kept, while O'Neil inserts
		 * nothing because of the apostrophe.
		 */
		protected InputFilter namefilter = new InputFilter() 
		{
			@Override
			public CharSequence filter(CharSequence source, int start, int end,Spanned dest, int dstart, int dend) {
				
				for (int i = start; i < end; i++) {
			        if (!Character.isLetterOrDigit(source.charAt(i)) &&
			        			!Character.isSpace(source.charAt(i)))
			        {	
			        	source = "";
			            break;
			        }
			    }
			    return source;
			}
			};
}
