/*
 * Stand-in for QRGEncoder (the library is not served by any registry): draws the text as a QR
 * code with zxing. As the app's calls read ("Background and Color of the QR Code"), setColorBlack
 * gives the background and setColorWhite the colour of the code's modules.
 */
package androidmads.library.qrgenearator;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

public class QRGEncoder {
    private final String data;
    private final int size;
    private int colorBlack = Color.WHITE;
    private int colorWhite = Color.BLACK;

    /**
     * The app only encodes plain text ("TEXT_TYPE", no bundle), so data is encoded as given.
     */
    public QRGEncoder(String data, Bundle bundle, String type, int size) {
        this.data = data;
        this.size = size;
    }

    public void setColorBlack(int color) {
        colorBlack = color;
    }

    public void setColorWhite(int color) {
        colorWhite = color;
    }

    /**
     * A square bitmap of the size given to the constructor.
     */
    public Bitmap getBitmap() throws WriterException {
        BitMatrix matrix = new QRCodeWriter().encode(data, BarcodeFormat.QR_CODE, size, size);
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = matrix.get(x, y) ? colorWhite : colorBlack;
            }
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }
}
