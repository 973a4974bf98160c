/*
 * Dispatcher listener that passes track success and failure callbacks to native methods bound
 * through the Mono Android runtime. Registration runs in the static block and activation runs in
 * the constructor. The reference list keeps added objects reachable until it is cleared.
 */
package mono.com.tealium.dispatcher;

public class DispatcherListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.tealium.dispatcher.DispatcherListener
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_successfulTrack:()V:GetSuccessfulTrackHandler:Com.Tealium.Dispatcher.IDispatcherListenerInvoker, Tealium.Platform.Droid\n" +
			"n_unsuccessfulTrack:(Ljava/lang/String;)V:GetUnsuccessfulTrack_Ljava_lang_String_Handler:Com.Tealium.Dispatcher.IDispatcherListenerInvoker, Tealium.Platform.Droid\n" +
			"";
		// When the class loads, this binds the two n_ natives listed in __md_methods to the named
		// managed type.
		mono.android.Runtime.register ("Com.Tealium.Dispatcher.IDispatcherListenerImplementor, Tealium.Platform.Droid", DispatcherListenerImplementor.class, __md_methods);
	}


	public DispatcherListenerImplementor ()
	{
		super ();
		// The exact-class check keeps activation from running for subclasses.
		if (getClass () == DispatcherListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Tealium.Dispatcher.IDispatcherListenerImplementor, Tealium.Platform.Droid", "", this, new java.lang.Object[] {  });
	}


	public void successfulTrack ()
	{
		n_successfulTrack ();
	}

	private native void n_successfulTrack ();


	public void unsuccessfulTrack (java.lang.String p0)
	{
		n_unsuccessfulTrack (p0);
	}

	private native void n_unsuccessfulTrack (java.lang.String p0);

	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	/**
	 * Clearing empties the list but keeps the list itself, and does nothing if no reference was
	 * ever added.
	 */
	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
