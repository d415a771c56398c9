/*
 * Lists four activity states, each with a Chinese description that is not kept as a property.
 */
package com.talrivel.chihirotelephone.lifecycle

enum class ActivityStateType constructor(desc: String){
    /**
     * 启动
     */
    START("启动"),

    /**
     * 结束
     */
    END("结束"),

    /**
     * 前台
     */
    FOREGROUND("前台"),

    /**
     * 后台
     */
    BACKGROUND("后台")

}
