/*
 * Builds the help list from four fixed pairs of title and content string resources, taken in order
 * 1 to 4. Each pair becomes a HelpInfo with false as its third argument.
 */
package com.talrivel.chihirotelephone.helper

import android.content.Context
import com.talrivel.chihirotelephone.R
import com.talrivel.chihirotelephone.bean.HelpInfo

object FeedBackHelper {
    fun getData(ctx:Context):ArrayList<HelpInfo>{
        // A fresh list is created on every call, so changes a caller makes to it do not reach
        // other callers.
        val datas = ArrayList<HelpInfo>()
        // To add a question, add another title/content resource pair and a block like these in the
        // place where it should appear.
        ctx.resources.getString(R.string.questiontitle1).let {title->
            ctx.resources.getString(R.string.questioncontent1).let {content ->
                datas.add(HelpInfo(title, content,false))
            }
        }
        ctx.resources.getString(R.string.questiontitle2).let {title->
            ctx.resources.getString(R.string.questioncontent2).let {content ->
                datas.add(HelpInfo(title, content,false))
            }
        }
        ctx.resources.getString(R.string.questiontitle3).let {title->
            ctx.resources.getString(R.string.questioncontent3).let {content ->
                datas.add(HelpInfo(title, content,false))
            }
        }
        ctx.resources.getString(R.string.questiontitle4).let {title->
            ctx.resources.getString(R.string.questioncontent4).let {content ->
                datas.add(HelpInfo(title, content,false))
            }
        }
        return datas
    }
}
