/*
 * Checks that the essentials sub-component of a fresh Components graph hands out the same
 * application, context and IO dispatcher the graph holds. It also checks that its application
 * object tracks the current activity through lifecycle callbacks. Two activities are driven
 * through interleaved lifecycles to show which one stays tracked and when tracking is cleared.
 */
package bupa.mobile.framework.essentials

import android.app.Activity
import bupa.mobile.framework.Components
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EssentialsTest {
    private val components = Components()

    @Test
    fun subComponentHandsOutTheApplicationItsContextAndTheIoDispatcher() {
        assertSame(components.application, components.essentials.application())
        assertSame(components.application.applicationContext, components.essentials.applicationContext())
        assertSame(Dispatchers.IO, components.essentials.coroutineDispatcherIO())
    }

    @Test
    fun tracksTheLatestActivityUntilThatOneIsDestroyed() {
        val tracker = components.essentials.essentialsApplication()
        val first = Robolectric.buildActivity(Activity::class.java).create()
        assertSame(first.get(), tracker.currentActivity)

        val second = Robolectric.buildActivity(Activity::class.java).create().start().resume()
        // Starting first after second has resumed makes first the tracked activity again, so a
        // start callback updates it just as create and resume do.
        first.start()
        assertSame(first.get(), tracker.currentActivity)
        second.pause().resume()
        assertSame(second.get(), tracker.currentActivity)

        // Destroying an activity that isn't tracked, or only stopping the tracked one, leaves the
        // tracked activity in place; only destroying the tracked one clears it.
        first.stop().destroy()
        second.pause().stop()
        assertSame(second.get(), tracker.currentActivity)
        second.destroy()
        assertNull(tracker.currentActivity)
    }
}
