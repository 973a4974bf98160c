/*
 * A React root view that drops touches received while another window covers it. It enables
 * obscured-touch filtering at construction and delegates each decision, and the warning dialog, to
 * FilterTouchHandler.
 */
package com.brarenor.nativekit.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.facebook.react.ReactRootView;
import com.brarenor.nativekit.views.utils.FilterTouchHandler;

public class SPRReactRootView extends ReactRootView {

  private FilterTouchHandler mFilterTouchHandler;

  public SPRReactRootView(Context context) {
    this(context, null);
  }

  public SPRReactRootView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public SPRReactRootView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    mFilterTouchHandler = new FilterTouchHandler();
    setFilterTouchesWhenObscured(true);
  }

  @Override
  public boolean onFilterTouchEventForSecurity(MotionEvent event) {
    // Passing setFilterTouchesWhenObscured as the callback lets the handler's ignore button turn
    // filtering off on this view.
    return mFilterTouchHandler.filterTouchEventForSecurity(
            getContext(),
            event,
            this::setFilterTouchesWhenObscured);
  }
}
