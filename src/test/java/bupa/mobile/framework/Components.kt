/*
 * Builds the framework's dependency graph for tests on a given application, by default
 * Robolectric's. Essentials are built at construction. Storage and diagnostics are built on first
 * access and then reused, and each depends on what comes before it, so reading diagnostics also
 * builds storage.
 */
package bupa.mobile.framework

import android.app.Application
import bupa.mobile.framework.diagnostics.di.DaggerDiagnosticsComponent
import bupa.mobile.framework.diagnostics.di.DiagnosticsSubComponent
import bupa.mobile.framework.essentials.EssentialsManager
import bupa.mobile.framework.essentials.di.EssentialsSubComponent
import bupa.mobile.framework.storage.StorageManager
import bupa.mobile.framework.storage.di.StorageSubComponent
import org.robolectric.RuntimeEnvironment

/** The framework's components, built the way an app builds them. */
class Components(val application: Application = RuntimeEnvironment.getApplication()) {
    val essentials: EssentialsSubComponent =
        EssentialsManager().initialise(application).essentialsSubComponent().build()
    val storage: StorageSubComponent by lazy {
        StorageManager().initialise(essentials).storageSubComponent().build()
    }
    val diagnostics: DiagnosticsSubComponent by lazy {
        DaggerDiagnosticsComponent.builder()
            .essentialsSubComponent(essentials)
            .storageSubComponent(storage)
            .build()
            .diagnosticsSubComponent()
            .build()
    }
}
