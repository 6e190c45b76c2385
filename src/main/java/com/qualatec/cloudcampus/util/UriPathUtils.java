/*
 * Resolves a picked image Uri to a file Uri by reading the MediaStore DATA column through the
 * content resolver; any Uri that cannot be resolved is returned unchanged.
 */
package com.qualatec.cloudcampus.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

/**
 * Turns the content Uri a gallery returns into a file Uri of the picture.
 */
public class UriPathUtils {

    /**
     * A file Uri stays as it is; a content Uri whose picture has no file path is returned as is.
     */
    public static Uri resolveUri(Context context, Uri uri) {
        // null and non-content schemes, such as file, return at once without a query.
        if (uri == null || !"content".equals(uri.getScheme())) {
            return uri;
        }
        String path = null;
        // The cursor can be null when the provider cannot answer; only its first row is read.
        Cursor cursor = context.getContentResolver().query(uri,
                new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    // getColumnIndexOrThrow throws when the provider has no DATA column; the
                    // finally block still closes the cursor.
                    path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                }
            } finally {
                cursor.close();
            }
        }
        // A null path, from no cursor or no rows, falls back to the content Uri.
        return path != null ? Uri.fromFile(new File(path)) : uri;
    }
}
