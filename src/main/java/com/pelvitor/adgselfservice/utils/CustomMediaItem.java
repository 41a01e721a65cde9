/*
 * Immutable description of one media entry, holding its type, URI, title and thumbnail address,
 * which can convert itself into a Media3 MediaItem for playback.
 */
package com.pelvitor.adgselfservice.utils;

import android.net.Uri;

import androidx.media3.common.MediaItem;

public class CustomMediaItem {
    private final EnumUtils.MediaItemType type;
    private final Uri uri;
    private final String title;
    private final String thumbnailUrl;

    public CustomMediaItem(EnumUtils.MediaItemType type, Uri uri, String title, String thumbnailUrl) {
        this.type = type;
        this.uri = uri;
        this.title = title;
        this.thumbnailUrl = thumbnailUrl;
    }

    public EnumUtils.MediaItemType getType() {
        return type;
    }

    public Uri getUri() {
        return uri;
    }

    public String getTitle() {
        return title;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    // Method to convert to ExoPlayer MediaItem
    public MediaItem toExoPlayerMediaItem() {
        // Only the URI is carried over; type, title and thumbnail are not set on the MediaItem.
        return MediaItem.fromUri(uri);
    }
}
