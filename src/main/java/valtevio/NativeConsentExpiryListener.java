/*
 * Receives consent-preference update callbacks from the Tealium SDK and hands them to a managed
 * .NET listener. The static block registers the single forwarded method before any instance
 * exists, and the constructor activates the managed peer. onUserConsentPreferencesUpdated then
 * passes both arguments through unchanged to the native method.
 */
package valtevio;

public class NativeConsentExpiryListener
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer,
		com.tealium.core.messaging.UserConsentPreferencesUpdatedListener,
		com.tealium.core.messaging.Listener,
		java.util.EventListener
{
/** @hide */
	public static final String __md_methods;
	static {
		// Each newline-ended entry gives a native method name, its JNI signature, a handler
		// accessor name and the invoker type that supplies it; the final empty string only closes
		// the concatenation.
		__md_methods = 
			"n_onUserConsentPreferencesUpdated:(Lcom/tealium/core/consent/UserConsentPreferences;Lcom/tealium/core/consent/ConsentManagementPolicy;)V:GetOnUserConsentPreferencesUpdated_Lcom_tealium_core_consent_UserConsentPreferences_Lcom_tealium_core_consent_ConsentManagementPolicy_Handler:Com.Tealium.Core.Messaging.IUserConsentPreferencesUpdatedListenerInvoker, Tealium.Platform.Droid\n" +
			"";
		mono.android.Runtime.register ("Tealium.Droid.NativeConsentExpiryListener, Tealium.Droid", NativeConsentExpiryListener.class, __md_methods);
	}


	public NativeConsentExpiryListener ()
	{
		super ();
		if (getClass () == NativeConsentExpiryListener.class) {
			mono.android.TypeManager.Activate ("Tealium.Droid.NativeConsentExpiryListener, Tealium.Droid", "", this, new java.lang.Object[] {  });
		}
	}

	public void onUserConsentPreferencesUpdated (com.tealium.core.consent.UserConsentPreferences p0, com.tealium.core.consent.ConsentManagementPolicy p1)
	{
		n_onUserConsentPreferencesUpdated (p0, p1);
	}

	private native void n_onUserConsentPreferencesUpdated (com.tealium.core.consent.UserConsentPreferences p0, com.tealium.core.consent.ConsentManagementPolicy p1);

	private java.util.ArrayList refList;
	/**
	 * Holding obj in this lazily created list keeps it strongly reachable from this listener until
	 * monodroidClearReferences empties the list.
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
