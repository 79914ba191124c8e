package com.brareren.audit2.utils.EditImage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Bitmap decoding, resizing and saving for the image editor, and Picasso loading with a progress
 * bar.
 */
public class ImageEditUtil {

    private static final String TAG = "ImageEditUtil";

    /**
     * Decodes the file at a power-of-two sample size that keeps it at least reqWidth x reqHeight;
     * null when the file cannot be decoded.
     */
    public static Bitmap decodeSampledBitmapFromStream(String path, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (options.outWidth / (sample * 2) >= reqWidth && options.outHeight / (sample * 2) >= reqHeight) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * Scales the bitmap so its longer side is maxSize, keeping its proportions.
     */
    public static Bitmap getResizedBitmap(Bitmap image, int maxSize) {
        int width = image.getWidth();
        int height = image.getHeight();
        float ratio = (float) width / (float) height;
        if (ratio > 1) {
            width = maxSize;
            height = Math.max(1, (int) (width / ratio));
        } else {
            height = maxSize;
            width = Math.max(1, (int) (height * ratio));
        }
        return Bitmap.createScaledBitmap(image, width, height, true);
    }

    /**
     * Saves the bitmap as a JPEG in the app's internal files and returns its path; null when it
     * cannot be written.
     */
    public static String createInternalFile(Context context, Bitmap bitmap) {
        File file = new File(context.getFilesDir(), "EDIT_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            Log.e(TAG, "createInternalFile: " + e);
            return null;
        }
    }

    /**
     * Loads the image URL into the view, showing the progress bar until Picasso is done.
     */
    public static void loadImageWithPicasso(ImageView imageView, String url, final ProgressBar progressBar) {
        progressBar.setVisibility(View.VISIBLE);
        Picasso.get().load(url).into(imageView, new Callback() {
            @Override
            public void onSuccess() {
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onError(Exception e) {
                progressBar.setVisibility(View.GONE);
            }
        });
    }
}
