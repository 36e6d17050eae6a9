package com.hx.ad

/**
 * Ids are explicit rather than ordinal, so reordering keeps them stable.
 */
enum class DramaEnter(val id: Int = 1) {
    //推荐
    RECOMMEND(1),

    //剧场
    THEATER(2),

    //追剧
    HISTORY(3),

    //搜索页
    SEARCH(4),

    //任务
    TASK(5),

    //百宝箱页面
    BOX(6),

    //我的页面
    MINE(7),
    HOME(8),

    SIGN(9)
}
