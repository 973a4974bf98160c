/*
 * A ViewPager that is the Java half of a Mono runtime type. Class loading registers it. Each
 * constructor activates the managed object for an exact LockViewPager after ViewPager's
 * constructor has run, with a signature that matches the arguments. The reference list keeps
 * objects added through IGCUserPeer reachable until cleared.
 */
package bupa.mobile.mybupa.droid.views.lock;

public class LockViewPager
	extends androidx.viewpager.widget.ViewPager
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods;
	/**
	 * Null until the first reference is added.
	 */
	private java.util.ArrayList refList;
	static {
		__md_methods = 
			"";
		// Runs when the class is first initialised, so it always comes before a constructor's
		// Activate.
		mono.android.Runtime.register ("a.phvcweseylqm, Bupa.Mobile.MyBupa.Droid", LockViewPager.class, __md_methods);
	}


	public LockViewPager (android.content.Context context)
	{
		super (context);
		// Subclass instances skip activation as this managed type.
		if (getClass () == LockViewPager.class) {
			mono.android.TypeManager.Activate ("a.phvcweseylqm, Bupa.Mobile.MyBupa.Droid", "Android.Content.Context, Mono.Android", this, new java.lang.Object[] { context });
		}
	}


	public LockViewPager (android.content.Context context, android.util.AttributeSet attrs)
	{
		super (context, attrs);
		if (getClass () == LockViewPager.class) {
			// The colon separates the managed types of context and attrs, in argument order.
			mono.android.TypeManager.Activate ("a.phvcweseylqm, Bupa.Mobile.MyBupa.Droid", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android", this, new java.lang.Object[] { context, attrs });
		}
	}

	/**
	 * Each call appends, so the same object can be held more than once.
	 */
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	/**
	 * Clears the entries but keeps the list, and does nothing before the first add.
	 */
	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
