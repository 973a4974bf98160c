/*
 * Relays three Fabric mount dispatch notifications, willMountItems, didMountItems and
 * didDispatchMountItems, to a managed listener. Each Java callback calls its matching native
 * method with no arguments. The caller decides the order in which they fire; this class does not
 * enforce one. Class initialization registers the methods, and constructing this exact class
 * activates the managed peer that receives them.
 */
package mono.com.facebook.react.fabric.mounting;

public class MountItemDispatcher_ItemDispatchListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.facebook.react.fabric.mounting.MountItemDispatcher.ItemDispatchListener
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_didDispatchMountItems:()V:GetDidDispatchMountItemsHandler:Com.Facebook.React.Fabric.Mounting.MountItemDispatcher/IItemDispatchListenerInvoker, SprDroid.Facebook.React.ReactNative\n" +
			"n_didMountItems:()V:GetDidMountItemsHandler:Com.Facebook.React.Fabric.Mounting.MountItemDispatcher/IItemDispatchListenerInvoker, SprDroid.Facebook.React.ReactNative\n" +
			"n_willMountItems:()V:GetWillMountItemsHandler:Com.Facebook.React.Fabric.Mounting.MountItemDispatcher/IItemDispatchListenerInvoker, SprDroid.Facebook.React.ReactNative\n" +
			"";
		mono.android.Runtime.register ("Com.Facebook.React.Fabric.Mounting.MountItemDispatcher+IItemDispatchListenerImplementor, SprDroid.Facebook.React.ReactNative", MountItemDispatcher_ItemDispatchListenerImplementor.class, __md_methods);
	}


	public MountItemDispatcher_ItemDispatchListenerImplementor ()
	{
		super ();
		// Comparing exact classes means activation runs for this class alone and not for
		// subclasses.
		if (getClass () == MountItemDispatcher_ItemDispatchListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Facebook.React.Fabric.Mounting.MountItemDispatcher+IItemDispatchListenerImplementor, SprDroid.Facebook.React.ReactNative", "", this, new java.lang.Object[] {  });
	}


	public void didDispatchMountItems ()
	{
		n_didDispatchMountItems ();
	}

	private native void n_didDispatchMountItems ();


	public void didMountItems ()
	{
		n_didMountItems ();
	}

	private native void n_didMountItems ();


	public void willMountItems ()
	{
		n_willMountItems ();
	}

	private native void n_willMountItems ();

	/**
	 * The field stays null until monodroidAddReference first runs, so a peer that never gets
	 * references never allocates a list.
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
