/*
 * Renders text as a QR code or a CODE_128 barcode bitmap, either into a given ImageView or into a
 * dialog through ShowDialog.showImage. QR images are sized from the display, while barcodes are
 * requested at 600 by 300. The barcode methods draw set modules in the given color on a
 * transparent background. Encoding errors are logged rather than thrown.
 */
package com.pelvitor.adgselfservice.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;
import android.widget.ImageView;

import androidmads.library.qrgenearator.QRGEncoder;

import com.pelvitor.adgselfservice.repositories.Repository;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.shashank.sony.fancytoastlib.FancyToast;

public class BarcodeUtils extends Repository {

    /**
     * Three quarters of the shorter screen side; on a 1080 by 2400 display that is 1080 * 3 / 4 =
     * 810 pixels.
     */
    private static int getDimension() {
        WindowManager manager = (WindowManager) Repository.getActivity().getSystemService(Context.WINDOW_SERVICE);
        Display display = manager.getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        int width = point.x;
        int height = point.y;
        int smallerDimension = Math.min(width, height);
        return smallerDimension * 3 / 4;
    }

    public static void GenerateQrCode(ImageView imageView, String intentData, int color) {
        // Empty or null text shows a warning toast and draws nothing.
        if (TextUtils.isEmpty(intentData)) {
            FancyToast.makeText(Repository.getActivity(), "Código inválido", FancyToast.LENGTH_SHORT, FancyToast.WARNING, false).show();
            return;
        }

        QRGEncoder qrgEncoder = new QRGEncoder(intentData, null, "TEXT_TYPE", getDimension());

        // Setting Background and Color of the QR Code
        qrgEncoder.setColorBlack(Color.TRANSPARENT);
        // Both colors are set on the encoder before getBitmap, which reads them.
        qrgEncoder.setColorWhite(color);

        try {
            // Getting QR-Code as Bitmap
            // Setting Bitmap to ImageView
            Bitmap bitmap;

            bitmap = qrgEncoder.getBitmap();
            imageView.setImageBitmap(bitmap);
        } catch (Exception e) {
            Log.e("GenerateQrCode", e.toString());
        }
    }

    /**
     * Uses the same encoding as GenerateQrCode but shows the bitmap in a dialog instead of an
     * ImageView.
     */
    public static void ShowQrCode(String intentData, int color) {
        if (TextUtils.isEmpty(intentData)) {
            FancyToast.makeText(Repository.getActivity(), "Código inválido", FancyToast.LENGTH_SHORT, FancyToast.WARNING, false).show();
            return;
        }

        QRGEncoder qrgEncoder = new QRGEncoder(intentData, null, "TEXT_TYPE", getDimension());

        // Setting Background and Color of the QR Code
        qrgEncoder.setColorBlack(Color.TRANSPARENT);
        qrgEncoder.setColorWhite(color);

        try {
            // Getting QR-Code as Bitmap
            Bitmap bitmap;

            bitmap = qrgEncoder.getBitmap();
            ShowDialog.showImage(bitmap);
        } catch (Exception e) {
            Log.e("GenerateQrCode", e.toString());
        }
    }

    public static void GenerateBarcode(ImageView imageView, String intentData, int color) {
        // No empty check here: empty or null text fails inside encode and is only logged.
        MultiFormatWriter mMultiFormatWriter = new MultiFormatWriter();

        try {
            // The matrix can come out wider than 600 when the content needs more modules, so the
            // bitmap takes the matrix's own size.
            BitMatrix mBitMatrix = mMultiFormatWriter.encode(intentData, BarcodeFormat.CODE_128, 600, 300);
            Bitmap mBitmap = Bitmap.createBitmap(mBitMatrix.getWidth(), mBitMatrix.getHeight(), Bitmap.Config.ARGB_8888);
            for (int i = 0; i < mBitMatrix.getWidth(); i++) {
                for (int j = 0; j < mBitMatrix.getHeight(); j++) {
                    // Set modules get the caller's color, and every other pixel stays transparent.
                    mBitmap.setPixel(i, j, mBitMatrix.get(i, j) ? color : Color.TRANSPARENT);
                }
            }

            imageView.setImageBitmap(mBitmap);
        } catch (Exception e) {
            Log.e("GenerateBarCode", e.toString());
        }
    }

    /**
     * Draws the same way as GenerateBarcode but shows the bitmap in a dialog.
     */
    public static void ShowBarcode(String intentData, int color) {
        MultiFormatWriter mMultiFormatWriter = new MultiFormatWriter();

        try {
            BitMatrix mBitMatrix = mMultiFormatWriter.encode(intentData, BarcodeFormat.CODE_128, 600, 300);
            Bitmap mBitmap = Bitmap.createBitmap(mBitMatrix.getWidth(), mBitMatrix.getHeight(), Bitmap.Config.ARGB_8888);
            for (int i = 0; i < mBitMatrix.getWidth(); i++) {
                for (int j = 0; j < mBitMatrix.getHeight(); j++) {
                    mBitmap.setPixel(i, j, mBitMatrix.get(i, j) ? color : Color.TRANSPARENT);
                }
            }

            ShowDialog.showImage(mBitmap);
        } catch (Exception e) {
            Log.e("GenerateBarCode", e.toString());
        }
    }
}
