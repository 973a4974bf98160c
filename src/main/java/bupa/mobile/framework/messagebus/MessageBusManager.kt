/*
 * Builds a Dagger message-bus component around the supplied DiagnosticsSubComponent. Each
 * initialise call creates a new, independent component.
 */
package bupa.mobile.framework.messagebus

import bupa.mobile.framework.diagnostics.di.DiagnosticsSubComponent
import bupa.mobile.framework.messagebus.di.DaggerMessageBusComponent
import bupa.mobile.framework.messagebus.di.MessageBusComponent

class MessageBusManager {

    fun initialise(diagnosticsSubComponent: DiagnosticsSubComponent): MessageBusComponent {
        return DaggerMessageBusComponent.builder()
            .diagnosticsSubComponent(diagnosticsSubComponent)
            .build()
    }
}
