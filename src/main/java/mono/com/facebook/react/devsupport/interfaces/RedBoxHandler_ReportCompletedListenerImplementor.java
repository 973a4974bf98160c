/*
 * Forwards the outcome of a red box report to a managed listener, whether it succeeded or failed,
 * together with the SpannedString message. Registering when the class loads binds n_onReportError
 * and n_onReportSuccess before any instance is built. Each callback then makes a single native
 * call.
 */
package mono.com.facebook.react.devsupport.interfaces;

public class RedBoxHandler_ReportCompletedListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.facebook.react.devsupport.interfaces.RedBoxHandler.ReportCompletedListener
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onReportError:(Landroid/text/SpannedString;)V:GetOnReportError_Landroid_text_SpannedString_Handler:Com.Facebook.React.Devsupport.Interfaces.IRedBoxHandler/IReportCompletedListenerInvoker, SprDroid.Facebook.React.ReactNative\n" +
			"n_onReportSuccess:(Landroid/text/SpannedString;)V:GetOnReportSuccess_Landroid_text_SpannedString_Handler:Com.Facebook.React.Devsupport.Interfaces.IRedBoxHandler/IReportCompletedListenerInvoker, SprDroid.Facebook.React.ReactNative\n" +
			"";
		// The first argument names the managed type and assembly paired with this class, and the
		// constructor passes the same name to Activate.
		mono.android.Runtime.register ("Com.Facebook.React.Devsupport.Interfaces.IRedBoxHandler+IReportCompletedListenerImplementor, SprDroid.Facebook.React.ReactNative", RedBoxHandler_ReportCompletedListenerImplementor.class, __md_methods);
	}


	public RedBoxHandler_ReportCompletedListenerImplementor ()
	{
		super ();
		if (getClass () == RedBoxHandler_ReportCompletedListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Facebook.React.Devsupport.Interfaces.IRedBoxHandler+IReportCompletedListenerImplementor, SprDroid.Facebook.React.ReactNative", "", this, new java.lang.Object[] {  });
	}


	public void onReportError (android.text.SpannedString p0)
	{
		n_onReportError (p0);
	}

	private native void n_onReportError (android.text.SpannedString p0);


	public void onReportSuccess (android.text.SpannedString p0)
	{
		n_onReportSuccess (p0);
	}

	private native void n_onReportSuccess (android.text.SpannedString p0);

	private java.util.ArrayList refList;
	/**
	 * The list is created on first use. Added objects stay referenced until
	 * monodroidClearReferences empties it, and clearing keeps the list for reuse.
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
