/*
 * Listener that passes network error and response callbacks from Java to native methods bound
 * through the Mono Android runtime. The static block registers the method table when the class
 * loads, before any instance exists, and the constructor then activates the managed counterpart.
 * Each callback passes its arguments unchanged to its native twin.
 */
package mono.com.tealium.core.network;

public class NetworkClientListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.tealium.core.network.NetworkClientListener
{
	public static final String __md_methods;
	static {
		// Each newline-ended entry pairs a native method and its JNI signature with a handler name
		// and an assembly-qualified invoker type.
		__md_methods = 
			"n_onNetworkError:(Ljava/lang/String;)V:GetOnNetworkError_Ljava_lang_String_Handler:Com.Tealium.Core.Network.INetworkClientListenerInvoker, Tealium.Platform.Droid\n" +
			"n_onNetworkResponse:(ILjava/lang/String;)V:GetOnNetworkResponse_ILjava_lang_String_Handler:Com.Tealium.Core.Network.INetworkClientListenerInvoker, Tealium.Platform.Droid\n" +
			"";
		mono.android.Runtime.register ("Com.Tealium.Core.Network.INetworkClientListenerImplementor, Tealium.Platform.Droid", NetworkClientListenerImplementor.class, __md_methods);
	}


	public NetworkClientListenerImplementor ()
	{
		super ();
		// Only an instance of exactly this class triggers activation here, so subclasses skip it.
		if (getClass () == NetworkClientListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Tealium.Core.Network.INetworkClientListenerImplementor, Tealium.Platform.Droid", "", this, new java.lang.Object[] {  });
	}


	public void onNetworkError (java.lang.String p0)
	{
		n_onNetworkError (p0);
	}

	private native void n_onNetworkError (java.lang.String p0);


	public void onNetworkResponse (int p0, java.lang.String p1)
	{
		n_onNetworkResponse (p0, p1);
	}

	private native void n_onNetworkResponse (int p0, java.lang.String p1);

	/**
	 * The list is created on the first add and holds strong references, so added objects stay
	 * reachable until the list is cleared.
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
