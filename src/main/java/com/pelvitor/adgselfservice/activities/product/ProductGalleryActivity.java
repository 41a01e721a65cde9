/*
 * Shows a product's images as a swipeable pager with one thumbnail tab per page, driven by the
 * product observed from ProductRepository.getProduct(). onCreate wires the toolbar and views and
 * subscribes SetProduct. Each non-null product sets the title-cased name and hands the
 * repository's image strings to InitializeGallery, which rebuilds mediaItems, the adapter and the
 * tab mediator. onDestroy walks mediaItems to release the players of any video pages still
 * attached to the pager.
 */
package com.pelvitor.adgselfservice.activities.product;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import com.pelvitor.adgselfservice.R;
import com.pelvitor.adgselfservice.activities.BaseActivity;
import com.pelvitor.adgselfservice.adapters.MediaAdapter;
import com.pelvitor.adgselfservice.holders.VideoViewHolder;
import com.pelvitor.adgselfservice.models.Product;
import com.pelvitor.adgselfservice.repositories.ProductRepository;
import com.pelvitor.adgselfservice.utils.CustomMediaItem;
import com.pelvitor.adgselfservice.utils.EnumUtils;
import com.pelvitor.adgselfservice.utils.StringUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class ProductGalleryActivity extends BaseActivity {
    private ViewPager2 viewPager;
    private TabLayout tabLayout;
    private TextView product_name_text;

    /**
     * Rebuilt on every product emission and shared by the tab mediator and onDestroy, so its order
     * must match the adapter's for the positions to line up.
     */
    private List<CustomMediaItem> mediaItems;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_gallery);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        toolbar.setNavigationOnClickListener(v -> finish());

        product_name_text = findViewById(R.id.product_name_text);

        viewPager = findViewById(R.id.viewPager);
        tabLayout = findViewById(R.id.tabLayout);

        // Observing with this activity as owner ties delivery to its lifecycle; a null product is
        // skipped in SetProduct, which leaves the gallery empty.
        ProductRepository.getProduct().observe(this, this::SetProduct);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Page views are found by item position: mediaItems.indexOf gives the index, the pager
        // child at that index carries the VideoViewHolder as its tag, and a missing child is
        // skipped.
        if (mediaItems != null) {
            if (!mediaItems.isEmpty()) {
                for (CustomMediaItem mediaItem : mediaItems) {
                    if (mediaItem.getType() == EnumUtils.MediaItemType.VIDEO) {
                        View view = viewPager.getChildAt(mediaItems.indexOf(mediaItem));
                        if (view != null) {
                            VideoViewHolder holder = (VideoViewHolder) view.getTag();
                            holder.releasePlayer();
                        }
                    }
                }
            }
        }
    }

    private void SetProduct(Product product) {
        if (product == null) {
            return;
        }

        product_name_text.setText(StringUtils.convertToTitleCase(product.product_name));

        List<String> images = ProductRepository.getImages(product);

        InitializeGallery(images);
    }

    private void InitializeGallery(List<String> images) {
        mediaItems = new ArrayList<>();

        // Every image string becomes an IMAGE item with an empty title, so the tabs show
        // thumbnails with blank text; an empty list gives a pager with no pages and no tabs.
        for (String image : images) {
            mediaItems.add(new CustomMediaItem(EnumUtils.MediaItemType.IMAGE, Uri.parse(image), "", image));
        }

        MediaAdapter mediaAdapter = new MediaAdapter(mediaItems);
        viewPager.setAdapter(mediaAdapter);

        // attach() runs this callback once per page to build its tab; the custom view shows the
        // same drawable while the thumbnail loads and when loading fails.
        new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> {
            CustomMediaItem mediaItem = mediaItems.get(position);
            tab.setText(mediaItem.getTitle());

            // Crear y configurar la vista personalizada del tab
            View customView = LayoutInflater.from(tabLayout.getContext())
                    .inflate(R.layout.layout_product_gallery_tab_custom_view, tabLayout, false);
            TextView titleTextView = customView.findViewById(R.id.titleTextView);
            ImageView thumbnailImageView = customView.findViewById(R.id.thumbnailImageView);

            titleTextView.setText(mediaItem.getTitle());
            Picasso.get()
                    .load(mediaItem.getThumbnailUrl()).placeholder(R.drawable.empty_box_bg_32)
                    .error(R.drawable.empty_box_bg_32)
                    .into(thumbnailImageView);

            tab.setCustomView(customView);
        }).attach();
    }
}
