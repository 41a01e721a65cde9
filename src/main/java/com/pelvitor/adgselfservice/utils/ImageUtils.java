/*
 * Loads bitmaps from a folder on external storage, app assets, content URIs, byte arrays and URLs,
 * and converts or rescales them. The three folder lookups share one rule: list the folder and take
 * files named imageName plus .jpg, .png or .jpeg, in all-lower or all-upper case. show passes each
 * decoded match to ShowDialog.showImage. Asset and URI loading go through the inherited
 * getActivity().
 */
package com.pelvitor.adgselfservice.utils;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.widget.ImageView;

import com.pelvitor.adgselfservice.repositories.Repository;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class ImageUtils extends Repository {
    /// Obtener imagen de la memoria externa de SD.
    public static void getImageFromSD(String folderName, String imageName, ImageView image) {
        // A missing folder, an unlistable folder (list returns null) or no matching file all leave
        // the view untouched.
        File directory = new File(Environment.getExternalStorageDirectory(), folderName);
        if (!directory.exists()) return;
        String[] list = directory.list();
        if (list == null) return;
        boolean haveImage = false;
        for (String str : list) {
            // matches reads its argument as a regular expression over the whole name, so regex
            // characters in imageName act as such and the dot before the extension matches any
            // character. haveImage keeps only the first match, in File.list's unspecified order.
            if (!haveImage && (str.matches(imageName + ".jpg") || str.matches(imageName + ".png") || str.matches(imageName + ".PNG") || str.matches(imageName + ".JPG") || str.matches(imageName + ".jpeg") || str.matches(imageName + ".JPEG"))) {
                haveImage = true;
                image.setImageBitmap(BitmapFactory.decodeFile(directory.getPath() + "/" + str));
            }
        }
    }

    /// Obtener imagen de la memoria externa de SD.
    public static Bitmap getImageFromSD(String folderName, String imageName) {
        File directory = new File(Environment.getExternalStorageDirectory(), folderName);
        // Returns null when the folder is missing or unlistable, when no file matches, or when the
        // first match can't be decoded.
        if (!directory.exists()) return null;
        String[] list = directory.list();
        if (list == null) return null;
        for (String str : list)
            if (str.matches(imageName + ".jpg") || str.matches(imageName + ".png") || str.matches(imageName + ".PNG") || str.matches(imageName + ".JPG") || str.matches(imageName + ".jpeg") || str.matches(imageName + ".JPEG"))
                return BitmapFactory.decodeFile(directory.getPath() + "/" + str);
        return null;
    }

    /// Mostrar image en un cuadro de dialogo.
    public static void show(String path, String imageName) {
        if (path == null || path.isEmpty()) return;
        if (imageName == null || imageName.isEmpty()) return;
        File directory = new File(path);
        if (!directory.exists()) return;
        String[] list = directory.list();
        if (list == null) return;
        // Unlike the getters, every matching file opens its own dialog, so photo.jpg and photo.png
        // give two dialogs.
        for (String str : list)
            if (str.matches(imageName + ".jpg") || str.matches(imageName + ".png") || str.matches(imageName + ".jpeg") || str.matches(imageName + ".JPG") || str.matches(imageName + ".PNG") || str.matches(imageName + ".JPEG"))
                ShowDialog.showImage(BitmapFactory.decodeFile(directory.getPath() + "/" + str));
    }

    /// Redimensionar image.
    public static Bitmap scaleImageToWidth(Bitmap bitmap, int SET_WIDTH) {
        int bitmapWidth = bitmap.getWidth(), bitmapHeight = bitmap.getHeight();
        // One factor on both axes keeps the aspect ratio: a 400x300 bitmap with SET_WIDTH 200
        // gives scale 0.5 and a 200x150 result, unfiltered.
        float scale = (float) SET_WIDTH / bitmapWidth;
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmapWidth, bitmapHeight, matrix, false);
    }

    /// Cargar imagen desde archivo de image de 'Assets'.
    public static Bitmap getImageFromAssetsFile(String fileName) {
        Bitmap image = null;
        // Returns null if the asset can't be opened (the IOException is only printed) or can't be
        // decoded.
        AssetManager am = getActivity().getResources().getAssets();
        InputStream is;
        {
            try {
                is = am.open(fileName);
                image = BitmapFactory.decodeStream(is);
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return image;
    }

    /// Obtener image en Bitmap desde un vector de bytes.
    public static Bitmap getFromByteArray(byte[] image) {
        return BitmapFactory.decodeByteArray(image, 0, image.length);
    }

    /// Convertir Bitmap a una lista de bytes.
    public static byte[] getByteArray(Bitmap image) {
        ByteArrayOutputStream bs = new ByteArrayOutputStream();
        // JPEG has no alpha channel, so transparent pixels aren't kept.
        image.compress(Bitmap.CompressFormat.JPEG, 100, bs);
        return bs.toByteArray();
    }

    /// Convertir un Uri a Bitmap.
    public static Bitmap uriToBitmap(Uri selectedFileUri) {
        try {
            // Opens the URI read-only through the content resolver; any IOException, such as a
            // missing file, yields null.
            ParcelFileDescriptor parcelFileDescriptor = getActivity().getContentResolver().openFileDescriptor(selectedFileUri, "r");
            FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
            Bitmap image = BitmapFactory.decodeFileDescriptor(fileDescriptor);
            parcelFileDescriptor.close();
            return image;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The network read runs on a new thread, since Android rejects networking on the main thread;
     * only setImageBitmap is posted to the view's thread. On any failure the view keeps its
     * current image.
     */
    public static void getImageFromUrl(ImageView imageView, String url) {
        new Thread(()->{
            try (InputStream input = new URL(url).openStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(input);
                imageView.post(() -> imageView.setImageBitmap(bitmap));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();
    }
}
