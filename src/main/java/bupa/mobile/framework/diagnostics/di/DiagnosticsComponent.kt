package bupa.mobile.framework.diagnostics.di

import bupa.mobile.framework.essentials.di.EssentialsSubComponent
import bupa.mobile.framework.storage.di.StorageSubComponent
import dagger.Component
import javax.inject.Singleton

/**
 * Component for handling the provision of subcomponents associated with Diagnostics.
 */
@Singleton
@Component(
    modules = [
        CrashReportingModule::class,
        LoggingModule::class
    ],
    dependencies = [
        EssentialsSubComponent::class,
        StorageSubComponent::class
    ]
)
/**
 * Singleton providers cache one instance per component. These modules provide no Application or
 * CoroutineDispatcher, so the dependency components must expose them.
 */
interface DiagnosticsComponent {

    /**
     * Provide access to the diagnostics subcomponent.
     */
    fun diagnosticsSubComponent(): DiagnosticsSubComponent.Builder
}
