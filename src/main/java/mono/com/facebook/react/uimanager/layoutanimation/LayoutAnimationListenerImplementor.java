/*
 * Notifies managed code when a React Native layout animation ends: onAnimationEnd calls a
 * no-argument native method bound by the static block at class load. The constructor activates the
 * managed peer for this exact class only, and refList keeps objects supplied by the runtime
 * reachable until they are cleared.
 */
package mono.com.facebook.react.uimanager.layoutanimation;

public class LayoutAnimationListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.facebook.react.uimanager.layoutanimation.LayoutAnimationListener
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onAnimationEnd:()V:GetOnAnimationEndHandler:Com.Facebook.React.Uimanager.Layoutanimation.ILayoutAnimationListenerInvoker, SprDroid.Facebook.React.ReactNative\n" +
			"";
		// Binds the native callbacks to the managed implementor type
		mono.android.Runtime.register ("Com.Facebook.React.Uimanager.Layoutanimation.ILayoutAnimationListenerImplementor, SprDroid.Facebook.React.ReactNative", LayoutAnimationListenerImplementor.class, __md_methods);
	}


	public LayoutAnimationListenerImplementor ()
	{
		super ();
		// Subclasses activate their own managed peer
		if (getClass () == LayoutAnimationListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Facebook.React.Uimanager.Layoutanimation.ILayoutAnimationListenerImplementor, SprDroid.Facebook.React.ReactNative", "", this, new java.lang.Object[] {  });
	}


	public void onAnimationEnd ()
	{
		n_onAnimationEnd ();
	}

	/**
	 * Linked through the record in __md_methods, so its name and signature must match that record.
	 */
	private native void n_onAnimationEnd ();

	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	public void monodroidClearReferences ()
	{
		// Clearing keeps the list for reuse rather than dropping it.
		if (refList != null)
			refList.clear ();
	}
}
