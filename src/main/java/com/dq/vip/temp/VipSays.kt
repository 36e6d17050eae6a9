/*
 * Defines the member-review entries shown as testimonials, plus a fixed top-level list of five
 * sample reviews. Each review pairs an avatar drawable, a display name, a comment and one or more
 * feature tags. Each tag takes a label and two color resource IDs, and every tag here uses one of
 * two color pairs. The list is built once and read by whatever displays it. IDs run from 1 to 5 in
 * list order.
 */
package com.dq.vip.temp

import com.dq.vip.R

/**
 * avatar holds an Android drawable resource ID, not image data. tags is a var, so the tag list can
 * be replaced after construction while the other fields stay fixed.
 */
data class VipSays(
    val id: Int,
    val avatar: Int,
    val name: String,
    val comment: String,

    var tags: List<FuncTag>
)

// 会员评价展示数据
val VipSaysData = listOf(
    VipSays(
        id = 1,
        avatar = R.drawable.icon_vip_avatar1,
        name = "咖啡控阿杰",
        comment = "这款OCR识别的功能实在太神奇了，能够快速准确地将纸质文件转换成电子文本，不仅word可以识别，表格居然也可以，并且居然转换的格式都都一模一样，身躯里很多试卷，对我的工作提高了很大的效率！",

        tags = listOf(
            FuncTag("OCR识别", R.color.color_fd9a66, R.color.color_ffede4)

        )
    ),
    VipSays(
        id = 2,
        avatar = R.drawable.icon_vip_avatar2,
        name = "山海旅人",
        comment = "我去旅行用这个翻译，简直像是我的随身翻译员。它帮我翻译餐单、问路以及和当地人交流，准确率也特别高。让我的旅途更加顺利。希望继续保持",

        tags = listOf(
            FuncTag("拍照翻译", R.color.color_628bff, R.color.color_e8eeff),
        )
    ),
    VipSays(
        id = 3,
        avatar = R.drawable.icon_vip_avatar3,
        name = "陈一鸣家长",
        comment = "我很喜欢这个文字识别功能，可以很快地把照片上的文字转化为电子版，非常实用。同时它还能够智能识别语言种类和文字方向，而且它还有边框自动裁剪和多语",

        tags = listOf(
            FuncTag("pdf识别", R.color.color_628bff, R.color.color_e8eeff),
            FuncTag("word识别", R.color.color_fd9a66, R.color.color_ffede4),
        )
    ),
    VipSays(
        id = 4,
        avatar = R.drawable.icon_vip_avatar4,
        name = "退休教师孙伯伯",
        comment = "作为老年人，我们闲时间比价多，总是爱去郊外溜达，遇到一些花花草草不知道叫啥，用这个一拍一下就知道了，而且还能告诉我一些基本的信息。我觉得老年人使用它非常方便，给它点赞！",

        tags = listOf(
            FuncTag("植物识别", R.color.color_628bff, R.color.color_e8eeff),
            FuncTag("果蔬识别", R.color.color_fd9a66, R.color.color_ffede4),
        )
    ),
    VipSays(
        id = 5,
        avatar = R.drawable.icon_vip_avatar5,
        name = "李女士",
        comment = "这个证件扫描功能真的帮了我大忙了，可以让我快速地扫描身份证、驾驶证等证件。让我不用再手写各种信息，只需要轻轻一扫就能保存下来。而且它的精准度非常高，几乎没有出现过扫描失败的情况。",

        tags = listOf(
            FuncTag("证件扫描", R.color.color_fd9a66, R.color.color_ffede4),

        )
    )
)
