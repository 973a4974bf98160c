/*
 * Relays systrace start and stop notifications to managed code. Registration at class load lists
 * two native methods with no parameters. The constructor binds the managed peer, and each of the
 * two callbacks simply invokes its native counterpart.
 */
package mono.com.facebook.systrace;

public class TraceListenerImplementor
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer,
		com.facebook.systrace.TraceListener
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onTraceStarted:()V:GetOnTraceStartedHandler:Com.Facebook.Systrace.ITraceListenerInvoker, SprDroid.Facebook.React.ReactNative\n" +
			"n_onTraceStopped:()V:GetOnTraceStoppedHandler:Com.Facebook.Systrace.ITraceListenerInvoker, SprDroid.Facebook.React.ReactNative\n" +
			"";
		mono.android.Runtime.register ("Com.Facebook.Systrace.ITraceListenerImplementor, SprDroid.Facebook.React.ReactNative", TraceListenerImplementor.class, __md_methods);
	}


	public TraceListenerImplementor ()
	{
		super ();
		if (getClass () == TraceListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Facebook.Systrace.ITraceListenerImplementor, SprDroid.Facebook.React.ReactNative", "", this, new java.lang.Object[] {  });
	}


	public void onTraceStarted ()
	{
		n_onTraceStarted ();
	}

	private native void n_onTraceStarted ();


	public void onTraceStopped ()
	{
		n_onTraceStopped ();
	}

	private native void n_onTraceStopped ();

	private java.util.ArrayList refList;
	/**
	 * Objects added here stay reachable from this Java object until monodroidClearReferences runs.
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
