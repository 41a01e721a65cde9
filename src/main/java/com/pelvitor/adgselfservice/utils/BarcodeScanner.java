/*
 * Shows a dialog with a live camera preview and reports the first barcode found by the Play
 * services vision detector. scan builds the dialog, and initialize wires the camera source to the
 * dialog's surface and the detector to a processor. A detection posts to the UI thread, where the
 * value is stored, the caller's runnable runs and the dialog closes. Callers read the result with
 * GetBarcode inside that runnable, and release frees the camera.
 */
package com.pelvitor.adgselfservice.utils;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.util.SparseArray;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.pelvitor.adgselfservice.R;
import com.google.android.gms.vision.CameraSource;
import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;

import java.io.IOException;

public class BarcodeScanner {
    Activity activity;
    Dialog dialog;

    TextView txtBarcodeValue;
    SurfaceView surfaceView;

    private CameraSource cameraSource;
    private static final int REQUEST_CAMERA_PERMISSION = 201;
    /**
     * Last decoded value; empty until a barcode is detected, and kept across scans.
     */
    String intentData = "";

    Runnable runnable;

    public BarcodeScanner(Activity activity) {
        this.activity = activity;
    }

    public void scan(Runnable runnable) {
        // Stored for SetBarcode; the views below must be found before initialize, which uses
        // surfaceView and txtBarcodeValue.
        this.runnable = runnable;
        dialog = new Dialog(activity, R.style.DialogTheme);
        dialog.setContentView(R.layout.barcode_scanner_layout);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.setCancelable(true);
        dialog.getWindow().getAttributes().windowAnimations = R.style.animation;

        ImageButton exitBtn = dialog.findViewById(R.id.exitBtn);
        exitBtn.setOnClickListener(view -> {
            dialog.dismiss();
        });

        txtBarcodeValue = dialog.findViewById(R.id.txtBarcodeValue);
        surfaceView = dialog.findViewById(R.id.surfaceView);

        initialize();

        dialog.show();
    }

    public void release() {
        if (cameraSource != null) cameraSource.release();
    }

    private void initialize() {
        Toast.makeText(activity, "Escáner iniciado", Toast.LENGTH_SHORT).show();

        // Frees any camera source left by an earlier scan before a new one is built.
        release();

        BarcodeDetector barcodeDetector = new BarcodeDetector.Builder(activity)
                .setBarcodeFormats(Barcode.ALL_FORMATS)
                .build();

        // Asks for a 1920 by 1080 preview with autofocus, using the detector built just above.
        cameraSource = new CameraSource.Builder(activity, barcodeDetector)
                .setRequestedPreviewSize(1920, 1080)
                .setAutoFocusEnabled(true)
                .build();

        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder surfaceHolder) {
                try {
                    // The camera starts only once the surface exists; without permission it asks
                    // for it with code 201 and does not start in this call.
                    if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                        cameraSource.start(surfaceView.getHolder());
                    } else {
                        ActivityCompat.requestPermissions(activity, new
                                String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {

            }

            @Override
            public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
                // Stops the preview when the dialog's surface goes away, for example on dismiss;
                // the source stays allocated until release.
                cameraSource.stop();
            }
        });

        barcodeDetector.setProcessor(new Detector.Processor<Barcode>() {
            @Override
            public void release() {
                Toast.makeText(activity, "Para evitar fugas de memoria, el escáner se ha detenido", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void receiveDetections(Detector.Detections<Barcode> detections) {
                final SparseArray<Barcode> barcodes = detections.getDetectedItems();
                // Detections arrive off the UI thread, so the UI work is posted to the text view.
                if (barcodes.size() != 0) {
                    txtBarcodeValue.post(() -> {
                        // Detections queued before the dismiss find the dialog closed and are
                        // dropped, so runnable runs once per scan.
                        if (!dialog.isShowing()) return;
                        // Only the first barcode in the frame is used.
                        intentData = barcodes.valueAt(0).displayValue;
                        txtBarcodeValue.setText(intentData);
                        SetBarcode();
                    });
                }
            }
        });
    }

    private void SetBarcode() {
        // runnable runs before the dismiss, when GetBarcode already returns the new value.
        if (runnable != null) runnable.run();
        dialog.dismiss();
    }

    public String GetBarcode() {
        return intentData;
    }
}
