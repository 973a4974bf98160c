/*
 * Bridges androidx window-insets callbacks into managed code through the Mono runtime. Loading the
 * class registers the native method. A constructor links each Java instance to a managed object.
 * The listener method forwards every call to that object.
 */
package bupa.providerfinder;

public class AndroidApp_tjciuwlcjvek
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer,
		androidx.core.view.OnApplyWindowInsetsListener
{
/** @hide */
	public static final String __md_methods;
	private java.util.ArrayList refList;
	static {
		__md_methods = 
			"n_onApplyWindowInsets:(Landroid/view/View;Landroidx/core/view/WindowInsetsCompat;)Landroidx/core/view/WindowInsetsCompat;:GetOnApplyWindowInsets_Landroid_view_View_Landroidx_core_view_WindowInsetsCompat_Handler:AndroidX.Core.View.IOnApplyWindowInsetsListenerInvoker, Xamarin.AndroidX.Core\n" +
			"";
		// This single registration binds n_onApplyWindowInsets; without it, the first native call
		// would fail with UnsatisfiedLinkError.
		mono.android.Runtime.register ("a.phvcweseylne+tjciuwlcjvek, Bupa.Mobile.MyBupa.Droid", AndroidApp_tjciuwlcjvek.class, __md_methods);
	}


	public AndroidApp_tjciuwlcjvek ()
	{
		super ();
		// Only activate the managed peer when this exact type is instantiated from Java
		if (getClass () == AndroidApp_tjciuwlcjvek.class) {
			mono.android.TypeManager.Activate ("a.phvcweseylne+tjciuwlcjvek, Bupa.Mobile.MyBupa.Droid", "", this, new java.lang.Object[] {  });
		}
	}

	public AndroidApp_tjciuwlcjvek (bupa.providerfinder.AndroidApp app)
	{
		super ();
		// The class check keeps subclasses from activating this type's managed peer.
		if (getClass () == AndroidApp_tjciuwlcjvek.class) {
			// The app argument is passed to the managed constructor whose parameter type is named
			// in the second string.
			mono.android.TypeManager.Activate ("a.phvcweseylne+tjciuwlcjvek, Bupa.Mobile.MyBupa.Droid", "a.phvcweseylne, Bupa.Mobile.MyBupa.Droid", this, new java.lang.Object[] { app });
		}
	}


	public androidx.core.view.WindowInsetsCompat onApplyWindowInsets (android.view.View view, androidx.core.view.WindowInsetsCompat insets)
	{
		// The result comes entirely from the managed handler; no default insets handling runs
		// here.
		return n_onApplyWindowInsets (view, insets);
	}

	private native androidx.core.view.WindowInsetsCompat n_onApplyWindowInsets (android.view.View view, androidx.core.view.WindowInsetsCompat insets);


	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		// The added objects stay reachable from this Java object until monodroidClearReferences
		// runs.
		refList.add (obj);
	}

	public void monodroidClearReferences ()
	{
		// This is a no-op when nothing was ever added.
		if (refList != null)
			refList.clear ();
	}
}
