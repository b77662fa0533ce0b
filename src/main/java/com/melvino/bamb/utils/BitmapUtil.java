/*
 * Captures an activity's window into a bitmap and writes a bitmap as a JPEG into the device's
 * shared image collection through MediaStore. The two methods are independent, so a caller can
 * pass the screenshot straight to saveImageToGallery.
 */
package com.melvino.bamb.utils;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import java.io.OutputStream;

public class BitmapUtil {

    /**
     * A picture of the activity's whole window as it is drawn now.
     */
    public static Bitmap shotWindowToBitmap(Activity activity) {
        View view = activity.getWindow().getDecorView();
        // The view's width and height are 0 before the first layout, and createBitmap throws for a
        // zero size, so call this only once the window is laid out.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Saves the bitmap as a JPEG in the shared Pictures collection, where the gallery shows it.
     * Returns false if it could not be written.
     */
    public static boolean saveImageToGallery(Context context, Bitmap bitmap) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // RELATIVE_PATH exists only from Android 10 on; earlier versions get no folder set
            // here.
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        }
        Uri uri = null;
        try {
            uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (uri == null) {
                return false;
            }
            OutputStream out = context.getContentResolver().openOutputStream(uri);
            if (out == null) {
                // Deletes the inserted row so that no empty entry stays in the gallery.
                context.getContentResolver().delete(uri, null, null);
                return false;
            }
            // Quality 100 is the highest JPEG quality; compress returns false if it could not
            // write the image.
            boolean saved = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.close();
            return saved;
        } catch (Exception e) {
            e.printStackTrace();
            // uri is non-null only if the insert succeeded, so an entry is deleted only when one
            // was actually made.
            if (uri != null) {
                context.getContentResolver().delete(uri, null, null);
            }
            return false;
        }
    }
}
