/*
 * Relays the two debug notifications of a view-hierarchy update, enqueued and finished, to managed
 * code. Each public method calls its own native method with no arguments and no return value. The
 * static block registers both native methods together when the class loads. The constructor
 * activates the managed peer when this exact class is built, and refList keeps objects the runtime
 * passes in reachable until they are cleared.
 */
package mono.com.facebook.react.uimanager.debug;

public class NotThreadSafeViewHierarchyUpdateDebugListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.facebook.react.uimanager.debug.NotThreadSafeViewHierarchyUpdateDebugListener
{
/** @hide */
	public static final String __md_methods;
	static {
		// Two records, one per native method, listed in the same order as the declarations below;
		// each ends in a newline.
		__md_methods = 
			"n_onViewHierarchyUpdateEnqueued:()V:GetOnViewHierarchyUpdateEnqueuedHandler:Com.Facebook.React.Uimanager.Debug.INotThreadSafeViewHierarchyUpdateDebugListenerInvoker, SprDroid.Facebook.React.ReactNative\n" +
			"n_onViewHierarchyUpdateFinished:()V:GetOnViewHierarchyUpdateFinishedHandler:Com.Facebook.React.Uimanager.Debug.INotThreadSafeViewHierarchyUpdateDebugListenerInvoker, SprDroid.Facebook.React.ReactNative\n" +
			"";
		// Binds the native callbacks to the managed implementor type
		mono.android.Runtime.register ("Com.Facebook.React.Uimanager.Debug.INotThreadSafeViewHierarchyUpdateDebugListenerImplementor, SprDroid.Facebook.React.ReactNative", NotThreadSafeViewHierarchyUpdateDebugListenerImplementor.class, __md_methods);
	}


	public NotThreadSafeViewHierarchyUpdateDebugListenerImplementor ()
	{
		super ();
		// Subclasses activate their own managed peer
		if (getClass () == NotThreadSafeViewHierarchyUpdateDebugListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Facebook.React.Uimanager.Debug.INotThreadSafeViewHierarchyUpdateDebugListenerImplementor, SprDroid.Facebook.React.ReactNative", "", this, new java.lang.Object[] {  });
	}


	public void onViewHierarchyUpdateEnqueued ()
	{
		n_onViewHierarchyUpdateEnqueued ();
	}

	private native void n_onViewHierarchyUpdateEnqueued ();


	public void onViewHierarchyUpdateFinished ()
	{
		n_onViewHierarchyUpdateFinished ();
	}

	private native void n_onViewHierarchyUpdateFinished ();

	/**
	 * Raw, unsynchronized list created lazily, so instances that never receive a reference
	 * allocate none.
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
