/*
 * Builds the storage graph from an essentials subcomponent. Each initialise call creates a new
 * component, so singleton storage instances are shared only within one returned component.
 */
package bupa.mobile.framework.storage

import bupa.mobile.framework.essentials.di.EssentialsSubComponent
import bupa.mobile.framework.storage.di.DaggerStorageComponent
import bupa.mobile.framework.storage.di.StorageComponent

class StorageManager {

    fun initialise(essentialsSubComponent: EssentialsSubComponent): StorageComponent {
        return DaggerStorageComponent.builder()
            .essentialsSubComponent(essentialsSubComponent)
            .build()
    }
}
