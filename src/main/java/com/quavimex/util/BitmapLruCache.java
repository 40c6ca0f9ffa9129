package com.quavimex.util;

import android.graphics.Bitmap;

import java.lang.ref.SoftReference;

/**
 * LRU sized in bytes. Values handed to the callback below are kept in BitmapCache.softCache as
 * SoftReferences.
 */
class BitmapLruCache extends android.support.v4.util.LruCache<String, Bitmap> {
    final BitmapCache owner;

    BitmapLruCache(BitmapCache outer, int maxSize) {
        super(maxSize);
        owner = outer;
    }

    /**
     * Example: a 100x100 ARGB_8888 bitmap has 400 row bytes, so 400 * 100 = 40000 bytes.
     */
    @Override
    protected int sizeOf(String key, Bitmap value) {
        return value != null ? value.getRowBytes() * value.getHeight() : 0;
    }

    @Override
    protected void entryRemoved(boolean evicted, String key, Bitmap oldValue, Bitmap newValue) {
        onEvicted(evicted, key, oldValue, newValue);
    }

    /**
     * evicted is not read, so every non-null old value passed here goes to the soft cache. Runs
     * under BitmapCache's lruCache lock, which also guards the soft cache.
     */
    protected void onEvicted(boolean evicted, String key, Bitmap oldValue, Bitmap newValue) {
        if (oldValue != null)
            BitmapCache.softCache.put(key, new SoftReference<Bitmap>(oldValue));
    }
}
