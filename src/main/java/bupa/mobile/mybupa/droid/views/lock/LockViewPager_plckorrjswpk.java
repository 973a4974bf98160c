/*
 * Lets managed code running under the Mono runtime act as an androidx window-insets listener. The
 * static block registers the native method table. Each constructor binds the new Java object to
 * its managed peer through TypeManager.Activate. onApplyWindowInsets then hands every call across
 * that binding.
 */
package bupa.mobile.mybupa.droid.views.lock;

public class LockViewPager_plckorrjswpk
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer,
		androidx.core.view.OnApplyWindowInsetsListener
{
/** @hide */
	public static final String __md_methods;
	private java.util.ArrayList refList;
	static {
		// Each newline-ended entry maps a native method name and its JNI signature to the managed
		// handler that serves it.
		__md_methods = 
			"n_onApplyWindowInsets:(Landroid/view/View;Landroidx/core/view/WindowInsetsCompat;)Landroidx/core/view/WindowInsetsCompat;:GetOnApplyWindowInsets_Landroid_view_View_Landroidx_core_view_WindowInsetsCompat_Handler:AndroidX.Core.View.IOnApplyWindowInsetsListenerInvoker, Xamarin.AndroidX.Core\n" +
			"";
		// Runs once at class load, before any instance exists, so the native method is bound
		// before the first onApplyWindowInsets call.
		mono.android.Runtime.register ("a.phvcweseylqm+plckorrjswpk, Bupa.Mobile.MyBupa.Droid", LockViewPager_plckorrjswpk.class, __md_methods);
	}


	public LockViewPager_plckorrjswpk ()
	{
		super ();
		// Only activate the managed peer when this exact type is instantiated from Java
		if (getClass () == LockViewPager_plckorrjswpk.class) {
			mono.android.TypeManager.Activate ("a.phvcweseylqm+plckorrjswpk, Bupa.Mobile.MyBupa.Droid", "", this, new java.lang.Object[] {  });
		}
	}

	public LockViewPager_plckorrjswpk (bupa.mobile.mybupa.droid.views.lock.LockViewPager pager)
	{
		super ();
		if (getClass () == LockViewPager_plckorrjswpk.class) {
			// The second string lists the managed parameter type, matching the single pager
			// argument; the no-argument constructor passes an empty string.
			mono.android.TypeManager.Activate ("a.phvcweseylqm+plckorrjswpk, Bupa.Mobile.MyBupa.Droid", "a.phvcweseylqm, Bupa.Mobile.MyBupa.Droid", this, new java.lang.Object[] { pager });
		}
	}


	public androidx.core.view.WindowInsetsCompat onApplyWindowInsets (android.view.View view, androidx.core.view.WindowInsetsCompat insets)
	{
		// Whatever insets the managed handler returns go back to the framework unchanged.
		return n_onApplyWindowInsets (view, insets);
	}

	private native androidx.core.view.WindowInsetsCompat n_onApplyWindowInsets (android.view.View view, androidx.core.view.WindowInsetsCompat insets);


	public void monodroidAddReference (java.lang.Object obj)
	{
		// The list is created on first use, so a peer that never receives a reference never
		// allocates one.
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	public void monodroidClearReferences ()
	{
		// The null check covers a peer that never received a reference.
		if (refList != null)
			refList.clear ();
	}
}
