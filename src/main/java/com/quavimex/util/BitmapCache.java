package com.quavimex.util;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Two-level bitmap cache: a byte-bounded LRU in front of a soft-reference map holding at most 15
 * entries.
 */
public class BitmapCache {

    private int maxSize;
    /**
     * These statics are replaced by each constructor call, so every BitmapCache shares the maps of
     * the latest instance.
     */
    private static android.support.v4.util.LruCache<String, Bitmap> lruCache;
    static LinkedHashMap<String, SoftReference<Bitmap>> softCache;
    // recently put keys
    private static List<String> keyList;

    public BitmapCache(Context context) {
        ActivityManager activityManger = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        // max size for lru cache
        maxSize = activityManger.getMemoryClass() * 1024 * 1024 / 3;
        keyList = new ArrayList<String>();
        lruCache = new BitmapLruCache(this, maxSize);
        // Access-ordered, so removeEldestEntry drops the least recently used soft entry.
        softCache = new SoftRefLinkedMap(this, 15, 0.75f, true);
    }

    // if not found, check soft cache and move it to lru cache, else return null
    public Bitmap get(String key) {
        Bitmap bitmap = null;
        synchronized (lruCache) {
            bitmap = lruCache.get(key);
            if (bitmap != null) {
                /**
                 * if cache found in lru, move it to top of lru cache, decrease
                 * the probability of eviction.
                 */
                lruCache.remove(key);
                lruCache.put(key, bitmap);
                return bitmap;
            }
        }
        // softCache is guarded by the lruCache lock, which every eviction into it runs under.
        synchronized (lruCache) {
            // A live soft hit moves the bitmap back into the LRU; a cleared reference is simply
            // removed.
            SoftReference<Bitmap> ref = softCache.get(key);
            if (ref != null) {
                bitmap = ref.get();
                if (bitmap != null) {
                    lruCache.put(key, bitmap);
                    softCache.remove(key);
                    return bitmap;
                } else {
                    softCache.remove(key);
                }
            }
        }
        return null;
    }

    public void put(String key, Bitmap bitmap) {
        if (bitmap != null) {
            synchronized (lruCache) {
                // keyList never holds more than five keys; the oldest, at index 0, is retired
                // before each new key is appended. A key put twice appears in the list twice.
                if (keyList.size() >= 5) {
                    String oldKey = keyList.get(0);
                    keyList.remove(0);
                    lruCache.remove(oldKey);
                    lruCache.trimToSize(maxSize);
                }
                keyList.add(key);
                lruCache.put(key, bitmap);
                System.out.println("--------  mLruCache  "
                        + lruCache.size() / 1024 + "KB    maxsize:"
                        + lruCache.maxSize() / 1024 + "KB");
            }

        }

    }

}
