/*
 * Relays the two fade callbacks from Java into managed code. Class loading registers both native
 * methods, and construction activates the managed peer. onFadeStarted and onFadeFinished each pass
 * their string straight to the matching native method without a null check. refList keeps extra
 * objects reachable from this instance until it is cleared.
 */
package mono.com.facebook.fresco.ui.common;

public class LoggingListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.facebook.fresco.ui.common.LoggingListener
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onFadeFinished:(Ljava/lang/String;)V:GetOnFadeFinished_Ljava_lang_String_Handler:Com.Facebook.Fresco.UI.Common.ILoggingListenerInvoker, UICommonBinding\n" +
			"n_onFadeStarted:(Ljava/lang/String;)V:GetOnFadeStarted_Ljava_lang_String_Handler:Com.Facebook.Fresco.UI.Common.ILoggingListenerInvoker, UICommonBinding\n" +
			"";
		mono.android.Runtime.register ("Com.Facebook.Fresco.UI.Common.ILoggingListenerImplementor, UICommonBinding", LoggingListenerImplementor.class, __md_methods);
	}


	public LoggingListenerImplementor ()
	{
		super ();
		// The exact-class test skips activation while a subclass is being built, so only plain
		// instances of this class are activated here.
		if (getClass () == LoggingListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Facebook.Fresco.UI.Common.ILoggingListenerImplementor, UICommonBinding", "", this, new java.lang.Object[] {  });
	}


	public void onFadeFinished (java.lang.String p0)
	{
		n_onFadeFinished (p0);
	}

	private native void n_onFadeFinished (java.lang.String p0);


	public void onFadeStarted (java.lang.String p0)
	{
		n_onFadeStarted (p0);
	}

	private native void n_onFadeStarted (java.lang.String p0);

	private java.util.ArrayList refList;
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
