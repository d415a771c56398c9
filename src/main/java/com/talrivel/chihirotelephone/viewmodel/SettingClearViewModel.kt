/*
 * Holds no state or calls of its own beyond the base class.
 */
package com.talrivel.chihirotelephone.viewmodel

import com.aleyn.mvvm.base.BaseViewModel

class SettingClearViewModel : BaseViewModel() {
}
