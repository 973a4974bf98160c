/*
 * Forwards a React Native modal's close request to managed code. Loading the class registers its
 * single native method with the Mono runtime. The constructor then binds the managed object, and
 * onRequestClose hands the DialogInterface to that native method.
 */
package mono.com.facebook.react.views.modal;

public class ReactModalHostView_OnRequestCloseListenerImplementor
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer,
		com.facebook.react.views.modal.ReactModalHostView.OnRequestCloseListener
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onRequestClose:(Landroid/content/DialogInterface;)V:GetOnRequestClose_Landroid_content_DialogInterface_Handler:Com.Facebook.React.Views.Modal.ReactModalHostView/IOnRequestCloseListenerInvoker, SprDroid.Facebook.React.ReactNative\n" +
			"";
		mono.android.Runtime.register ("Com.Facebook.React.Views.Modal.ReactModalHostView+IOnRequestCloseListenerImplementor, SprDroid.Facebook.React.ReactNative", ReactModalHostView_OnRequestCloseListenerImplementor.class, __md_methods);
	}


	public ReactModalHostView_OnRequestCloseListenerImplementor ()
	{
		super ();
		// The getClass comparison limits activation to direct instances of this class; a subclass
		// instance skips it.
		if (getClass () == ReactModalHostView_OnRequestCloseListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Facebook.React.Views.Modal.ReactModalHostView+IOnRequestCloseListenerImplementor, SprDroid.Facebook.React.ReactNative", "", this, new java.lang.Object[] {  });
	}


	public void onRequestClose (android.content.DialogInterface p0)
	{
		n_onRequestClose (p0);
	}

	private native void n_onRequestClose (android.content.DialogInterface p0);

	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	public void monodroidClearReferences ()
	{
		// Clearing keeps the list object for later adds, and does nothing if no reference was ever
		// added.
		if (refList != null)
			refList.clear ();
	}
}
