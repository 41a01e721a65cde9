/*
 * Shows one image in a RecyclerView list and sends every touch on that image to a
 * ScaleGestureDetector. The detector's ScaleListener is built around the same ImageView, so pinch
 * gestures on the image are handled by that listener.
 */
package com.pelvitor.adgselfservice.holders;

import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvitor.adgselfservice.R;
import com.pelvitor.adgselfservice.repositories.Repository;
import com.pelvitor.adgselfservice.utils.ScaleListener;

public class ImageViewHolder extends RecyclerView.ViewHolder {

    public final ImageView imageView;

    private final ScaleGestureDetector scaleGestureDetector;

    public ImageViewHolder(View itemView) {
        super(itemView);

        imageView = itemView.findViewById(R.id.imageView);

        // The detector takes its context from Repository.getActivity(), so Repository must already
        // hold an activity whenever a holder is created.
        scaleGestureDetector = new ScaleGestureDetector(Repository.getActivity().getApplicationContext(), new ScaleListener(imageView));

        imageView.setOnTouchListener((view, event) -> {
            scaleGestureDetector.onTouchEvent(event);
            // Returning true consumes each event, so the ImageView's own click and touch handling
            // never runs.
            return true;
        });
    }
}
