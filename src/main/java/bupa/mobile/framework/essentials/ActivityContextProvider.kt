/*
 * Supplies the activity that EssentialsApplication last recorded as current, as a Context, and
 * throws when none is recorded.
 */
package bupa.mobile.framework.essentials

import android.content.Context

import javax.inject.Provider

internal class ActivityContextProvider(private val essentialsApplication: EssentialsApplication) : Provider<Context> {
    override fun get(): Context {
        if (essentialsApplication.currentActivity == null) throw IllegalStateException("No current activity")

        return essentialsApplication.currentActivity!!
    }
}
