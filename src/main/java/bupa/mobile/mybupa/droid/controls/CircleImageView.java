/*
 * Presents an ImageView subclass whose drawing, sizing and image-setting calls all go to a managed
 * peer. Each method listed in __md_methods, namely the image setters, the color-filter and
 * scale-type accessors, setAdjustViewBounds, setPadding, onDraw and onSizeChanged, only calls its
 * native n_ counterpart, which the Mono runtime binds to the handler named in the same table
 * entry. The static block registers that table once, when the class is initialized and before any
 * constructor runs. The four constructors mirror ImageView's and activate the managed peer only
 * for exact instances, and refList holds references the managed side asks to keep alive.
 */
package bupa.mobile.mybupa.droid.controls;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class CircleImageView extends ImageView implements IGCUserPeer {
    /**
     * Entries are separated by newlines, and each one reads as Java method name, JNI signature,
     * then managed handler getter. Each signature, for example (IIII)V for four ints returning
     * void, has to agree with the matching native declaration below.
     */
    public static final String __md_methods = "n_setImageBitmap:(Landroid/graphics/Bitmap;)V:GetSetImageBitmap_Landroid_graphics_Bitmap_Handler\nn_setImageDrawable:(Landroid/graphics/drawable/Drawable;)V:GetSetImageDrawable_Landroid_graphics_drawable_Drawable_Handler\nn_setImageResource:(I)V:GetSetImageResource_IHandler\nn_getColorFilter:()Landroid/graphics/ColorFilter;:GetGetColorFilterHandler\nn_setColorFilter:(Landroid/graphics/ColorFilter;)V:GetSetColorFilter_Landroid_graphics_ColorFilter_Handler\nn_getScaleType:()Landroid/widget/ImageView$ScaleType;:GetGetScaleTypeHandler\nn_setScaleType:(Landroid/widget/ImageView$ScaleType;)V:GetSetScaleType_Landroid_widget_ImageView_ScaleType_Handler\nn_setAdjustViewBounds:(Z)V:GetSetAdjustViewBounds_ZHandler\nn_setPadding:(IIII)V:GetSetPadding_IIIIHandler\nn_onDraw:(Landroid/graphics/Canvas;)V:GetOnDraw_Landroid_graphics_Canvas_Handler\nn_onSizeChanged:(IIII)V:GetOnSizeChanged_IIIIHandler\n";
    private ArrayList refList;

    private native ColorFilter n_getColorFilter();

    private native ScaleType n_getScaleType();

    private native void n_onDraw(Canvas canvas);

    private native void n_onSizeChanged(int width, int height, int oldWidth, int oldHeight);

    private native void n_setAdjustViewBounds(boolean adjustViewBounds);

    private native void n_setColorFilter(ColorFilter colorFilter);

    private native void n_setImageBitmap(Bitmap bitmap);

    private native void n_setImageDrawable(Drawable drawable);

    private native void n_setImageResource(int resId);

    private native void n_setPadding(int left, int top, int right, int bottom);

    private native void n_setScaleType(ScaleType scaleType);

    static {
        mono.android.Runtime.register("a.slbbquqgapbu, Bupa.Mobile.MyBupa.Droid", CircleImageView.class, __md_methods);
    }

    /**
     * As in every constructor here, the super call comes first and the managed peer is activated
     * afterwards. The signature string names the managed parameter types in the same order as the
     * arguments.
     */
    public CircleImageView(Context context) {
        super(context);
        if (getClass() == CircleImageView.class) {
            TypeManager.Activate("a.slbbquqgapbu, Bupa.Mobile.MyBupa.Droid", "Android.Content.Context, Mono.Android", this, new Object[]{context});
        }
    }

    public CircleImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        if (getClass() == CircleImageView.class) {
            TypeManager.Activate("a.slbbquqgapbu, Bupa.Mobile.MyBupa.Droid", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android", this, new Object[]{context, attributeSet});
        }
    }

    public CircleImageView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        if (getClass() == CircleImageView.class) {
            TypeManager.Activate("a.slbbquqgapbu, Bupa.Mobile.MyBupa.Droid", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android:System.Int32, System.Private.CoreLib", this, new Object[]{context, attributeSet, defStyleAttr});
        }
    }

    public CircleImageView(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
        if (getClass() == CircleImageView.class) {
            // Four arguments give four colon-separated managed type names, and both int style
            // values are described as System.Int32.
            TypeManager.Activate("a.slbbquqgapbu, Bupa.Mobile.MyBupa.Droid", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android:System.Int32, System.Private.CoreLib:System.Int32, System.Private.CoreLib", this, new Object[]{context, attributeSet, defStyleAttr, defStyleRes});
        }
    }

    /**
     * No superclass method is called, so any ImageView handling of the bitmap happens only if the
     * managed handler performs it.
     */
    public void setImageBitmap(Bitmap bitmap) {
        n_setImageBitmap(bitmap);
    }

    /**
     * Drawables and resource ids are delegated in the same way, with the base implementation left
     * to the managed side.
     */
    public void setImageDrawable(Drawable drawable) {
        n_setImageDrawable(drawable);
    }

    public void setImageResource(int resId) {
        n_setImageResource(resId);
    }

    /**
     * The returned filter is whatever the managed handler returns; this method does not read it
     * from ImageView.
     */
    public ColorFilter getColorFilter() {
        return n_getColorFilter();
    }

    public void setColorFilter(ColorFilter colorFilter) {
        n_setColorFilter(colorFilter);
    }

    public ScaleType getScaleType() {
        return n_getScaleType();
    }

    public void setScaleType(ScaleType scaleType) {
        n_setScaleType(scaleType);
    }

    public void setAdjustViewBounds(boolean adjustViewBounds) {
        n_setAdjustViewBounds(adjustViewBounds);
    }

    /**
     * The four ints are passed in left, top, right, bottom order, which matches the (IIII)V entry
     * in the method table.
     */
    public void setPadding(int left, int top, int right, int bottom) {
        n_setPadding(left, top, right, bottom);
    }

    /**
     * Drawing is fully delegated, so nothing reaches the canvas unless the managed handler draws
     * or calls the base implementation.
     */
    public void onDraw(Canvas canvas) {
        n_onDraw(canvas);
    }

    /**
     * The new size comes before the old size. For example, growing from 0x0 to 120x120 arrives as
     * 120, 120, 0, 0.
     */
    public void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        n_onSizeChanged(width, height, oldWidth, oldHeight);
    }

    /**
     * Holding the object in refList keeps it reachable from Java for as long as this peer lives,
     * or until monodroidClearReferences runs.
     */
    public void monodroidAddReference(Object obj) {
        if (refList == null) {
            refList = new ArrayList();
        }
        refList.add(obj);
    }

    public void monodroidClearReferences() {
        if (refList != null) {
            refList.clear();
        }
    }
}
