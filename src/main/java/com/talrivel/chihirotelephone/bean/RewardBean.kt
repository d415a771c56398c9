/*
 * Data class wrapping a single mutable Int named rewardTime.
 */
package com.talrivel.chihirotelephone.bean

data class RewardBean(
    var rewardTime: Int
)
