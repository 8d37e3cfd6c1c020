/*
 * AsyncTask that downloads bytes for one cache key over HTTP in the background and hands the
 * result back to ImageCache on the main thread. Success stores the bytes with put; failure calls
 * cancelPending for the same key.
 */
package com.ixnevan.object;

import android.os.AsyncTask;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

import com.ixnevan.utils.CryptoUtil;
import com.ixnevan.utils.Logger;

final class ImageDownloadTask extends AsyncTask<String, Void, byte[]> {
    final ImageCache owner;
    /**
     * Holds the original key so onPostExecute reports under the same key that fetch registered,
     * not the stripped or resolved address.
     */
    private String url = "";

    private ImageDownloadTask(ImageCache imageCache) {
        this.owner = imageCache;
    }

    ImageDownloadTask(ImageCache imageCache, byte ignored) {
        this(imageCache);
    }

    private byte[] downloadBytes(String... urls) {
        byte[] data = null;
        try {
            // Only the first argument is used.
            this.url = urls[0];
            // keys without an http scheme carry an 8-character prefix
            String path = !this.url.startsWith("http") ? this.url.substring(8) : this.url;
            String resolved = CryptoUtil.resolveUrl(ImageCache.appContext, path);
            Logger.debug("IMAGE", "Download: " + resolved);
            HttpGet get = new HttpGet(resolved.toString());
            HttpResponse response = new DefaultHttpClient().execute(get);
            StatusLine statusLine = response.getStatusLine();
            int statusCode = statusLine.getStatusCode();
            // Any status other than 200 is treated as a failure. Like every other exception here,
            // it leaves data null. A key shorter than 8 characters without http fails the same way
            // through substring.
            if (statusCode != 200) {
                throw new IOException("Download failed, HTTP response code " + statusCode + " - "
                        + statusLine.getReasonPhrase());
            }
            data = EntityUtils.toByteArray(response.getEntity());
        } catch (StringIndexOutOfBoundsException | IOException e) {
            // a failed download yields null
        } catch (Exception e) {
            // a failed download yields null
        }
        return data;
    }

    @Override
    protected final byte[] doInBackground(String... urls) {
        return downloadBytes(urls);
    }

    @Override
    protected final void onPostExecute(byte[] data) {
        // data is null exactly when the download failed, which decides between put and
        // cancelPending.
        if (data != null) {
            ImageCache.getInstance().put(this.url, data);
            return;
        }
        ImageCache.getInstance().cancelPending(this.url);
    }
}
