package bupa.mobile.mybupa.droid.views.payments.directdebit;

/**
 * JavaScript bridge that forwards the card token and errors from the web page to the managed code.
 */
public class CreditCardWebView_knavlxrlewfz
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods;
	private java.util.ArrayList refList;
	static {
		// Both entries must match the native declarations below by name and signature, or the
		// first call throws UnsatisfiedLinkError.
		__md_methods = 
			"n_ReceiveToken:(Ljava/lang/String;)V:__export__\n" +
			"n_ReceiveError:(Ljava/lang/String;)V:__export__\n" +
			"";
		mono.android.Runtime.register ("a.phvcweseylpj+knavlxrlewfz, Bupa.Mobile.MyBupa.Droid", CreditCardWebView_knavlxrlewfz.class, __md_methods);
	}


	public CreditCardWebView_knavlxrlewfz ()
	{
		super ();
		// Only activate the managed peer when this exact type is instantiated from Java
		if (getClass () == CreditCardWebView_knavlxrlewfz.class) {
			mono.android.TypeManager.Activate ("a.phvcweseylpj+knavlxrlewfz, Bupa.Mobile.MyBupa.Droid", "", this, new java.lang.Object[] {  });
		}
	}


	/**
	 * Page JavaScript can call only methods with this annotation. Calls arrive on a WebView
	 * background thread, not the UI thread.
	 */
	@android.webkit.JavascriptInterface

	public void submitToAndroid (java.lang.String token)
	{
		// The token is passed on unchanged, including null.
		n_ReceiveToken (token);
	}

	private native void n_ReceiveToken (java.lang.String token);


	@android.webkit.JavascriptInterface

	public void errorReceived (java.lang.String error)
	{
		n_ReceiveError (error);
	}

	private native void n_ReceiveError (java.lang.String error);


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
