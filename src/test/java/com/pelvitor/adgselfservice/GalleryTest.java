/*
 * Tests the product gallery: a tap on the first carousel image of a product screen opens
 * ProductGalleryActivity, whose pager holds one page per image and whose tab layout has a
 * thumbnail tab for each. pinch builds a two-finger spread from single touch events and dispatches
 * it straight to a page's image view; the test then waits for that view's scale to grow evenly in
 * both axes. Selecting the second tab must move the pager to page 1.
 */
package com.pelvitor.adgselfservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.pelvitor.adgselfservice.activities.product.ProductActivity;
import com.pelvitor.adgselfservice.activities.product.ProductGalleryActivity;

import org.junit.Test;

/** The product gallery, opened by a tap on the product screen's carousel. */
public class GalleryTest extends CatalogRun {

    /** The image views of the pages a pager shows. */
    private static ImageView page(ViewPager2 pager, int i) {
        // A ViewPager2 keeps its pages in an inner RecyclerView, its first child, so page i is row
        // i of that list.
        return row((RecyclerView) pager.getChildAt(0), i).findViewById(R.id.imageView);
    }

    /** Two fingers on the view, moving from the given distance of its centre to the other one. */
    private static void pinch(View view, float from, float to) {
        // Both fingers stay on the horizontal line through the centre and move apart
        // symmetrically, so the gesture scales without panning.
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // The first finger goes down, then the second as pointer index 1, encoded in the action's
        // index bits.
        touch(view, t, MotionEvent.ACTION_DOWN, x, y, from, 1);
        touch(view, t, MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, x, y, from, 2);
        // Ten moves 20 ms apart interpolate the distance; for 200 to 600, step 5 puts each finger
        // 400 px from the centre. The spacing grows from 400 to 1200 px, three times wider, which
        // the check for a scale above 2 relies on.
        for (int step = 1; step <= 10; step++) touch(view, t + 20 * step, MotionEvent.ACTION_MOVE, x, y, from + (to - from) * step / 10, 2);
        // The second pointer lifts at t + 220, then the first with a plain ACTION_UP that ends the
        // gesture.
        touch(view, t + 220, MotionEvent.ACTION_POINTER_UP | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, x, y, to, 2);
        touch(view, t + 220, MotionEvent.ACTION_UP, x, y, to, 1);
    }

    private static void touch(View view, long time, int action, float x, float y, float distance, int fingers) {
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[fingers];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[fingers];
        for (int i = 0; i < fingers; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            // Pointer 0 sits left of the centre and pointer 1 right of it, so the fingers are
            // twice the distance apart.
            coords[i].x = i == 0 ? x - distance : x + distance;
            coords[i].y = y;
            coords[i].pressure = 1;
            coords[i].size = 1;
        }
        // The event has metaState, buttonState, deviceId, edgeFlags, source and flags all 0 and
        // precision 1, and goes straight to the view rather than through the window.
        view.dispatchTouchEvent(MotionEvent.obtain(time - 220, time, action, fingers, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    @Test
    public void carouselOpensTheImagesAsPagesWithThumbnailTabsAndPinchZoom() {
        ProductActivity product = product("Arroz blanco");
        ViewGroup carousel = product.findViewById(R.id.carouselView);
        // The carousel's first child nests a RecyclerView whose row 0 is the first image.
        row((RecyclerView) ((ViewGroup) carousel.getChildAt(0)).getChildAt(0), 0).performClick();
        ProductGalleryActivity gallery = open(ProductGalleryActivity.class);

        assertEquals("Arroz Blanco 5 Lb", text(gallery, R.id.product_name_text));
        ViewPager2 pager = gallery.findViewById(R.id.viewPager);
        // This product has two images, so two pages and two tabs.
        assertEquals(2, pager.getAdapter().getItemCount());
        TabLayout tabs = gallery.findViewById(R.id.tabLayout);
        assertEquals(2, tabs.getTabCount());
        assertTrue(tabs.getTabAt(1).getCustomView().findViewById(R.id.thumbnailImageView) instanceof ImageView);
        // The page shows the picture the server serves (Picasso's drawable, not the placeholder).
        until("the first picture", () -> page(pager, 0).getDrawable().getClass().getSimpleName().equals("PicassoDrawable"));

        ImageView image = page(pager, 0);
        pinch(image, 200, 600);
        // Requiring equal scales on both axes checks that the zoom is uniform.
        until("the zoom", () -> image.getScaleX() > 2 && image.getScaleY() == image.getScaleX());

        tabs.getTabAt(1).select();
        until("the second page", () -> pager.getCurrentItem() == 1);
    }
}
