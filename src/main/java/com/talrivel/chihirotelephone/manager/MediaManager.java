package com.talrivel.chihirotelephone.manager;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;

public class MediaManager {

    /**
     * One shared player is used for file playback; pause, resume and release act only on it.
     */
    private static MediaPlayer mMediaPlayer;
    private static boolean isPause;

    // 不循环播放
    public static void playSound(String filePath, MediaPlayer.OnCompletionListener onCompletionListener) {
        // Created on first use. A reused player is reset first, because setDataSource needs the
        // idle state.
        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
            // 播放错误的监听
            mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    // Returning false makes MediaPlayer also call the completion listener after an
                    // error.
                    mMediaPlayer.stop();
                    mMediaPlayer.reset();
                    return false;
                }
            });
        } else {
            mMediaPlayer.reset();
        }

        try {
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mMediaPlayer.setOnCompletionListener(onCompletionListener);
            mMediaPlayer.setDataSource(filePath);
            // prepare is synchronous, so start runs only once the file is ready.
            mMediaPlayer.prepare();
            mMediaPlayer.start();
        } catch (Exception e) {
            // A file that cannot be played ends at once, so the caller is not left waiting.
            e.printStackTrace();
            if (onCompletionListener != null) onCompletionListener.onCompletion(mMediaPlayer);
        }
    }


    // 播放资源文件
    public static void playSound(Context context, int value) {
        try {
            // Each call creates its own player, which pause, resume and release never touch; it
            // frees itself when the sound ends.
            final MediaPlayer mediaPlayer = MediaPlayer.create(context, value);
            mediaPlayer.start();
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mediaPlayer.release();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 拨号键音
    public static void playSound(Context context) {
        // The system key-click effect; it sounds only when touch sounds are on in the settings.
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            audioManager.playSoundEffect(AudioManager.FX_KEY_CLICK);
        }
    }

    // 暂停播放
    public static void pause() {
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
            isPause = true;
        }

    }

    // 恢复播放
    public static void resume() {
        // Only resumes playback that pause stopped.
        if (mMediaPlayer != null && isPause) {
            mMediaPlayer.start();
            isPause = false;
        }
    }

    // 释放资源
    public static void release() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();// 释放资源
            // Setting it to null makes the next playSound build a fresh player.
            mMediaPlayer = null;// 将资源置空
        }
    }
}
