/*
 * Hands out one lazily created instance of each of four fragments, holding them in process-wide
 * fields so that repeated calls return the same Fragment object.
 */
package com.talrivel.chihirotelephone.manager

import androidx.fragment.app.Fragment
import com.talrivel.chihirotelephone.ui.fragment.AddressFragment
import com.talrivel.chihirotelephone.ui.fragment.FindFragment
import com.talrivel.chihirotelephone.ui.fragment.HomeFragment
import com.talrivel.chihirotelephone.ui.fragment.MeFragment

object FragmentSwithManager {
    /**
     * These fields stay null until the matching getter first runs, and nothing here resets them,
     * so a cached fragment outlives any activity that hosted it.
     */
    private var homeFragment: HomeFragment? = null
    private var addressFragment: AddressFragment? = null
    private var findFragment: FindFragment? = null
    private var meFrament: MeFragment? = null

    fun getHomeFragment(): Fragment {

        if (homeFragment == null) {
            homeFragment = HomeFragment()
        }
        // The !! holds because the field was assigned just above whenever it was null.
        return homeFragment!!
    }

    fun getAddressFragment(): Fragment {
        if (addressFragment == null) {
            addressFragment = AddressFragment()
        }

        return addressFragment!!
    }


    fun getFindFragment(): Fragment {
        if (findFragment == null) {
            findFragment = FindFragment()
        }

        return findFragment!!
    }

    fun getMeFragment(): Fragment {
        if (meFrament == null) {
            meFrament = MeFragment()
        }
        return meFrament!!
    }
}
