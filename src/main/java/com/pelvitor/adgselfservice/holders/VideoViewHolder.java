/*
 * Gives each list item its own ExoPlayer, bound to the item's PlayerView when the holder is built.
 * Callers load a video with initializePlayer and later call releasePlayer to free that player.
 * After release the holder cannot play again, because the player field is final and never rebuilt.
 */
package com.pelvitor.adgselfservice.holders;

import android.net.Uri;
import android.view.View;

import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvitor.adgselfservice.R;

public class VideoViewHolder extends RecyclerView.ViewHolder {
    private final PlayerView playerView;

    private final ExoPlayer player;

    public VideoViewHolder(View itemView) {
        super(itemView);

        playerView = itemView.findViewById(R.id.playerView);

        player = new ExoPlayer.Builder(itemView.getContext()).build();

        playerView.setPlayer(player);
    }

    /**
     * The player prepares the media but stays paused, because play-when-ready is turned off once
     * it has buffered.
     */
    public void initializePlayer(Uri videoUrl) {
        player.setMediaItem(MediaItem.fromUri(videoUrl));

        player.prepare();

        player.setPlayWhenReady(false);
    }

    /**
     * A released ExoPlayer cannot be prepared again, so initializePlayer must not be called on
     * this holder afterwards.
     */
    public void releasePlayer() {
        player.release();
    }
}
