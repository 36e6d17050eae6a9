/*
 * Keeps one process-wide list of Activity instances so callers can check whether an activity is
 * open and finish one activity, all of a class, or all of them. The list lives in the companion
 * object, so every caller of instance shares it. Callers must register each activity through
 * addActivity. Finishing a single activity removes it from the list and then calls finish on it.
 */
package com.hx.ad

import android.app.Activity
import java.util.concurrent.CopyOnWriteArrayList

class ActivityManager private constructor() {
    companion object {
        /**
         * A copy-on-write list lets the finish loops remove entries while iterating, because each
         * loop walks the snapshot taken when it began.
         */
        private val activityStack: MutableList<Activity?> by lazy { CopyOnWriteArrayList<Activity?>() }

        val instance: ActivityManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            ActivityManager()
        }
    }

    /**
     * 添加Activity到堆栈
     *
     * @param activity activity
     */
    fun addActivity(activity: Activity?) {
        activityStack.add(activity)
    }

    /**
     * 判断Activity堆栈中是否存在某个Activity
     *
     * @param activity activity
     * @return 是否
     */
    fun containsActivity(activity: Activity?): Boolean {
        // A null argument or an empty list returns false without searching.
        return if (activity == null || activityStack.size < 1) {
            false
        } else activityStack.contains(activity)
    }

    /**
     * 判断Activity堆栈中是否存在某个Activity
     *
     * @param cls 用类来判断
     */
    fun containsActivity(cls: Class<*>): Boolean {
        if (activityStack.size >= 1) {
            for (activity in activityStack) {
                if (activity!!.javaClass == cls) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * 判断Activity堆栈中是否存在某个Activity
     *
     * @param clsName 用类名来判断
     */
    fun containsActivity(clsName: String): Boolean {
        if (activityStack.size >= 1) {
            for (activity in activityStack) {
                if (activity!!.javaClass.name == clsName) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * 关闭当前avtivty 把此activity移除堆栈
     *
     * @param activity 删除的activity
     */
    fun finishActivity(activity: Activity?) {
        if (activity != null) {
            // The activity is removed before finish is called, so a contains check made during
            // finish already returns false.
            activityStack.remove(activity)
            activity.finish()
        }
    }

    /**
     * 关闭Activity 用类来删除
     *
     * @param cls 类
     */
    fun finishActivity(cls: Class<*>) {
        // The loop sees the snapshot taken at its start even as finishActivity removes entries, so
        // every instance of the class is finished, not just the first.
        for (activity in activityStack) {
            if (activity!!.javaClass == cls) {
                finishActivity(activity)
            }
        }
    }

    /**
     * @param clsName 用类名来删除
     */
    fun finishActivity(clsName: String) {
        for (activity in activityStack) {
            if (activity!!.javaClass.name == clsName) {
                finishActivity(activity)
            }
        }
    }

    /**
     * 关闭所有的Activity
     */
    fun finishAllActivity() {
        if (activityStack.size < 1) {
            return
        }
        // Calls finish on each non-null entry by index, then clears the whole list in one step
        // instead of removing entries one by one.
        activityStack.indices.forEach {
            if (activityStack[it] != null) {
                activityStack[it]!!.finish()
            }
        }
        activityStack.clear()
    }
}
