/*
 * Tests the animated arc view through the view manager that its package creates, with a
 * ReactTestHost supplying the contexts. Props go in through `updateProperties` and commands
 * through the manager's command map. The test reads the view's private animator and oval fields by
 * reflection to check layout and animation state. The commands run in sequence to check which of
 * them reuse the running animator and which replace or clear it.
 */
package com.brarenor.nativekit

import android.animation.ValueAnimator
import com.brarenor.nativekit.reactviews.animatedarc.SPRAnimatedArc
import com.brarenor.nativekit.reactviews.animatedarc.SPRAnimatedArcPackage
import com.facebook.react.bridge.JavaOnlyMap
import com.facebook.react.uimanager.ReactStylesDiffMap
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.ViewManager
import android.graphics.Color
import android.graphics.RectF
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.ReactTestHost

@RunWith(RobolectricTestRunner::class)
class AnimatedArcTest {
    private val host = ReactTestHost()

    @Suppress("UNCHECKED_CAST")
    private val manager = SPRAnimatedArcPackage().createViewManagers(host.context).single() as ViewManager<SPRAnimatedArc, *>

    /**
     * Reads the private `mValueAnimator` by reflection. It is null before the animation starts and
     * after it stops.
     */
    private fun SPRAnimatedArc.animator() =
        SPRAnimatedArc::class.java.getDeclaredField("mValueAnimator").apply { isAccessible = true }.get(this) as ValueAnimator?

    @Test
    fun createsTheArcAppliesPropsAndRunsCommands() {
        val arc = manager.createView(1, ThemedReactContext(host.context, host.application), null, null, null)
        val density = host.application.resources.displayMetrics.density

        manager.updateProperties(arc, ReactStylesDiffMap(JavaOnlyMap.of("radius", 10, "strokeWidth", 3, "strokeColor", Color.RED, "animationDelay", 1.5)))
        // The expected width is (radius + stroke) in dp, scaled by density and truncated to
        // pixels, then doubled. At density 1 this is (10 + 3) × 1 × 2 = 26.
        val side = ((10 + 3) * density).toInt() * 2
        assertEquals(side, arc.measuredWidth)
        val oval = SPRAnimatedArc::class.java.getDeclaredField("mLoadingRectF").apply { isAccessible = true }.get(arc) as RectF
        // The arc's oval is centred in the measured square at half its side.
        assertEquals(listOf(side / 2f, side / 2f), listOf(oval.centerX(), oval.centerY()))
        assertEquals("SPRAnimatedArc", manager.name)

        val commands = manager.commandsMap!!
        manager.receiveCommand(arc, commands["startAnimation"]!!, null)
        val first = arc.animator()!!
        assertTrue(first.isStarted)
        // The `animationDelay` prop is in seconds: 1.5 becomes a start delay of 1500 ms.
        assertEquals(1500L, first.startDelay)
        arc.pauseAnimation()
        arc.resumeAnimation()
        // A pause followed by a resume leaves the same animator running and not paused.
        assertFalse(first.isPaused)
        manager.receiveCommand(arc, commands["startAnimation"]!!, null)
        // Starting while an animation runs keeps the current animator rather than making a new
        // one.
        assertSame(first, arc.animator())
        manager.receiveCommand(arc, commands["restartAnimation"]!!, null)
        // Restart replaces the animator with a new one and starts it.
        assertNotSame(first, arc.animator())
        assertTrue(arc.animator()!!.isStarted)
        manager.receiveCommand(arc, commands["stopAnimation"]!!, null)
        // Stop clears the animator field, setting it back to null.
        assertNull(arc.animator())
    }
}
