/*
 * Maps a Uri to a file system path by its kind: a file Uri gives its own path, a document Uri is
 * resolved by its provider's authority, and any other content Uri is asked for its data column.
 * Document ids of external storage and media have the form type:rest, while the downloads provider
 * gives a raw path or a numeric row id. Each resolver lookup goes through getDataColumn, which
 * yields null rather than an exception when the provider fails.
 */
package com.ralvovo.ama.util;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

/**
 * Turns a content or file Uri into a path on the file system where one exists.
 */
public class FilePathManager {

    private FilePathManager() {
    }

    /**
     * The file path behind the Uri, or null when the Uri has none that can be read (for example
     * a document served by a cloud provider).
     */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        // Document Uris are content Uris too, so they are tested before the plain content case
        // below.
        if (DocumentsContract.isDocumentUri(context, uri)) {
            String authority = uri.getAuthority();
            String docId = DocumentsContract.getDocumentId(uri);
            if ("com.android.externalstorage.documents".equals(authority)) {
                // An id such as primary:DCIM/a.jpg gives the volume and the path under it; only
                // the primary volume maps to the external storage root.
                String[] split = docId.split(":");
                if (split.length > 1 && "primary".equalsIgnoreCase(split[0])) {
                    return Environment.getExternalStorageDirectory() + "/" + split[1];
                }
                return null;
            }
            if ("com.android.providers.downloads.documents".equals(authority)) {
                // The id raw:/storage/x.pdf already holds the path /storage/x.pdf, so only the
                // prefix is dropped.
                if (docId.startsWith("raw:")) {
                    return docId.substring("raw:".length());
                }
                // Otherwise the id must be a row number under the public downloads Uri; an id that
                // is not a number gives null.
                try {
                    Uri contentUri = ContentUris.withAppendedId(
                            Uri.parse("content://downloads/public_downloads"), Long.parseLong(docId));
                    return getDataColumn(context, contentUri, null, null);
                } catch (NumberFormatException e) {
                    return null;
                }
            }
            if ("com.android.providers.media.documents".equals(authority)) {
                String[] split = docId.split(":");
                if (split.length < 2) {
                    return null;
                }
                Uri contentUri;
                // An id such as image:42 queries the images table for _id 42; types other than
                // image, video and audio fall back to the files collection.
                if ("image".equals(split[0])) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(split[0])) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(split[0])) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                } else {
                    contentUri = MediaStore.Files.getContentUri("external");
                }
                return getDataColumn(context, contentUri, "_id=?", new String[] { split[1] });
            }
            return null;
        }
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            return getDataColumn(context, uri, null, null);
        }
        return null;
    }

    /**
     * Returns the DATA column of the first matching row, or null when there is no cursor, no row
     * or no such column.
     */
    private static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[] { MediaStore.MediaColumns.DATA },
                    selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                return index >= 0 ? cursor.getString(index) : null;
            }
        } catch (Exception e) {
            // a provider without a data column has no path to give
            return null;
        } finally {
            // Runs on every return path, including the ones inside the try.
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }
}
