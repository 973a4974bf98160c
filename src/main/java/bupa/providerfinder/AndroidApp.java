/*
 * Registers this Application with the Mono runtime under its type name string. The no-argument
 * constructor activates the managed peer, with no arguments, only when the instance is of exactly
 * this class. refList keeps the references the peer adds until it clears them.
 */
package bupa.providerfinder;

public class AndroidApp
	extends android.app.Application
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods;
	private java.util.ArrayList refList;
	static {
		__md_methods = 
			"";
		mono.android.Runtime.register ("a.phvcweseylne, Bupa.Mobile.MyBupa.Droid", AndroidApp.class, __md_methods);
	}


	public AndroidApp ()
	{
		super ();
		if (getClass () == AndroidApp.class) {
			mono.android.TypeManager.Activate ("a.phvcweseylne, Bupa.Mobile.MyBupa.Droid", "", this, new java.lang.Object[] {  });
		}
	}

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
