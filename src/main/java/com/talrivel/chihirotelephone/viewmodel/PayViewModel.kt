package com.talrivel.chihirotelephone.viewmodel

import com.aleyn.mvvm.base.BaseViewModel

/**
 * 网页、发现网页和引导页只用到基类
 */
class PayViewModel : BaseViewModel()
