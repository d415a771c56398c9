/*
 * Holds no state or methods beyond those of BaseViewModel.
 */
package com.talrivel.chihirotelephone.viewmodel

import com.aleyn.mvvm.base.BaseViewModel

class MyRecordViewModel : BaseViewModel(){


}
