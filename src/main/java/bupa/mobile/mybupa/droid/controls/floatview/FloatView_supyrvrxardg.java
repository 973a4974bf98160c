/*
 * Supplies view outlines to Android by handing each getOutline call to a managed counterpart
 * through n_getOutline. The static block registers that one method with the Mono runtime, and the
 * constructors create the managed object.
 */
package bupa.mobile.mybupa.droid.controls.floatview;

public class FloatView_supyrvrxardg
	extends android.view.ViewOutlineProvider
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_getOutline:(Landroid/view/View;Landroid/graphics/Outline;)V:GetGetOutline_Landroid_view_View_Landroid_graphics_Outline_Handler\n" +
			"";
		mono.android.Runtime.register ("a.phvcweseymbn+supyrvrxardg, Bupa.Mobile.MyBupa.Droid", FloatView_supyrvrxardg.class, __md_methods);
	}


	public FloatView_supyrvrxardg ()
	{
		super ();
		if (getClass () == FloatView_supyrvrxardg.class)
			mono.android.TypeManager.Activate ("a.phvcweseymbn+supyrvrxardg, Bupa.Mobile.MyBupa.Droid", "", this, new java.lang.Object[] {  });
	}


	/**
	 * Passes the view as the single activation argument, described by the second signature string.
	 */
	public FloatView_supyrvrxardg (bupa.mobile.mybupa.droid.controls.floatview.FloatView view)
	{
		super ();
		if (getClass () == FloatView_supyrvrxardg.class)
			mono.android.TypeManager.Activate ("a.phvcweseymbn+supyrvrxardg, Bupa.Mobile.MyBupa.Droid", "a.phvcweseymbn, Bupa.Mobile.MyBupa.Droid", this, new java.lang.Object[] { view });
	}

	/**
	 * Nothing is computed in Java; the outline comes from whatever the managed side writes into
	 * the supplied Outline.
	 */
	public void getOutline (android.view.View view, android.graphics.Outline outline)
	{
		n_getOutline (view, outline);
	}

	private native void n_getOutline (android.view.View view, android.graphics.Outline outline);

	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	/**
	 * Clearing only drops the held references, and a null list, meaning nothing was ever added,
	 * makes this a no-op.
	 */
	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
