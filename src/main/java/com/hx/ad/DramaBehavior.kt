package com.hx.ad

/**
 * Ids are explicit rather than ordinal, so reordering keeps them stable.
 */
enum class DramaBehavior(val id: Int = 1) {
    // 播放视频成功
    PLAY(1),

    // 播放视频广告成功
    AD(2),

    // 付费成功
    RECHARGE(3),

    // 签到成功
    SIGN(4)
}
