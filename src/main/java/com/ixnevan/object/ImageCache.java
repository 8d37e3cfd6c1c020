/*
 * Singleton cache of image bytes keyed by a URL-like string, with downloads running on AsyncTask.
 * fetch returns cached bytes; on a miss it registers the observer under the key and starts at most
 * one ImageDownloadTask per key. The task later calls put or cancelPending, which decodes and
 * notifies the waiting observers or drops them. init must supply appContext before any download
 * runs.
 */
package com.ixnevan.object;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Build;
import android.support.v4.util.LruCache;

import java.util.Hashtable;
import java.util.Observable;
import java.util.Observer;

public final class ImageCache {
    private static volatile ImageCache instance;
    static Context appContext;
    /**
     * Without a sizeOf override, LruCache counts entries, so at most 64 byte arrays are held
     * before the least recently used one is evicted.
     */
    LruCache<String, byte[]> memory = new LruCache<String, byte[]>(64);
    /**
     * Maps each key being downloaded to the observable its waiting observers are registered on.
     */
    private Hashtable<String, Observable> pending = new Hashtable();

    private ImageCache() {
    }

    public static ImageCache getInstance() {
        if (instance == null) {
            instance = new ImageCache();
        }
        return instance;
    }

    public static void init(Context context) {
        appContext = context;
    }

    public final void evict(String key) {
        this.memory.remove(key);
    }

    /**
     * Any waiting observers get the decoded Bitmap. The bytes are cached whether or not anyone was
     * waiting.
     */
    public final void put(String key, byte[] data) {
        if (this.pending.containsKey(key)) {
            Observable observable = this.pending.get(key);
            // The key is removed before notifying, so a fetch after this point sees the cached
            // bytes or starts a new download.
            this.pending.remove(key);
            try {
                observable.notifyObservers(BitmapFactory.decodeByteArray(data, 0, data.length));
            } catch (Exception e) {
                e.printStackTrace();
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            }
            // Observers are cleared even when decoding throws or runs out of memory. In that case
            // they receive no notification.
            observable.deleteObservers();
        }
        this.memory.put(key, data);
    }

    // Returns the cached bytes; on a miss returns null and notifies the observer once the download finishes.
    public final synchronized byte[] fetch(Observer observer, String key) {
        // get returns null for a null key, which leads to a download attempt for that key.
        byte[] data = this.get(key);
        if (data == null) {
            // A second fetch for a key already in flight only joins the existing observable, so
            // each key has one download at a time.
            if (this.pending.containsKey(key)) {
                this.pending.get(key).addObserver(observer);
            } else {
                Observable observable = new DownloadObservable(this);
                this.pending.put(key, observable);
                observable.addObserver(observer);
                // executeOnExecutor exists from API 11. On newer systems it uses the thread pool
                // so downloads can run in parallel; older systems use plain execute.
                ImageDownloadTask task = new ImageDownloadTask(this, (byte) 0);
                if (Build.VERSION.SDK_INT >= 11) {
                    task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{key});
                } else {
                    task.execute(new String[]{key});
                }
            }
        }
        return data;
    }

    public final void clearPending() {
        this.pending.clear();
    }

    public final byte[] get(String key) {
        if (key == null) {
            return null;
        }
        return this.memory.get(key);
    }

    /**
     * Drops the waiting observers without notifying them, so a failed download leaves them with no
     * callback.
     */
    public final void cancelPending(String key) {
        if (this.pending.containsKey(key)) {
            Observable observable = this.pending.get(key);
            this.pending.remove(key);
            observable.deleteObservers();
        }
    }
}
