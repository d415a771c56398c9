package com.talrivel.chihirotelephone.manager

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.SoundPool

object SoundManager{
    private var soundPoll:SoundPool?=null

    /**
     * 初始化
     */
    fun init(){
        // Only one stream, so starting a second sound while one is playing may stop the first.
        soundPoll=SoundPool.Builder().run {
            setMaxStreams(1)
            setAudioAttributes(AudioAttributes.Builder().run {
                setLegacyStreamType(AudioManager.STREAM_MUSIC)
                build()
            })
            build()
        }
    }

    /**
     * 播放声音
     * @param context Context
     * @param resId 资源id
     * @param loop 播放次数（0为一次 -1为永远播放）
     */
    fun playSound(context: Context, resId:Int, loop:Int){
        if(soundPoll==null){
            // Rebuilt lazily, so playSound still works after release().
            init()
        }
        // The sound is loaded again on every call and only plays once loading completes (status
        // 0). Each call replaces the listener, which plays whichever sample finished loading. A
        // loop of n plays n+1 times.
        soundPoll?.load(context,resId,1)
        soundPoll?.setOnLoadCompleteListener { soundPool, sampleId, status ->
            if(status==0){
                soundPool.play(sampleId,1f,1f,1,loop,1f)
            }
        }
    }

    /**
     * 释放soundpool
     */
    fun release(){
        if(soundPoll!=null){
            soundPoll?.release()
            soundPoll=null
        }
    }

    fun isRelease():Boolean{
        return soundPoll==null
    }
}
