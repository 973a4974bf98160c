/*
 * Bridges React Native's global image-load callback to managed code. Class loading registers the
 * native method table, construction binds a managed peer, and onLoadAttempt passes each Uri
 * straight to the native method.
 */
package mono.com.facebook.react.views.image;

public class GlobalImageLoadListenerImplementor
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer,
		com.facebook.react.views.image.GlobalImageLoadListener
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onLoadAttempt:(Landroid/net/Uri;)V:GetOnLoadAttempt_Landroid_net_Uri_Handler:Com.Facebook.React.Views.Image.IGlobalImageLoadListenerInvoker, SprDroid.Facebook.React.ReactNative\n" +
			"";
		mono.android.Runtime.register ("Com.Facebook.React.Views.Image.IGlobalImageLoadListenerImplementor, SprDroid.Facebook.React.ReactNative", GlobalImageLoadListenerImplementor.class, __md_methods);
	}


	public GlobalImageLoadListenerImplementor ()
	{
		super ();
		if (getClass () == GlobalImageLoadListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Facebook.React.Views.Image.IGlobalImageLoadListenerImplementor, SprDroid.Facebook.React.ReactNative", "", this, new java.lang.Object[] {  });
	}


	public void onLoadAttempt (android.net.Uri p0)
	{
		// Nothing is checked or changed here, so the Uri reaches the managed handler as given,
		// null included.
		n_onLoadAttempt (p0);
	}

	private native void n_onLoadAttempt (android.net.Uri p0);

	private java.util.ArrayList refList;
	/**
	 * The list is created on the first add, so a peer that never stores a reference allocates
	 * nothing.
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
