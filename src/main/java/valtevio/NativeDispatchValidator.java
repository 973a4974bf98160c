/*
 * Acts as a Tealium dispatch validator and module whose answers come from a managed .NET peer.
 * Five native methods are registered when the class loads, and the constructor activates the peer.
 * Each public method forwards its argument and returns the native result as is, with no logic on
 * the Java side. Tealium can therefore ask whether a dispatch should be dropped or queued, and can
 * read or set the enabled flag and the name.
 */
package valtevio;

public class NativeDispatchValidator
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer,
		com.tealium.core.validation.DispatchValidator,
		com.tealium.core.Module
{
/** @hide */
	public static final String __md_methods;
	static {
		// The five entries cover the two validator checks and the three module accessors, and each
		// names the invoker type of the interface that declares it.
		__md_methods = 
			"n_shouldDrop:(Lcom/tealium/dispatcher/Dispatch;)Z:GetShouldDrop_Lcom_tealium_dispatcher_Dispatch_Handler:Com.Tealium.Core.Validation.IDispatchValidatorInvoker, Tealium.Platform.Droid\n" +
			"n_shouldQueue:(Lcom/tealium/dispatcher/Dispatch;)Z:GetShouldQueue_Lcom_tealium_dispatcher_Dispatch_Handler:Com.Tealium.Core.Validation.IDispatchValidatorInvoker, Tealium.Platform.Droid\n" +
			"n_getEnabled:()Z:GetGetEnabledHandler:Com.Tealium.Core.IModuleInvoker, Tealium.Platform.Droid\n" +
			"n_setEnabled:(Z)V:GetSetEnabled_ZHandler:Com.Tealium.Core.IModuleInvoker, Tealium.Platform.Droid\n" +
			"n_getName:()Ljava/lang/String;:GetGetNameHandler:Com.Tealium.Core.IModuleInvoker, Tealium.Platform.Droid\n" +
			"";
		mono.android.Runtime.register ("Tealium.Droid.NativeDispatchValidator, Tealium.Droid", NativeDispatchValidator.class, __md_methods);
	}


	public NativeDispatchValidator ()
	{
		super ();
		// Skipped for subclass instances, so the managed type named here is activated only for
		// objects of exactly this class.
		if (getClass () == NativeDispatchValidator.class) {
			mono.android.TypeManager.Activate ("Tealium.Droid.NativeDispatchValidator, Tealium.Droid", "", this, new java.lang.Object[] {  });
		}
	}

	public boolean shouldDrop (com.tealium.dispatcher.Dispatch p0)
	{
		return n_shouldDrop (p0);
	}

	private native boolean n_shouldDrop (com.tealium.dispatcher.Dispatch p0);


	public boolean shouldQueue (com.tealium.dispatcher.Dispatch p0)
	{
		return n_shouldQueue (p0);
	}

	private native boolean n_shouldQueue (com.tealium.dispatcher.Dispatch p0);


	public boolean getEnabled ()
	{
		return n_getEnabled ();
	}

	private native boolean n_getEnabled ();


	public void setEnabled (boolean p0)
	{
		n_setEnabled (p0);
	}

	private native void n_setEnabled (boolean p0);


	public java.lang.String getName ()
	{
		return n_getName ();
	}

	private native java.lang.String n_getName ();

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
