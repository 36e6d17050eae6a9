package com.hx.ad.dialog

import android.os.Bundle
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AdLoadingDialogTest {
    private var finished = 0

    private fun show(timeout: Int) = Robolectric.buildActivity(FragmentActivity::class.java).setup().also {
        val dialog = AdLoadingDialog()
        dialog.setTimeout(timeout)
        dialog.setOnFinishListener(object : AdLoadingDialog.OnFinishListener {
            override fun onFinish() { finished++ }
        })
        dialog.show(it.get().supportFragmentManager, "loading")
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The countdown ticks each second on its own thread: waits for the ticks, then runs what they posted. */
    private fun tick(seconds: Int) {
        Thread.sleep(seconds * 1000L + 300)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theCountdownStopsWhenTheScreenGoes() {
        val screen = show(1)
        Thread.sleep(1300)
        // the user leaves with a tick posted and one still to come
        screen.pause().stop().destroy()
        tick(1)
        assertEquals(0, finished)
    }

    @Test
    fun theTimeoutEndsTheDialogWhileTheAppIsInTheBackground() {
        val screen = show(0)
        screen.pause().stop().saveInstanceState(Bundle())
        tick(1)
        assertEquals(1, finished)
        assertEquals(null, screen.get().supportFragmentManager.findFragmentByTag("loading"))
    }
}
