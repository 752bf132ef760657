package com.zaldanor.android.picturexx

import android.os.Looper
import apistandin.ApiStandIn
import com.zaldanor.android.picturexx.ui.home.MainActivity
import com.zaldanor.android.picturexx.ui.nsfw.NsfwContentWarningActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartTest {
    private lateinit var standIn: ApiStandIn

    @Before
    fun setUp() {
        standIn = ApiStandIn.start(8090)
    }

    @After
    fun tearDown() = standIn.stop()

    @Test
    fun firstStartShowsTheAgeGate() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val next = shadowOf(main).nextStartedActivity
        assertEquals(NsfwContentWarningActivity::class.java.name, next.component!!.className)
    }
}
