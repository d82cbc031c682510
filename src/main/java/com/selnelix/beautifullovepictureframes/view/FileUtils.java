package com.selnelix.beautifullovepictureframes.view;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

public class FileUtils {
    /**
     * The file behind a picked picture: a file: Uri names it, and a content: Uri of the media
     * store holds its path in the data column.
     */
    public static File getFile(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return new File(uri.getPath());
        }
        // Only the data column is asked for, so index 0 below is the path.
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        try {
            // Expects at least one row, and only the first is read.
            cursor.moveToFirst();
            return new File(cursor.getString(0));
        } finally {
            // Closed even when reading the path throws.
            cursor.close();
        }
    }
}
