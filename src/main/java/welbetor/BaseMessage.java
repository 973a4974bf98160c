/*
 * Implements the message bus Message interface as a Java object paired with a managed .NET peer.
 * Its method table is empty, so nothing is forwarded to native code. Loading the class registers
 * the type, and construction activates the peer.
 */
package welbetor;

public class BaseMessage
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer,
		bupa.mobile.framework.messagebus.Message
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"";
		mono.android.Runtime.register ("Bupa.Mobile.Framework.MessageBus.Additions.BaseMessage, Bupa.Mobile.Framework.Android.MessageBus", BaseMessage.class, __md_methods);
	}


	public BaseMessage ()
	{
		super ();
		if (getClass () == BaseMessage.class) {
			mono.android.TypeManager.Activate ("Bupa.Mobile.Framework.MessageBus.Additions.BaseMessage, Bupa.Mobile.Framework.Android.MessageBus", "", this, new java.lang.Object[] {  });
		}
	}

	private java.util.ArrayList refList;
	/**
	 * References added here stay reachable from this message until they are cleared.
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
