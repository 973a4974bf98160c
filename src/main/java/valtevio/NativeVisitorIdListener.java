/*
 * Forwards visitor ID updates from the Tealium SDK, as a String, to a managed .NET listener. The
 * class registers its one native method on load and activates the managed peer in the constructor.
 * Each new ID, null included, is passed through unchanged.
 */
package valtevio;

public class NativeVisitorIdListener
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer,
		com.tealium.core.messaging.VisitorIdUpdatedListener,
		com.tealium.core.messaging.Listener,
		java.util.EventListener
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onVisitorIdUpdated:(Ljava/lang/String;)V:GetOnVisitorIdUpdated_Ljava_lang_String_Handler:Com.Tealium.Core.Messaging.IVisitorIdUpdatedListenerInvoker, Tealium.Platform.Droid\n" +
			"";
		mono.android.Runtime.register ("Tealium.Droid.NativeVisitorIdListener, Tealium.Droid", NativeVisitorIdListener.class, __md_methods);
	}


	public NativeVisitorIdListener ()
	{
		super ();
		if (getClass () == NativeVisitorIdListener.class) {
			mono.android.TypeManager.Activate ("Tealium.Droid.NativeVisitorIdListener, Tealium.Droid", "", this, new java.lang.Object[] {  });
		}
	}

	public void onVisitorIdUpdated (java.lang.String p0)
	{
		n_onVisitorIdUpdated (p0);
	}

	private native void n_onVisitorIdUpdated (java.lang.String p0);

	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		// The list is created only when the first reference is added, so an instance that never
		// receives one carries no list.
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
