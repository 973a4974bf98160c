/*
 * Bridges Android's global-layout callback to a managed object in the Mono runtime. Class loading
 * registers the method table, construction activates the managed counterpart, and each
 * onGlobalLayout call goes straight to n_onGlobalLayout.
 */
package bupa.mobile.mybupa.droid.controls.expandablelayout;

public class ExpandableLinearLayout_pylllqicxywm
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer,
		android.view.ViewTreeObserver.OnGlobalLayoutListener
{
/** @hide */
	public static final String __md_methods;
	static {
		// Each newline-ended entry gives a Java method, its JNI signature and the handler the
		// runtime binds it with; the trailing empty string closes the table.
		__md_methods = 
			"n_onGlobalLayout:()V:GetOnGlobalLayoutHandler:Android.Views.ViewTreeObserver/IOnGlobalLayoutListenerInvoker, Mono.Android, Version=0.0.0.0, Culture=neutral, PublicKeyToken=null\n" +
			"";
		mono.android.Runtime.register ("a.phvcweseymbq+pylllqicxywm, Bupa.Mobile.MyBupa.Droid", ExpandableLinearLayout_pylllqicxywm.class, __md_methods);
	}


	public ExpandableLinearLayout_pylllqicxywm ()
	{
		super ();
		// The exact-class test means only a direct instance activates here; a subclass instance
		// skips this step.
		if (getClass () == ExpandableLinearLayout_pylllqicxywm.class)
			mono.android.TypeManager.Activate ("a.phvcweseymbq+pylllqicxywm, Bupa.Mobile.MyBupa.Droid", "", this, new java.lang.Object[] {  });
	}


	public ExpandableLinearLayout_pylllqicxywm (bupa.mobile.mybupa.droid.controls.expandablelayout.ExpandableLinearLayout layout)
	{
		super ();
		if (getClass () == ExpandableLinearLayout_pylllqicxywm.class)
			mono.android.TypeManager.Activate ("a.phvcweseymbq+pylllqicxywm, Bupa.Mobile.MyBupa.Droid", "a.phvcweseymbq, Bupa.Mobile.MyBupa.Droid", this, new java.lang.Object[] { layout });
	}

	public void onGlobalLayout ()
	{
		n_onGlobalLayout ();
	}

	private native void n_onGlobalLayout ();

	/**
	 * Created on the first add, this list keeps each added object reachable for as long as this
	 * peer is.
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
