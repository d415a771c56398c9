/*
 * Lists recordings with number, place, length and date, and lets each row play, stop or share its
 * file. Play state lives in each record's isPlay flag. Both the tap handler and the player
 * callback change that flag, and every row drives the one shared AudioPlayer instance.
 */
package com.talrivel.chihirotelephone.ui.adapter

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.FileProvider

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talrivel.chihirotelephone.R
import com.talrivel.chihirotelephone.bean.MyRecordInfo
import com.talrivel.chihirotelephone.utils.AudioPlayer
import com.talrivel.chihirotelephone.utils.FileUtil

import java.io.File

/**
 * 录音记录适配器
 */
class RecordAdapter(private val ctx: Context, recordDatas: ArrayList<MyRecordInfo>) : BaseQuickAdapter<MyRecordInfo, BaseViewHolder>(R.layout.rv_item_record, recordDatas), LoadMoreModule {

    init {

        // Without this registration, the child click listener the host sets on this adapter never
        // receives taps on the delete area.
        addChildClickViewIds(R.id.rl_delete);

    }

    override fun convert(holder: BaseViewHolder, info: MyRecordInfo) {
        holder.getView<TextView>(R.id.tel_num).text = info.telNum
        holder.getView<TextView>(R.id.tel_address).text = info.telAddress
        holder.getView<TextView>(R.id.time).text = info.time
        holder.getView<TextView>(R.id.MMdd).text = info.MMdd
        holder.getView<TextView>(R.id.HHmm).text = info.HHmm
        // The icon comes from isPlay at bind time, so a row that scrolls back into view still
        // shows stop while its record plays.
        holder.setImageResource(R.id.iv, if (info.isPlay) R.mipmap.image_stop else R.mipmap.play)
        holder.getView<RelativeLayout>(R.id.rl_video).setOnClickListener {
            // A tap on a playing row stops the shared player and resets the flag and icon right
            // here, without waiting for onCompletion.
            if (info.isPlay) {
                info.isPlay = false
                holder.setImageResource(R.id.iv, R.mipmap.play)

                AudioPlayer.getInstance().stopPlay()
            } else {

                info.isPlay = true
                holder.setImageResource(R.id.iv, R.mipmap.image_stop)

                // When playback ends, or another record starts, the flag and icon go back to play
                // so the next tap starts again; a row recycled for another record keeps its icon.
                AudioPlayer.getInstance().startPlay(info.path, object : AudioPlayer.Callback {
                    override fun onCompletion(success: Boolean?) {

                        info.isPlay = false
                        if (getItemPosition(info) == holder.layoutPosition) holder.setImageResource(R.id.iv, R.mipmap.play)
                    }
                })


            }
        }

        holder.getView<RelativeLayout>(R.id.rl_share).setOnClickListener {
            val intent = Intent(Intent.ACTION_SEND)
            val file = File(info.path)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                //通过FileProvider创建一个content类型的Uri
                val uri = FileProvider.getUriForFile(context, "com.talrivel.chihirotelephone.utils.MyFileProvider", file)
                intent.putExtra(Intent.EXTRA_STREAM, uri)
            } else {
                intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(File(info.path)))

            }
            intent.type = FileUtil.getMIMEType(file)
            context.startActivity(intent)
        }
    }
}
