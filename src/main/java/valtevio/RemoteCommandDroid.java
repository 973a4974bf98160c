/*
 * Extends Tealium's RemoteCommand so that invocations of the command are handled by a managed .NET
 * object. Both constructors first pass their strings to the RemoteCommand constructor and then
 * activate the managed peer with the same values. onInvoke forwards the Response to native code,
 * and that single method is registered when the class loads.
 */
package valtevio;

public class RemoteCommandDroid
	extends com.tealium.remotecommands.RemoteCommand
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onInvoke:(Lcom/tealium/remotecommands/RemoteCommand$Response;)V:GetOnInvoke_Lcom_tealium_remotecommands_RemoteCommand_Response_Handler\n" +
			"";
		mono.android.Runtime.register ("Tealium.Droid.RemoteCommandDroid, Tealium.Droid", RemoteCommandDroid.class, __md_methods);
	}


	public RemoteCommandDroid (java.lang.String p0, java.lang.String p1)
	{
		super (p0, p1);
		if (getClass () == RemoteCommandDroid.class) {
			// The signature string lists one managed parameter type per argument, separated by
			// colons, and the array carries the arguments in the same order: two strings here, and
			// three in the three-argument constructor.
			mono.android.TypeManager.Activate ("Tealium.Droid.RemoteCommandDroid, Tealium.Droid", "System.String, System.Private.CoreLib:System.String, System.Private.CoreLib", this, new java.lang.Object[] { p0, p1 });
		}
	}


	public RemoteCommandDroid (java.lang.String p0, java.lang.String p1, java.lang.String p2)
	{
		super (p0, p1, p2);
		if (getClass () == RemoteCommandDroid.class) {
			mono.android.TypeManager.Activate ("Tealium.Droid.RemoteCommandDroid, Tealium.Droid", "System.String, System.Private.CoreLib:System.String, System.Private.CoreLib:System.String, System.Private.CoreLib", this, new java.lang.Object[] { p0, p1, p2 });
		}
	}

	public void onInvoke (com.tealium.remotecommands.RemoteCommand.Response p0)
	{
		n_onInvoke (p0);
	}

	private native void n_onInvoke (com.tealium.remotecommands.RemoteCommand.Response p0);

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
