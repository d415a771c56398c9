/*
 * Adds no state or methods of its own, so all behavior comes from BaseViewModel.
 */
package com.talrivel.chihirotelephone.viewmodel

import com.aleyn.mvvm.base.BaseViewModel

class LuckRulesViewModel : BaseViewModel()
