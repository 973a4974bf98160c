package com.brarenor.nativekit.views.utils;

import android.content.Context;
import android.view.MotionEvent;

import androidx.appcompat.app.AlertDialog;

import com.brarenor.nativekit.R;

/**
 * Holds one ignore flag per instance. After the user ignores the overlay once, obscured touches
 * pass for that view.
 */
public class FilterTouchHandler {

  private boolean ignoreOverlayEvent;
  private AlertDialog overlayDialog;

  public interface FilterCallback {
    void setObscured(boolean isObscured);
  }

  public boolean filterTouchEventForSecurity(Context context, MotionEvent motionEvent, FilterCallback callback) {
    // An obscured touch returns false, which drops it. It shows the dialog unless the dialog is
    // already up, so one gesture shows it once.
    if (!ignoreOverlayEvent && (motionEvent.getFlags() & MotionEvent.FLAG_WINDOW_IS_OBSCURED) != 0) {
      if (overlayDialog != null && overlayDialog.isShowing()) {
        return false;
      }
      overlayDialog = new AlertDialog.Builder(context)
              .setTitle(R.string.alert)
              .setMessage(R.string.screen_overlay_alert_message)
              .setNegativeButton(R.string.ignore, (dialog, which) -> {
                // Ignore turns off the view's obscured filter and skips this check from then on.
                // OK keeps both in place.
                callback.setObscured(false);
                ignoreOverlayEvent = true;
                dialog.dismiss();
              })
              .setPositiveButton(R.string.ok,null)
              .setIcon(android.R.drawable.ic_dialog_alert)
              .show();
      // The dialog drops obscured touches too, so the overlay can't tap ignore through it.
      overlayDialog.getWindow().getDecorView().setFilterTouchesWhenObscured(true);
      return false;
    }
    return true;
  }

}
