/*
 * Holds the scanner's fixed tables: a banner entry, feature names, Int type codes and the icon
 * cards built from them. The type codes come in three separate ranges: 1 to 14 for camera text
 * recognition, 50 to 56 for other tools, and 101 to 108 for image recognition. A code from any
 * range can travel as one Int without clashing with the others. cameraFuncNames and cameraTypeList
 * are parallel arrays read by position. In textMoreFuncData and imageMoreFuncData the first
 * MoreFuncBean argument is an id, not an array index: in textMoreFuncData index 0 has id 2, and id
 * 5 never appears.
 */
package com.zt.scanner.utils

import com.zt.scanner.R
import com.zt.scanner.bean.BannerBean
import com.zt.scanner.bean.CardBean
import com.zt.scanner.bean.MoreFuncBean

/**
 * A single shared instance; every array is declared val but its elements can still be reassigned,
 * and any change is seen by all readers.
 */
object ScannerConfig {

    //初始化banner信息
    val bannerData = arrayOf(
        BannerBean(1, R.drawable.zt_scanner_shape_bg_banner_1, R.drawable.icon_banner_1, "拍图识字 文字识别", "一键拍摄转文字 高效快捷", "")
    )
    //相机识别功能名称
    val cameraFuncNames = arrayOf(
        "表格识别OCR",
        "办公文档",
        "表格文字",
        "身份证",
        "二维码",
        "银行卡",
        "行驶证",
        "车牌识别",
        "印章识别",
        "数字识别",
        "网络图片",
        "财务票据",
        "医疗发票",
        "费用明细"
    )
    //常量，文字识别类型
    const val TYPE_NONE = 0
    /**
     * Codes 1 to 14 follow the order of cameraFuncNames, so a code's name is cameraFuncNames[code
     * - 1]; for example TYPE_ID = 4 gives index 3, "身份证".
     */
    const val TYPE_TABLE = 1
    const val TYPE_WORD = 2
    const val TYPE_TEXT = 3
    const val TYPE_ID = 4
    const val TYPE_QR_CODE = 5
    const val TYPE_BANK = 6
    const val TYPE_CAR = 7
    const val TYPE_CAR_NUM = 8
    const val TYPE_SEAL = 9
    const val TYPE_NUM = 10
    const val TYPE_NET = 11
    const val TYPE_FINANCE = 12
    const val TYPE_RECEIPT = 13
    const val TYPE_FEE = 14
    //常量，其他功能类型
    const val TYPE_TRANS = 50
    /**
     * The 50s range sits apart from the camera codes 1 to 14, so a tool code is never mistaken for
     * a recognition type.
     */
    const val TYPE_WRITE = 51
    const val TYPE_PDF = 52
    const val TYPE_MORE = 53
    const val TYPE_FONT = 54
    const val TYPE_SCAN_NUM = 55
    const val TYPE_PDF_VIEW = 56
    const val TYPE_CARD = 57
    //常量，识图集合
    const val TYPE_PICTURE = 101
    /**
     * The 101 to 108 range lines up with pictureFuncNames, so a code's name is at index code -
     * 101; for example TYPE_PLANT = 103 gives index 2, "植物识别".
     */
    const val TYPE_ANIMAL = 102
    const val TYPE_PLANT = 103
    const val TYPE_FRUIT = 104
    const val TYPE_FOOD = 105
    const val TYPE_WINE = 106
    const val TYPE_MONEY = 107
    const val TYPE_POS = 108
    //相机识别功能类型，与cameraFuncNames对应
    val cameraTypeList = arrayOf(1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14)
    /**
     * The order must match TYPE_PICTURE through TYPE_POS; adding or reordering a name without
     * moving the constants gives the wrong label.
     */
    val pictureFuncNames = arrayOf(
        "万物识别",
        "动物识别",
        "植物识别",
        "果蔬识别",
        "菜品识别",
        "红酒识别",
        "货币识别",
        "地标识别"
    )
    //文字，更多功能卡片集合
    val textMoreFuncData = arrayOf(
        MoreFuncBean(2, "图转PDF", R.drawable.icon_text_more_func_2, TYPE_PDF),
        MoreFuncBean(3, "批量识别", R.drawable.icon_text_more_func_3, TYPE_MORE),
        MoreFuncBean(4, "办公文档", R.drawable.icon_text_more_func_4, TYPE_WORD),
        MoreFuncBean(6, "手写识别", R.drawable.icon_text_more_func_6, TYPE_WRITE),
        MoreFuncBean(7, "身份证", R.drawable.icon_text_more_func_7, TYPE_ID),
        MoreFuncBean(8, "二维码", R.drawable.icon_text_more_func_8, TYPE_QR_CODE),
        MoreFuncBean(9, "银行卡", R.drawable.icon_text_more_func_9, TYPE_BANK),
        MoreFuncBean(10, "行驶证", R.drawable.icon_text_more_func_10, TYPE_CAR),
        MoreFuncBean(11, "车牌识别", R.drawable.icon_text_more_func_11, TYPE_CAR_NUM),
        MoreFuncBean(12, "印章识别", R.drawable.icon_text_more_func_12, TYPE_SEAL),
        MoreFuncBean(13, "数字识别", R.drawable.icon_text_more_func_13, TYPE_NUM),
        MoreFuncBean(14, "财务票据", R.drawable.icon_text_more_func_14, TYPE_FINANCE),
        MoreFuncBean(15, "网络图片", R.drawable.icon_text_more_func_15, TYPE_NET),
        MoreFuncBean(16, "医疗发票", R.drawable.icon_text_more_func_16, TYPE_RECEIPT),
        MoreFuncBean(17, "费用明细", R.drawable.icon_text_more_func_17, TYPE_FEE)
    )
    //图片，更多功能卡片集合
    val imageMoreFuncData = arrayOf(
        MoreFuncBean(1, "动物识别", R.drawable.icon_image_more_func_1, TYPE_ANIMAL),
        MoreFuncBean(2, "植物识别", R.drawable.icon_image_more_func_2, TYPE_PLANT),
        MoreFuncBean(3, "果蔬识别", R.drawable.icon_image_more_func_3, TYPE_FRUIT),
        MoreFuncBean(4, "菜品识别", R.drawable.icon_image_more_func_4, TYPE_FOOD),
        MoreFuncBean(5, "红酒识别", R.drawable.icon_image_more_func_5, TYPE_WINE),
        MoreFuncBean(6, "货币识别", R.drawable.icon_image_more_func_6, TYPE_MONEY),
        MoreFuncBean(7, "地标识别", R.drawable.icon_image_more_func_7, TYPE_POS)
    )


    /**
     * Card templates carry only a drawable and a label with no type code, so in this code they
     * differ only by position and label.
     */
    val cardData = arrayOf(
        CardBean(R.drawable.card_jzm, "仅单面"),
        CardBean(R.drawable.card_sfz, "身份证"),
        CardBean(R.drawable.card_yhk, "银行卡"),
        CardBean(R.drawable.card_hkb, "户口本"),
        CardBean(R.drawable.card_hz, "护照"),
        CardBean(R.drawable.card_jz, "驾照"),
        CardBean(R.drawable.card_xsz, "行驶证"),
        CardBean(R.drawable.card_fcz, "房产证"),
        CardBean(R.drawable.card_yyzz, "营业执照"),
        CardBean(R.drawable.card_byz, "毕业证"),
        CardBean(R.drawable.card_xwzs, "学位证"),
        CardBean(R.drawable.card_normal, "通用")
    )
}
