/*
 * Relays visitor profile updates from the Tealium visitor service to a managed .NET listener.
 * Loading the class registers the native binding for onVisitorUpdated, and construction activates
 * the managed peer. Each callback hands the VisitorProfile across unchanged.
 */
package valtevio;

public class NativeVisitorServiceListener
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer,
		com.tealium.visitorservice.VisitorUpdatedListener,
		com.tealium.core.messaging.ExternalListener,
		com.tealium.core.messaging.Listener,
		java.util.EventListener
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onVisitorUpdated:(Lcom/tealium/visitorservice/VisitorProfile;)V:GetOnVisitorUpdated_Lcom_tealium_visitorservice_VisitorProfile_Handler:Com.Tealium.Visitorservice.IVisitorUpdatedListenerInvoker, Tealium.Platform.Droid\n" +
			"";
		mono.android.Runtime.register ("Tealium.Droid.NativeVisitorServiceListener, Tealium.Droid", NativeVisitorServiceListener.class, __md_methods);
	}


	public NativeVisitorServiceListener ()
	{
		super ();
		if (getClass () == NativeVisitorServiceListener.class) {
			mono.android.TypeManager.Activate ("Tealium.Droid.NativeVisitorServiceListener, Tealium.Droid", "", this, new java.lang.Object[] {  });
		}
	}

	public void onVisitorUpdated (com.tealium.visitorservice.VisitorProfile p0)
	{
		n_onVisitorUpdated (p0);
	}

	private native void n_onVisitorUpdated (com.tealium.visitorservice.VisitorProfile p0);

	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	/**
	 * Clearing leaves the list allocated but empty, so later additions reuse it; if no list exists
	 * yet, the call does nothing.
	 */
	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
