/*
 * Registers this WebView with the Mono runtime, under the type name string, in its static block.
 * Each constructor runs the WebView constructor and then activates the managed peer with the same
 * arguments. The two monodroid methods hold and release Java references for that peer.
 */
package bupa.mobile.mybupa.droid.views.payments.directdebit;

public class CreditCardWebView
	extends android.webkit.WebView
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods;
	private java.util.ArrayList refList;
	static {
		__md_methods = 
			"";
		mono.android.Runtime.register ("a.phvcweseylpj, Bupa.Mobile.MyBupa.Droid", CreditCardWebView.class, __md_methods);
	}


	public CreditCardWebView (android.content.Context context)
	{
		super (context);
		// Only an instance of exactly this class activates here; a subclass is left to activate
		// its own peer.
		if (getClass () == CreditCardWebView.class) {
			mono.android.TypeManager.Activate ("a.phvcweseylpj, Bupa.Mobile.MyBupa.Droid", "Android.Content.Context, Mono.Android", this, new java.lang.Object[] { context });
		}
	}


	public CreditCardWebView (android.content.Context context, android.util.AttributeSet attrs)
	{
		super (context, attrs);
		if (getClass () == CreditCardWebView.class) {
			mono.android.TypeManager.Activate ("a.phvcweseylpj, Bupa.Mobile.MyBupa.Droid", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android", this, new java.lang.Object[] { context, attrs });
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
