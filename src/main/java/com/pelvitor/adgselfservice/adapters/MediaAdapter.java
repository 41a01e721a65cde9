/*
 * Shows a gallery of images and videos in a RecyclerView, choosing a layout per item from its
 * media type. getItemViewType returns the type's enum ordinal, onCreateViewHolder builds an image
 * holder for the IMAGE ordinal and a video holder for every other value, and onBindViewHolder
 * casts the holder by the item's type, which matches because both read the same item.
 */
package com.pelvitor.adgselfservice.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvitor.adgselfservice.R;
import com.pelvitor.adgselfservice.holders.ImageViewHolder;
import com.pelvitor.adgselfservice.holders.VideoViewHolder;
import com.pelvitor.adgselfservice.utils.CustomMediaItem;
import com.pelvitor.adgselfservice.utils.EnumUtils;
import com.squareup.picasso.Picasso;

import java.util.List;

public class MediaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<CustomMediaItem> mediaItems;

    public MediaAdapter(List<CustomMediaItem> mediaItems) {
        this.mediaItems = mediaItems;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == EnumUtils.MediaItemType.IMAGE.ordinal()) {
            View view = inflater.inflate(R.layout.list_item_product_gallery_image, parent, false);
            return new ImageViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.list_item_product_gallery_video, parent, false);
            return new VideoViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        CustomMediaItem mediaItem = mediaItems.get(position);

        if(mediaItem.getType() == EnumUtils.MediaItemType.IMAGE) {
            ImageViewHolder imageHolder = (ImageViewHolder) holder;
            // Picasso shows the placeholder drawable while loading and the same drawable if the
            // load fails.
            Picasso.get()
                    .load(mediaItem.getUri())
                    .placeholder(R.drawable.empty_box_bg)
                    .error(R.drawable.empty_box_bg)
                    .into(imageHolder.imageView);
        }
        else {
            VideoViewHolder videoHolder = (VideoViewHolder) holder;
            // The player is set up again on every bind with the item's URI.
            videoHolder.initializePlayer(mediaItem.getUri());
        }
    }

    @Override
    public int getItemCount() {
        return mediaItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The ordinal ties the view type to the enum order; both sides use it, so reordering the
        // enum keeps them in agreement.
        return mediaItems.get(position).getType().ordinal();
    }
}
