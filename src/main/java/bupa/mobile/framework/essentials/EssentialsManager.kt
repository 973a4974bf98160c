/*
 * Builds the Dagger essentials component from an Application. Each initialise call builds a new,
 * independent component, so callers should keep the one returned.
 */
package bupa.mobile.framework.essentials

import android.app.Application

import bupa.mobile.framework.essentials.di.DaggerEssentialsComponent
import bupa.mobile.framework.essentials.di.EssentialsComponent
import bupa.mobile.framework.essentials.di.EssentialsModule

class EssentialsManager {
    fun initialise(application: Application): EssentialsComponent {
        return DaggerEssentialsComponent.builder()
                .essentialsModule(EssentialsModule(application))
                .build()
    }
}
