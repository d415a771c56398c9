/*
 * Declares CallBgViewModel, a BaseViewModel subclass that adds no members.
 */
package com.talrivel.chihirotelephone.viewmodel

import com.aleyn.mvvm.base.BaseViewModel

class CallBgViewModel : BaseViewModel()
