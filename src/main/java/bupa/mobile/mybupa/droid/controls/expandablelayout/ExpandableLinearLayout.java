/*
 * A LinearLayout that is the Java half of a Mono runtime type. Registration happens in the static
 * block when the class loads, before any instance exists. Each constructor activates the managed
 * object, but only when the instance is exactly this class, using a signature that matches its
 * arguments.
 */
package bupa.mobile.mybupa.droid.controls.expandablelayout;

public class ExpandableLinearLayout
	extends android.widget.LinearLayout
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"";
		// Registers once per class load, so every later Activate refers to a known type.
		mono.android.Runtime.register ("a.phvcweseymbq, Bupa.Mobile.MyBupa.Droid", ExpandableLinearLayout.class, __md_methods);
	}


	public ExpandableLinearLayout (android.content.Context context)
	{
		super (context);
		// A subclass instance fails this check and skips activation here.
		if (getClass () == ExpandableLinearLayout.class)
			mono.android.TypeManager.Activate ("a.phvcweseymbq, Bupa.Mobile.MyBupa.Droid", "Android.Content.Context, Mono.Android", this, new java.lang.Object[] { context });
	}


	public ExpandableLinearLayout (android.content.Context context, android.util.AttributeSet attrs)
	{
		super (context, attrs);
		// Two colon-separated managed types for context and attrs.
		if (getClass () == ExpandableLinearLayout.class)
			mono.android.TypeManager.Activate ("a.phvcweseymbq, Bupa.Mobile.MyBupa.Droid", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android", this, new java.lang.Object[] { context, attrs });
	}

	private java.util.ArrayList refList;
	/**
	 * The list is allocated on the first add, and entries stay until clearing.
	 */
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	/**
	 * Empties the list and does nothing if it was never created.
	 */
	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
