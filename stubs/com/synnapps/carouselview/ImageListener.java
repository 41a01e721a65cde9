/*
 * Stand-in for CarouselView's ImageListener (the library is not served by any registry): fills
 * the image view of one page.
 */
package com.synnapps.carouselview;

import android.widget.ImageView;

public interface ImageListener {
    void setImageForPosition(int position, ImageView imageView);
}
