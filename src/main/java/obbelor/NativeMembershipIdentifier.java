/*
 * Exposes a membership number and a suffix to Java through the MembershipIdentifier interface,
 * with both values produced by a managed .NET peer object. Loading the class registers the native
 * method table once, and construction activates the peer. Each getter forwards straight to its
 * native counterpart, so whatever the peer returns, null included, reaches the caller unchanged.
 * The reference list keeps objects reachable from this instance until it is cleared.
 */
package obbelor;

public class NativeMembershipIdentifier
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer,
		bupa.mobile.framework.storage.common.MembershipIdentifier
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_getMembershipNumber:()Ljava/lang/Long;:GetGetMembershipNumberHandler:Bupa.Mobile.Framework.Storage.Common.IMembershipIdentifierInvoker, Bupa.Mobile.Framework.Android.Storage\n" +
			"n_getSuffix:()Ljava/lang/Integer;:GetGetSuffixHandler:Bupa.Mobile.Framework.Storage.Common.IMembershipIdentifierInvoker, Bupa.Mobile.Framework.Android.Storage\n" +
			"";
		mono.android.Runtime.register ("Bupa.Mobile.Framework.Storage.NativeMembershipIdentifier, Bupa.Mobile.Framework.Android.Storage", NativeMembershipIdentifier.class, __md_methods);
	}


	public NativeMembershipIdentifier ()
	{
		super ();
		// Activation runs only when the runtime class is exactly this one, so a subclass instance
		// is never activated under this managed type name.
		if (getClass () == NativeMembershipIdentifier.class) {
			mono.android.TypeManager.Activate ("Bupa.Mobile.Framework.Storage.NativeMembershipIdentifier, Bupa.Mobile.Framework.Android.Storage", "", this, new java.lang.Object[] {  });
		}
	}

	public java.lang.Long getMembershipNumber ()
	{
		return n_getMembershipNumber ();
	}

	private native java.lang.Long n_getMembershipNumber ();


	public java.lang.Integer getSuffix ()
	{
		return n_getSuffix ();
	}

	private native java.lang.Integer n_getSuffix ();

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
