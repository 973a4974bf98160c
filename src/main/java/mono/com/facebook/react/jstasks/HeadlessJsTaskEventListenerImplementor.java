/*
 * Passes headless JS task start and finish events to a managed listener, each with its int
 * argument unchanged, through native methods registered when the class loads. The constructor
 * activates the managed peer, and the reference list keeps attached Java objects reachable.
 */
package mono.com.facebook.react.jstasks;

public class HeadlessJsTaskEventListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.facebook.react.jstasks.HeadlessJsTaskEventListener
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onHeadlessJsTaskFinish:(I)V:GetOnHeadlessJsTaskFinish_IHandler:Com.Facebook.React.Jstasks.IHeadlessJsTaskEventListenerInvoker, SprDroid.Facebook.React.ReactNative\n" +
			"n_onHeadlessJsTaskStart:(I)V:GetOnHeadlessJsTaskStart_IHandler:Com.Facebook.React.Jstasks.IHeadlessJsTaskEventListenerInvoker, SprDroid.Facebook.React.ReactNative\n" +
			"";
		mono.android.Runtime.register ("Com.Facebook.React.Jstasks.IHeadlessJsTaskEventListenerImplementor, SprDroid.Facebook.React.ReactNative", HeadlessJsTaskEventListenerImplementor.class, __md_methods);
	}


	public HeadlessJsTaskEventListenerImplementor ()
	{
		super ();
		if (getClass () == HeadlessJsTaskEventListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Facebook.React.Jstasks.IHeadlessJsTaskEventListenerImplementor, SprDroid.Facebook.React.ReactNative", "", this, new java.lang.Object[] {  });
	}


	public void onHeadlessJsTaskFinish (int p0)
	{
		n_onHeadlessJsTaskFinish (p0);
	}

	private native void n_onHeadlessJsTaskFinish (int p0);


	public void onHeadlessJsTaskStart (int p0)
	{
		n_onHeadlessJsTaskStart (p0);
	}

	private native void n_onHeadlessJsTaskStart (int p0);

	/**
	 * Holds strong references on behalf of the managed side. monodroidClearReferences empties the
	 * list but does not set it back to null, and clearing before any add does nothing.
	 */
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
