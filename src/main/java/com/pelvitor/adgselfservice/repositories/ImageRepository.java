/*
 * Decodes base64 images into bitmaps and builds product image URLs from the loaded settings.
 */
package com.pelvitor.adgselfservice.repositories;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Base64;

public class ImageRepository extends Repository{

    public static Bitmap base64ToBitmap(String base64) {
        try {
            // Malformed input throws and undecodable bytes yield null; either way null comes back.
            byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String getProductImageUrl(String image_name) {
        // Empty when no setting is loaded; e.g. " Milk 1L.PNG" is appended as milk%201l.png.
        String url = UserRepository.getSetting() != null ? UserRepository.getSetting().url_product_images + Uri.encode(image_name.trim().toLowerCase()) : "";
        return url;
    }

}
