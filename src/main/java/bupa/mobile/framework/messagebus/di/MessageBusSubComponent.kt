/*
 * A Dagger subcomponent built through a no-argument builder that exposes the messenger bound in
 * its parent graph.
 */
package bupa.mobile.framework.messagebus.di

import bupa.mobile.framework.messagebus.Messenger
import dagger.Subcomponent

@Subcomponent
interface MessageBusSubComponent {
    @Subcomponent.Builder
    interface Builder {
        fun build(): MessageBusSubComponent
    }

    fun getMessenger(): Messenger
}
