/*
 * Routes the React root view's attached-to-instance event into managed code. Static initialisation
 * registers n_onAttachedToReactInstance, and the constructor activates a managed peer when this
 * class is instantiated directly. onAttachedToReactInstance passes the ReactRootView through
 * unchanged. monodroidAddReference and monodroidClearReferences manage a lazily built list that
 * belongs to this instance alone.
 */
package mono.com.facebook.react;

public class ReactRootView_ReactRootViewEventListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.facebook.react.ReactRootView.ReactRootViewEventListener
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onAttachedToReactInstance:(Lcom/facebook/react/ReactRootView;)V:GetOnAttachedToReactInstance_Lcom_facebook_react_ReactRootView_Handler:Com.Facebook.React.ReactRootView/IReactRootViewEventListenerInvoker, SprDroid.Facebook.React.ReactNative\n" +
			"";
		mono.android.Runtime.register ("Com.Facebook.React.ReactRootView+IReactRootViewEventListenerImplementor, SprDroid.Facebook.React.ReactNative", ReactRootView_ReactRootViewEventListenerImplementor.class, __md_methods);
	}


	public ReactRootView_ReactRootViewEventListenerImplementor ()
	{
		super ();
		// Activate receives an empty constructor signature and an empty argument array, which
		// matches this no-argument constructor.
		if (getClass () == ReactRootView_ReactRootViewEventListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Facebook.React.ReactRootView+IReactRootViewEventListenerImplementor, SprDroid.Facebook.React.ReactNative", "", this, new java.lang.Object[] {  });
	}


	public void onAttachedToReactInstance (com.facebook.react.ReactRootView p0)
	{
		n_onAttachedToReactInstance (p0);
	}

	private native void n_onAttachedToReactInstance (com.facebook.react.ReactRootView p0);

	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	/**
	 * Clearing empties the list but keeps it allocated; if nothing was ever added, the call does
	 * nothing.
	 */
	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
