/*
 * Declares a singleton Dagger root graph that takes diagnostics bindings from a component
 * dependency and hands out a builder for the messenger subcomponent.
 */
package bupa.mobile.framework.messagebus.di

import bupa.mobile.framework.diagnostics.di.DiagnosticsSubComponent
import dagger.Component
import javax.inject.Singleton

@Singleton
@Component(
        dependencies = [DiagnosticsSubComponent::class],
        modules = [MessengerModule::class]
)
interface MessageBusComponent {
    fun messageBusSubComponent(): MessageBusSubComponent.Builder
}
