/*
 * Downloads an image over HTTP off the main thread and hands the bitmap to a callback when done.
 * The callback is held weakly, so the task does not keep it alive, and if it has been collected
 * the result is dropped. The callback receives null when the URL is null, when the download or
 * decoding fails, or when the task is cancelled.
 */
package com.brarenor.messengerclient.utils.imagefetcher;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;

public class ImageFetcherTask extends AsyncTask<Void, Void, Bitmap> {
    private final String imageUrl;
    private final WeakReference<ImageFetchedCallback> callbackRef;

    public ImageFetcherTask(String imageUrl, ImageFetchedCallback callback) {
        super();
        this.imageUrl = imageUrl;
        this.callbackRef = new WeakReference<>(callback);
    }


    @Override
    protected Bitmap doInBackground(Void... voids) {
        if (imageUrl != null) {
            return fetchImage(imageUrl);
        }
        return null;
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        super.onPostExecute(bitmap);
        ImageFetchedCallback callback = callbackRef.get();
        if (callback != null) {
            callback.onImageReceived(bitmap);
        }
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
        ImageFetchedCallback callback = callbackRef.get();
        if (callback != null) {
            callback.onImageReceived(null);
        }
    }

    /**
     * Blocking download that can also be called on its own. It returns null on any exception or
     * when the data cannot be decoded into a bitmap, and it disconnects only after the stream is
     * closed.
     */
    static public Bitmap fetchImage(String imageUrl) {
        try {
            URL url = new URL(imageUrl);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            try {
                conn.setDoInput(true);
                conn.connect();
                try (InputStream is = conn.getInputStream()) {
                    return BitmapFactory.decodeStream(is);
                }
            } finally {
                conn.disconnect();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
