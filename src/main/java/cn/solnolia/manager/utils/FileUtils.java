/*
 * Resolves a content Uri to a file path string by reading its DATA column through the
 * ContentResolver, or returns null when no path can be found.
 */
package cn.solnolia.manager.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

public class FileUtils {

    /**
     * 通过MediaStore获取文件路径
     */
    public static String getFilePathByUri_BELOWAPI11(Uri fileUri, Context context) {
        String path = null;
        if (ContentResolver.SCHEME_CONTENT.equals(fileUri.getScheme())) {
            String[] projection = {MediaStore.Images.Media.DATA};
            Cursor cursor = context.getContentResolver().query(fileUri, projection, null, null, null);
            if (cursor != null) {


                if (cursor.moveToFirst()) {
                    int columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                    if (columnIndex > -1) {
                        path = cursor.getString(columnIndex);
                    }
                }
                cursor.close();
            }
        }
        return path;
    }
}
