/*
 * Passes React Native's shake callback to a managed implementation in the Mono runtime. The static
 * initializer registers the native method, the constructor pairs the instance with a managed peer,
 * and onShake hands off to the native n_onShake. The reference list methods let the runtime keep
 * Java objects reachable from this peer.
 */
package mono.com.facebook.react.common;

public class ShakeDetector_ShakeListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.facebook.react.common.ShakeDetector.ShakeListener
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onShake:()V:GetOnShakeHandler:Com.Facebook.React.Common.ShakeDetector/IShakeListenerInvoker, SprDroid.Facebook.React.ReactNative\n" +
			"";
		mono.android.Runtime.register ("Com.Facebook.React.Common.ShakeDetector+IShakeListenerImplementor, SprDroid.Facebook.React.ReactNative", ShakeDetector_ShakeListenerImplementor.class, __md_methods);
	}


	public ShakeDetector_ShakeListenerImplementor ()
	{
		super ();
		// Activation runs only when this exact class is constructed, so a subclass is not
		// activated as this type.
		if (getClass () == ShakeDetector_ShakeListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Facebook.React.Common.ShakeDetector+IShakeListenerImplementor, SprDroid.Facebook.React.ReactNative", "", this, new java.lang.Object[] {  });
	}


	public void onShake ()
	{
		n_onShake ();
	}

	private native void n_onShake ();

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
