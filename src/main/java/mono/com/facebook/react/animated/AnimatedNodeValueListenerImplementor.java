/*
 * Sends each animated node value update, a double, from Java to a managed listener through
 * n_onValueUpdate. Before that, the static block has registered the method and the constructor has
 * activated the managed peer.
 */
package mono.com.facebook.react.animated;

public class AnimatedNodeValueListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.facebook.react.animated.AnimatedNodeValueListener
{
/** @hide */
	public static final String __md_methods;
	static {
		// (D)V is the JNI signature for one double parameter and a void return, matching
		// onValueUpdate.
		__md_methods = 
			"n_onValueUpdate:(D)V:GetOnValueUpdate_DHandler:Com.Facebook.React.Animated.IAnimatedNodeValueListenerInvoker, SprDroid.Facebook.React.ReactNative\n" +
			"";
		mono.android.Runtime.register ("Com.Facebook.React.Animated.IAnimatedNodeValueListenerImplementor, SprDroid.Facebook.React.ReactNative", AnimatedNodeValueListenerImplementor.class, __md_methods);
	}


	public AnimatedNodeValueListenerImplementor ()
	{
		super ();
		if (getClass () == AnimatedNodeValueListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Facebook.React.Animated.IAnimatedNodeValueListenerImplementor, SprDroid.Facebook.React.ReactNative", "", this, new java.lang.Object[] {  });
	}


	public void onValueUpdate (double p0)
	{
		n_onValueUpdate (p0);
	}

	private native void n_onValueUpdate (double p0);

	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		// The list accepts duplicates and null, and keeps every added object strongly reachable
		// for as long as this instance is, until monodroidClearReferences runs.
		refList.add (obj);
	}

	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
