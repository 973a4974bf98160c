/*
 * Bridges React Native's permission-result callback into managed code: onRequestPermissionsResult
 * passes its arguments unchanged to a native method and returns that method's boolean as it is.
 * The static block registers the native method with the mono runtime at class load, before any
 * instance exists. The constructor then activates the managed peer, and refList holds objects the
 * runtime hands over until it clears them.
 */
package mono.com.facebook.react.modules.core;

public class PermissionListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.facebook.react.modules.core.PermissionListener
{
/** @hide */
	public static final String __md_methods;
	static {
		// Newline-ended record of method name, JNI signature, handler name and invoker type, one
		// per native method.
		__md_methods = 
			"n_onRequestPermissionsResult:(I[Ljava/lang/String;[I)Z:GetOnRequestPermissionsResult_IarrayLjava_lang_String_arrayIHandler:Com.Facebook.React.Modules.Core.IPermissionListenerInvoker, SprDroid.Facebook.React.ReactNative\n" +
			"";
		// Binds the native callbacks to the managed implementor type
		mono.android.Runtime.register ("Com.Facebook.React.Modules.Core.IPermissionListenerImplementor, SprDroid.Facebook.React.ReactNative", PermissionListenerImplementor.class, __md_methods);
	}


	public PermissionListenerImplementor ()
	{
		super ();
		// Subclasses activate their own managed peer
		if (getClass () == PermissionListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Facebook.React.Modules.Core.IPermissionListenerImplementor, SprDroid.Facebook.React.ReactNative", "", this, new java.lang.Object[] {  });
	}


	public boolean onRequestPermissionsResult (int requestCode, java.lang.String[] permissions, int[] grantResults)
	{
		return n_onRequestPermissionsResult (requestCode, permissions, grantResults);
	}

	private native boolean n_onRequestPermissionsResult (int requestCode, java.lang.String[] permissions, int[] grantResults);

	private java.util.ArrayList refList;
	/**
	 * Creates the list on first use; duplicates are kept.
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
