package com.talrivel.chihirotelephone.utils

import android.media.MediaPlayer

/**
 * Plays one recording file at a time; starting a new one ends the current one through its callback,
 * stopping ends it silently.
 */
class AudioPlayer private constructor() {

    interface Callback {
        /** Called on the main thread when playback ends; success is false if it could not play. */
        fun onCompletion(success: Boolean?)
    }

    private var player: MediaPlayer? = null
    private var callback: Callback? = null

    fun startPlay(path: String, callback: Callback) {
        finish(false)
        this.callback = callback
        try {
            player = MediaPlayer().apply {
                setDataSource(path)
                setOnCompletionListener { finish(true) }
                setOnErrorListener { _, _, _ -> finish(false); true }
                prepare()
                start()
            }
        } catch (e: Exception) {
            finish(false)
        }
    }

    fun stopPlay() {
        player?.release()
        player = null
        callback = null
    }

    private fun finish(success: Boolean) {
        val cb = callback
        stopPlay()
        cb?.onCompletion(success)
    }

    companion object {
        private val sInstance by lazy { AudioPlayer() }

        fun getInstance(): AudioPlayer = sInstance
    }
}
