/*
 * Gathers several Tealium callbacks into one Java object and relays each of them to a managed .NET
 * peer: library settings updates, dispatches that were dropped or queued, and visitor profile
 * updates. The static block registers four native methods before first use, and the constructor
 * activates the peer. Each callback passes its argument unchanged to its native counterpart. The
 * reference list lets the peer keep Java objects alive until it is cleared.
 */
package valtevio;

public class NativeEventListener
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer,
		com.tealium.core.messaging.LibrarySettingsUpdatedListener,
		com.tealium.core.messaging.Listener,
		java.util.EventListener,
		com.tealium.core.messaging.DispatchDroppedListener,
		com.tealium.core.messaging.DispatchQueuedListener,
		com.tealium.visitorservice.VisitorUpdatedListener,
		com.tealium.core.messaging.ExternalListener
{
/** @hide */
	public static final String __md_methods;
	static {
		// There is one entry per relayed callback, and each names the invoker type of the
		// interface that declares it, which is why four different invokers appear.
		__md_methods = 
			"n_onLibrarySettingsUpdated:(Lcom/tealium/core/settings/LibrarySettings;)V:GetOnLibrarySettingsUpdated_Lcom_tealium_core_settings_LibrarySettings_Handler:Com.Tealium.Core.Messaging.ILibrarySettingsUpdatedListenerInvoker, Tealium.Platform.Droid\n" +
			"n_onDispatchDropped:(Lcom/tealium/dispatcher/Dispatch;)V:GetOnDispatchDropped_Lcom_tealium_dispatcher_Dispatch_Handler:Com.Tealium.Core.Messaging.IDispatchDroppedListenerInvoker, Tealium.Platform.Droid\n" +
			"n_onDispatchQueued:(Lcom/tealium/dispatcher/Dispatch;)V:GetOnDispatchQueued_Lcom_tealium_dispatcher_Dispatch_Handler:Com.Tealium.Core.Messaging.IDispatchQueuedListenerInvoker, Tealium.Platform.Droid\n" +
			"n_onVisitorUpdated:(Lcom/tealium/visitorservice/VisitorProfile;)V:GetOnVisitorUpdated_Lcom_tealium_visitorservice_VisitorProfile_Handler:Com.Tealium.Visitorservice.IVisitorUpdatedListenerInvoker, Tealium.Platform.Droid\n" +
			"";
		// Pairs this class with the managed type name so the native methods below can be resolved;
		// this must happen before any callback arrives, and class initialization completes before
		// any instance can receive one.
		mono.android.Runtime.register ("Tealium.Droid.NativeEventListener, Tealium.Droid", NativeEventListener.class, __md_methods);
	}


	public NativeEventListener ()
	{
		super ();
		if (getClass () == NativeEventListener.class) {
			mono.android.TypeManager.Activate ("Tealium.Droid.NativeEventListener, Tealium.Droid", "", this, new java.lang.Object[] {  });
		}
	}

	public void onLibrarySettingsUpdated (com.tealium.core.settings.LibrarySettings p0)
	{
		n_onLibrarySettingsUpdated (p0);
	}

	private native void n_onLibrarySettingsUpdated (com.tealium.core.settings.LibrarySettings p0);


	/**
	 * The same kind of Dispatch object reaches the managed side whether it was dropped or queued;
	 * only the method called tells the two cases apart.
	 */
	public void onDispatchDropped (com.tealium.dispatcher.Dispatch p0)
	{
		n_onDispatchDropped (p0);
	}

	private native void n_onDispatchDropped (com.tealium.dispatcher.Dispatch p0);


	public void onDispatchQueued (com.tealium.dispatcher.Dispatch p0)
	{
		n_onDispatchQueued (p0);
	}

	private native void n_onDispatchQueued (com.tealium.dispatcher.Dispatch p0);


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

	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
