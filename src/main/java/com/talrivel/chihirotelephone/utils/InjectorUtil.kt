/*
 * Builds each repository by passing the matching network object's getInstance() into that
 * repository's getInstance.
 */
package com.talrivel.chihirotelephone.utils

import com.talrivel.chihirotelephone.http.HomeNetWork
import com.talrivel.chihirotelephone.http.HomeRepository
import com.talrivel.chihirotelephone.net.MeNetWork
import com.talrivel.chihirotelephone.net.MeRepository

object InjectorUtil {

    fun getHomeRepository(): HomeRepository {
        return HomeRepository.getInstance(HomeNetWork.getInstance())
    }

    fun getMeRepository(): MeRepository {
        return MeRepository.getInstance(MeNetWork.getInstance())
    }
}
