/*
 * Forwards reports of leaked shared references, each with a SharedReference and a Throwable, to a
 * managed listener. Loading the class registers the single native method, and creating a plain
 * instance activates its managed counterpart. onCloseableReferenceLeak then hands both arguments
 * to n_onCloseableReferenceLeak. The list of added references is held per instance and is only
 * emptied, never discarded.
 */
package mono.com.facebook.imagepipeline.debug;

public class CloseableReferenceLeakTracker_ListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.facebook.imagepipeline.debug.CloseableReferenceLeakTracker.Listener
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onCloseableReferenceLeak:(Lcom/facebook/common/references/SharedReference;Ljava/lang/Throwable;)V:GetOnCloseableReferenceLeak_Lcom_facebook_common_references_SharedReference_Ljava_lang_Throwable_Handler:Com.Facebook.Imagepipeline.Debug.ICloseableReferenceLeakTracker/IListenerInvoker, ImagePipelineBinding\n" +
			"";
		// The registered name joins the outer and nested managed types with a plus sign, while the
		// invoker in __md_methods uses a slash; the same name string is repeated in the
		// constructor's Activate call.
		mono.android.Runtime.register ("Com.Facebook.Imagepipeline.Debug.ICloseableReferenceLeakTracker+IListenerImplementor, ImagePipelineBinding", CloseableReferenceLeakTracker_ListenerImplementor.class, __md_methods);
	}


	public CloseableReferenceLeakTracker_ListenerImplementor ()
	{
		super ();
		if (getClass () == CloseableReferenceLeakTracker_ListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Facebook.Imagepipeline.Debug.ICloseableReferenceLeakTracker+IListenerImplementor, ImagePipelineBinding", "", this, new java.lang.Object[] {  });
	}


	public void onCloseableReferenceLeak (com.facebook.common.references.SharedReference p0, java.lang.Throwable p1)
	{
		n_onCloseableReferenceLeak (p0, p1);
	}

	private native void n_onCloseableReferenceLeak (com.facebook.common.references.SharedReference p0, java.lang.Throwable p1);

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
