/*
 * Map of soft bitmap references that removes its eldest entry once it holds more than 15.
 */
package com.quavimex.util;

import android.graphics.Bitmap;

import java.lang.ref.SoftReference;
import java.util.LinkedHashMap;
import java.util.Map;

class SoftRefLinkedMap extends LinkedHashMap<String, SoftReference<Bitmap>> {
    final BitmapCache owner;

    SoftRefLinkedMap(BitmapCache outer, int capacity, float loadFactor, boolean accessOrder) {
        super(capacity, loadFactor, accessOrder);
        owner = outer;
    }

    @Override
    protected boolean removeEldestEntry(Map.Entry<String, SoftReference<Bitmap>> eldest) {
        int softSize = size();
        // The cap of 15 is fixed and does not depend on the capacity argument: the 16th put
        // removes the eldest, leaving 15. Whether eldest means least recently accessed or least
        // recently inserted depends on accessOrder.
        boolean result = softSize > 15;
        return result;
    }
}
