/*
 * An Android Handler whose message processing lives in a managed object. handleMessage forwards
 * each Message to n_handleMessage, the static block registers that binding with the Mono runtime,
 * and each constructor activates the managed counterpart with its own argument signature.
 */
package bupa.mobile.mybupa.droid.services.dialog.waitspinner;

public class WaitSpinnerView_qtcqxjiqvxcw
	extends android.os.Handler
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_handleMessage:(Landroid/os/Message;)V:GetHandleMessage_Landroid_os_Message_Handler\n" +
			"";
		mono.android.Runtime.register ("a.phvcweseylxr+qtcqxjiqvxcw, Bupa.Mobile.MyBupa.Droid", WaitSpinnerView_qtcqxjiqvxcw.class, __md_methods);
	}


	public WaitSpinnerView_qtcqxjiqvxcw ()
	{
		super ();
		if (getClass () == WaitSpinnerView_qtcqxjiqvxcw.class)
			mono.android.TypeManager.Activate ("a.phvcweseylxr+qtcqxjiqvxcw, Bupa.Mobile.MyBupa.Droid", "", this, new java.lang.Object[] {  });
	}


	/**
	 * Binds the handler to the given Looper before activation, so messages run on that Looper's
	 * thread; the looper is also passed on with its managed type signature.
	 */
	public WaitSpinnerView_qtcqxjiqvxcw (android.os.Looper looper)
	{
		super (looper);
		if (getClass () == WaitSpinnerView_qtcqxjiqvxcw.class)
			mono.android.TypeManager.Activate ("a.phvcweseylxr+qtcqxjiqvxcw, Bupa.Mobile.MyBupa.Droid", "Android.OS.Looper, Mono.Android", this, new java.lang.Object[] { looper });
	}


	/**
	 * Uses the no-argument Handler constructor, so the handler takes the calling thread's Looper.
	 */
	public WaitSpinnerView_qtcqxjiqvxcw (bupa.mobile.mybupa.droid.services.dialog.waitspinner.WaitSpinnerView view)
	{
		super ();
		if (getClass () == WaitSpinnerView_qtcqxjiqvxcw.class)
			mono.android.TypeManager.Activate ("a.phvcweseylxr+qtcqxjiqvxcw, Bupa.Mobile.MyBupa.Droid", "a.phvcweseylxr, Bupa.Mobile.MyBupa.Droid", this, new java.lang.Object[] { view });
	}

	public void handleMessage (android.os.Message message)
	{
		n_handleMessage (message);
	}

	private native void n_handleMessage (android.os.Message message);

	private java.util.ArrayList refList;
	/**
	 * Objects added here stay reachable through this peer until monodroidClearReferences runs.
	 */
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
