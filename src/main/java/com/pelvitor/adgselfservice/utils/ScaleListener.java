package com.pelvitor.adgselfservice.utils;

import android.os.Handler;
import android.os.Looper;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

import androidx.annotation.NonNull;

public class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    /// Minimum scale factor.
    private static final float MIN_SCALE = 0.01f;
    /// Maximum scale factor.
    private static final float MAX_SCALE = 20f;
    /// Minimum threshold for scale factor changes (to reduce animations).
    private static final float SCALE_FACTOR_THRESHOLD = 0.001f;
    /// Current scale factor.
    private float scaleFactor = 1.0f;
    /// Whether a pinch gesture is in progress.
    private boolean isScaling = false;
    /// Image View to apply scaling.
    public ImageView imageView;
    /// Handler for delayed animation.
    private final Handler handler = new Handler(Looper.getMainLooper());
    /// Delay before the animation starts, in milliseconds.
    private static final int DELAY_MILLIS = 16;

    public ScaleListener(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public boolean onScaleBegin(@NonNull ScaleGestureDetector detector) {
        isScaling = true;
        return true;
    }

    @Override
    public boolean onScale(@NonNull ScaleGestureDetector detector) {
        if (!isScaling) return true;

        // Calculate scale factor
        float newScaleFactor = detector.getScaleFactor();

        // Apply scale factor to current scale
        newScaleFactor = Math.max(MIN_SCALE, Math.min(scaleFactor * newScaleFactor, MAX_SCALE));

        // Ignore small scale factor changes below the threshold
        if (Math.abs(newScaleFactor - scaleFactor) > SCALE_FACTOR_THRESHOLD) {
            animateScaleWithDelay(newScaleFactor); // Apply smooth zoom with delay
            scaleFactor = newScaleFactor; // Update the current scale factor
        }

        return true;
    }

    @Override
    public void onScaleEnd(@NonNull ScaleGestureDetector detector) {
        isScaling = false; // Mark scaling as finished
    }

    /// Smooth animation with a delay to avoid blocking.
    private void animateScaleWithDelay(float newScale) {
        // Remove any pending animations to avoid queueing up too many
        handler.removeCallbacksAndMessages(null);

        // Defer the animation start by DELAY_MILLIS milliseconds
        handler.postDelayed(() -> {
            imageView.animate()
                    .scaleX(newScale)
                    .scaleY(newScale)
                    .setDuration(200) // Animation duration
                    .start();
        }, DELAY_MILLIS); // Delay in milliseconds before animation starts
    }
}
