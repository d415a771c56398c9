/*
 * Declares CallListViewModel, a BaseCallViewModel subclass that adds no members.
 */
package com.talrivel.chihirotelephone.viewmodel

class CallListViewModel : BaseCallViewModel()
