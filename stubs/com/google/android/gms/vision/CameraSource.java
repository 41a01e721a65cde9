/*
 * Stand-in for Google Play services' vision CameraSource (the served library only talks to the
 * Play services app, and these machines have no camera): the camera's one frame is the picture
 * in the file named by the Java system property "camera.image" (e.g. -Dcamera.image=code.png).
 * start reads it, shrunk by halves while still at least the requested preview size; then, on a
 * thread of its own, draws it on the preview surface and hands it to the detector once. No
 * property or no such file: the camera sees nothing and the detector gets no frame. A file
 * that is not a picture makes start fail as a camera that cannot be opened.
 */
package com.google.android.gms.vision;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.SurfaceHolder;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class CameraSource {
    private final Detector<?> detector;
    private final int previewWidth, previewHeight;
    private volatile boolean running;

    private CameraSource(Detector<?> detector, int previewWidth, int previewHeight) {
        this.detector = detector;
        this.previewWidth = previewWidth;
        this.previewHeight = previewHeight;
    }

    public static class Builder {
        private final Detector<?> detector;
        private int previewWidth = 1024, previewHeight = 768;

        public Builder(Context context, Detector<?> detector) {
            this.detector = detector;
        }

        public Builder setRequestedPreviewSize(int width, int height) {
            previewWidth = width;
            previewHeight = height;
            return this;
        }

        /**
         * A still picture is always in focus.
         */
        public Builder setAutoFocusEnabled(boolean enabled) {
            return this;
        }

        public CameraSource build() {
            return new CameraSource(detector, previewWidth, previewHeight);
        }
    }

    public CameraSource start(SurfaceHolder holder) throws IOException {
        String path = System.getProperty("camera.image");
        if (path == null || !new File(path).isFile()) return this;
        Bitmap frame = read(path);
        running = true;
        new Thread(() -> {
            Canvas canvas = holder.lockCanvas();
            if (canvas != null) {
                float scale = Math.min(canvas.getWidth() / (float) frame.getWidth(), canvas.getHeight() / (float) frame.getHeight());
                int w = (int) (frame.getWidth() * scale), h = (int) (frame.getHeight() * scale);
                int left = (canvas.getWidth() - w) / 2, top = (canvas.getHeight() - h) / 2;
                canvas.drawColor(Color.BLACK);
                canvas.drawBitmap(frame, null, new Rect(left, top, left + w, top + h), null);
                holder.unlockCanvasAndPost(canvas);
            }
            if (running) detector.receiveFrame(frame);
        }, "CameraSource").start();
        return this;
    }

    private Bitmap read(String path) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        decode(path, options);
        options.inSampleSize = 1;
        while ((long) (options.outWidth / (options.inSampleSize * 2)) * (options.outHeight / (options.inSampleSize * 2))
                >= (long) previewWidth * previewHeight) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap frame = decode(path, options);
        if (frame == null) throw new IOException("Not a picture: " + path);
        return frame;
    }

    private static Bitmap decode(String path, BitmapFactory.Options options) throws IOException {
        try (InputStream in = new FileInputStream(path)) {
            return BitmapFactory.decodeStream(in, null, options);
        }
    }

    public void stop() {
        running = false;
    }

    /**
     * Stops the camera and releases its detector.
     */
    public void release() {
        stop();
        detector.release();
    }
}
