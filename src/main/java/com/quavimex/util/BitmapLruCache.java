package com.quavimex.util;

import android.graphics.Bitmap;

import java.lang.ref.SoftReference;

/**
 * LRU sized in bytes. Values handed to the callback below are kept in BitmapCache.softCache as
 * SoftReferences.
 */
class BitmapLruCache extends android.support.v4.d.f {
    final BitmapCache owner;

    BitmapLruCache(BitmapCache outer, int maxSize) {
        super(maxSize);
        owner = outer;
    }

    /**
     * Example: a 100x100 ARGB_8888 bitmap has 400 row bytes, so 400 * 100 = 40000 bytes.
     */
    protected int sizeOf(String key, Bitmap value) {
        return value != null ? value.getRowBytes() * value.getHeight() : 0;
    }

    @Override
    protected void a(boolean evicted, Object objk, Object oldv, Object newv) {
        onEvicted(evicted, (String) objk, (Bitmap) oldv, (Bitmap) newv);
    }

    /**
     * evicted is not read, so every non-null old value passed here goes to the soft cache.
     */
    protected void onEvicted(boolean evicted, String key, Bitmap oldValue, Bitmap newValue) {
        if (oldValue != null)
            BitmapCache.softCache.put(key, new SoftReference<Bitmap>(oldValue));
    }

    /**
     * Entry sizes reported to the base class come from sizeOf, in bytes.
     */
    @Override
    protected int b(Object objk, Object objv) {
        return BitmapLruCache.this.sizeOf((String) objk, (Bitmap) objv);
    }
}
