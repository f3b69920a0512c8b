/*
 * Wraps one MediaPlayer that loads and prepares an asset file when the object is built, then plays
 * it on demand. Construct it, call play as needed, and call release once at the end, since a
 * released player can't be used again.
 */
package com.selrelin.rongorongo.setting;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import java.io.IOException;

import com.selrelin.common.utils.LogUtils;

public class Sound {
    private static final String TAG = Sound.class.getSimpleName();
    
    private final MediaPlayer mMediaPlayer = new MediaPlayer();
    
    public Sound(final Activity act, final String assetsPath) {
        AssetFileDescriptor afd = null;
        try {
            afd = act.getAssets().openFd(assetsPath);
            // The offset and length pick out the asset's bytes within the file the descriptor
            // points to.
            mMediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            mMediaPlayer.prepare();
        } catch (Exception e) {
            LogUtils.d(TAG, "%1$s", e);
            LogUtils.e(TAG, "", e);
        } finally {
            // Closed whether loading succeeded or failed.
            if (afd != null) {
                try {
                    afd.close();
                } catch (IOException e) {
                    LogUtils.e(TAG, "", e);
                }
            }
        }
    }
    
    public void play(){
        if(mMediaPlayer != null){
            mMediaPlayer.start();
        }
    }

    public void release(){
        mMediaPlayer.release();
    }
    
}
