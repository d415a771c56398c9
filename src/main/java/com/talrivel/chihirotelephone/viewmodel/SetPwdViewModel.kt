/*
 * An empty view model that adds nothing to its base class.
 */
package com.talrivel.chihirotelephone.viewmodel

import com.aleyn.mvvm.base.BaseViewModel

class SetPwdViewModel : BaseViewModel() {
}
