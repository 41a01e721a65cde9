/*
 * Stand-in for Google Play services' vision Detector (the served library only talks to the Play
 * services app, which these machines lack): finds items in a frame from the CameraSource and
 * hands every frame's result, empty or not, to its processor on the camera's thread.
 */
package com.google.android.gms.vision;

import android.graphics.Bitmap;
import android.util.SparseArray;

public abstract class Detector<T> {
    private Processor<T> processor;

    public interface Processor<T> {
        void release();

        void receiveDetections(Detections<T> detections);
    }

    public static class Detections<T> {
        private final SparseArray<T> detectedItems;

        Detections(SparseArray<T> detectedItems) {
            this.detectedItems = detectedItems;
        }

        public SparseArray<T> getDetectedItems() {
            return detectedItems;
        }
    }

    public abstract SparseArray<T> detect(Bitmap frame);

    public void setProcessor(Processor<T> processor) {
        this.processor = processor;
    }

    void receiveFrame(Bitmap frame) {
        Processor<T> current = processor;
        if (current != null) current.receiveDetections(new Detections<>(detect(frame)));
    }

    /**
     * Releases the processor too; later frames are dropped.
     */
    public void release() {
        if (processor != null) processor.release();
        processor = null;
    }
}
