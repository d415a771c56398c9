/*
 * Declares a view model with no members beyond what BaseViewModel provides.
 */
package com.talrivel.chihirotelephone.viewmodel

import com.aleyn.mvvm.base.BaseViewModel

class WebViewModel : BaseViewModel()
