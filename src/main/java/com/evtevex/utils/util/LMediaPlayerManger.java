/*
 * Keeps one MediaPlayer at a time in a shared instance. Each request releases the previous player,
 * plays the given asset descriptor and closes the descriptor whatever happens.
 */
package com.evtevex.utils.util;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

/** Plays one short local sound at a time. */
public class LMediaPlayerManger {
    private static final LMediaPlayerManger INSTANCE = new LMediaPlayerManger();
    private MediaPlayer player;

    public static LMediaPlayerManger getInstance() {
        return INSTANCE;
    }

    /**
     * Synchronized on the instance, so calls from two threads run one after the other and do not
     * interleave over the player field.
     */
    public synchronized void playLocalSource(AssetFileDescriptor afd) {
        try {
            if (player != null) player.release();
            player = new MediaPlayer();
            player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            player.setOnCompletionListener(MediaPlayer::release);
            player.prepare();
            player.start();
        } catch (Exception e) {
            // Any failure is only logged, and the caller gets no signal.
            L.INSTANCE.d("playLocalSource " + e);
        } finally {
            try {
                afd.close();
            } catch (Exception ignored) {
            }
        }
    }
}
