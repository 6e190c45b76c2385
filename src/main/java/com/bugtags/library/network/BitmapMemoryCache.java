/*
 * Adapts a MemoryCache to Volley's ImageLoader.ImageCache so the image loader built in
 * CachedHttpClient can keep decoded bitmaps in memory, keyed by the loader's own cache keys.
 */
package com.bugtags.library.network;

import android.graphics.Bitmap;

import com.bugtags.library.utils.MemoryCache;
import com.android.volley.toolbox.ImageLoader;

class BitmapMemoryCache implements ImageLoader.ImageCache {
    final CachedHttpClient owner;
    private final MemoryCache lruCache;

    BitmapMemoryCache(CachedHttpClient httpClient) {
        owner = httpClient;
        lruCache = new MemoryCache(20);
    }

    @Override
	public Bitmap getBitmap(String key) {
        return (Bitmap) lruCache.get(key);
    }

    @Override
	public void putBitmap(String key, Bitmap bitmap) {
        lruCache.put(key, bitmap);
    }
}
