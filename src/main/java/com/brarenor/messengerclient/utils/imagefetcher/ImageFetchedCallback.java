/*
 * Receives a downloaded image, or null when none could be fetched.
 */
package com.brarenor.messengerclient.utils.imagefetcher;

import android.graphics.Bitmap;

public interface ImageFetchedCallback {
    void onImageReceived(Bitmap bitmap);
}
