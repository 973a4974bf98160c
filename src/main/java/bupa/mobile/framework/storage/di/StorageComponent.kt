/*
 * The singleton root of the storage graph. It combines both storage modules with the bindings
 * exposed by the essentials dependency and hands out a builder for the storage subcomponent.
 */
package bupa.mobile.framework.storage.di

import bupa.mobile.framework.essentials.di.EssentialsSubComponent
import dagger.Component
import javax.inject.Singleton

@Singleton
@Component(
        dependencies = [
        EssentialsSubComponent::class
        ],
        modules = [
            InsecureStorageModule::class,
            SecureStorageModule::class
        ]
)
interface StorageComponent {
    fun storageSubComponent(): StorageSubComponent.Builder
}
