/*
 * Does money arithmetic and formatting with BigDecimal built from each Double's decimal string, so
 * 0.1 keeps its printed digits rather than its binary expansion.
 */
package com.hx.common.ui.utils

import java.math.BigDecimal
import java.text.DecimalFormat

object NumberFormatUtil {

    /**
     * 计算两个数的和  （用计算两个金额之和），精度四位四舍六入
     */
    public fun getRemainCash(sumPrice: Double, bonus: Double): Double {
        val prePrice = BigDecimal(sumPrice.toString())
        val otherPrice = BigDecimal(bonus.toString())
        // Example: 0.4469 + 0.1688 = 0.6157, already four places, so half-even rounding leaves it
        // unchanged.
        return prePrice.add(otherPrice)
            .setScale(4, BigDecimal.ROUND_HALF_EVEN).toDouble()
    }


    /**
     *  double 转换为精度2 舍弃方式 ROUND_DOWN 的String 类型(精度2)
     */
    public fun double2String(money: Double): String {
        val df = DecimalFormat("#.##")

        // Truncates instead of rounding: 12.349 becomes 12.34, and the pattern then drops trailing
        // zeros, so 1.50 prints as "1.5".
        val moneyBigDecimal = BigDecimal(money.toString()).setScale(2, BigDecimal.ROUND_DOWN)
        return df.format(moneyBigDecimal)
    }


    @JvmStatic
    fun main(args: Array<String>) {
        var double1 = 0.4469

        var double2 = 0.1688


        println(double2String(double1))

        println(double2String(double2))

        println("${getRemainCash(double1, double2)}")
    }
}
