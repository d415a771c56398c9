/*
 * Declares a ViewModel with no members beyond what BaseViewModel supplies.
 */
package com.talrivel.chihirotelephone.viewmodel

import com.aleyn.mvvm.base.BaseViewModel

class HelpViewModel:BaseViewModel()
