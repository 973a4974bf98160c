/*
 * Assembles the message-bus graph. The Builder needs a DiagnosticsSubComponent and optionally a
 * MessengerModule, and build() wires them into MessageBusComponentImpl. There, GetLoggerProvider
 * reads the logger from the diagnostics sub-component, and a memoizing provider builds the
 * Messenger from the module with that logger. Sub-components made through messageBusSubComponent()
 * share the parent's provider, so getMessenger() returns the same Messenger for every
 * sub-component of one component.
 */
package bupa.mobile.framework.messagebus.di;

import bupa.mobile.framework.diagnostics.di.DiagnosticsSubComponent;
import bupa.mobile.framework.diagnostics.logging.Logger;
import bupa.mobile.framework.messagebus.Messenger;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerMessageBusComponent {
  private DaggerMessageBusComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private MessengerModule messengerModule;

    private DiagnosticsSubComponent diagnosticsSubComponent;

    private Builder() {
    }

    public Builder messengerModule(MessengerModule messengerModule) {
      this.messengerModule = Preconditions.checkNotNull(messengerModule);
      return this;
    }

    public Builder diagnosticsSubComponent(DiagnosticsSubComponent diagnosticsSubComponent) {
      this.diagnosticsSubComponent = Preconditions.checkNotNull(diagnosticsSubComponent);
      return this;
    }

    public MessageBusComponent build() {
      // A missing module is replaced by a default MessengerModule, which makes messengerModule()
      // optional, unlike diagnosticsSubComponent().
      if (messengerModule == null) {
        this.messengerModule = new MessengerModule();
      }
      // Throws an IllegalStateException when diagnosticsSubComponent() was not called, since the
      // logger has no other source.
      Preconditions.checkBuilderRequirement(diagnosticsSubComponent, DiagnosticsSubComponent.class);
      return new MessageBusComponentImpl(messengerModule, diagnosticsSubComponent);
    }
  }

  private static final class MessageBusComponentImpl implements MessageBusComponent {
    private final MessageBusComponentImpl messageBusComponentImpl = this;

    private Provider<Logger> getLoggerProvider;

    private Provider<Messenger> provideDefaultAppMessengerProvider;

    private MessageBusComponentImpl(MessengerModule messengerModule,
        DiagnosticsSubComponent diagnosticsSubComponentParam) {
      initialize(messengerModule, diagnosticsSubComponentParam);

    }

    private void initialize(final MessengerModule messengerModule,
        final DiagnosticsSubComponent diagnosticsSubComponentParam) {
      // Must be assigned before the next line, because create() stores whatever provider reference
      // it receives; reversing the order would hand it null.
      this.getLoggerProvider = new GetLoggerProvider(diagnosticsSubComponentParam);
      // DoubleCheck keeps the first Messenger, so the module's provideDefaultAppMessenger() runs
      // at most once per component.
      this.provideDefaultAppMessengerProvider = DoubleCheck.provider(MessengerModule_ProvideDefaultAppMessengerFactory.create(messengerModule, getLoggerProvider));

    }

    @Override
    public MessageBusSubComponent.Builder messageBusSubComponent() {
      // Hands over the component itself, so each sub-component uses the component's cached
      // messenger provider.
      return new MessageBusSubComponentBuilder(messageBusComponentImpl);
    }

    private static final class MessageBusSubComponentBuilder implements MessageBusSubComponent.Builder {
      private final MessageBusComponentImpl messageBusComponentImpl;

      private MessageBusSubComponentBuilder(MessageBusComponentImpl messageBusComponentImpl) {
        this.messageBusComponentImpl = messageBusComponentImpl;
      }

      @Override
      public MessageBusSubComponent build() {
        return new MessageBusSubComponentImpl(messageBusComponentImpl);
      }
    }

    private static final class MessageBusSubComponentImpl implements MessageBusSubComponent {
      private final MessageBusComponentImpl messageBusComponentImpl;

      private final MessageBusSubComponentImpl messageBusSubComponentImpl = this;

      private MessageBusSubComponentImpl(MessageBusComponentImpl messageBusComponentImpl) {
        this.messageBusComponentImpl = messageBusComponentImpl;
      }

      @Override
      public Messenger getMessenger() {
        return messageBusComponentImpl.provideDefaultAppMessengerProvider.get();
      }
    }

    private static final class GetLoggerProvider implements Provider<Logger> {
      private final DiagnosticsSubComponent diagnosticsSubComponent;

      GetLoggerProvider(DiagnosticsSubComponent diagnosticsSubComponent) {
        this.diagnosticsSubComponent = diagnosticsSubComponent;
      }

      @Override
      public Logger get() {
        // Asks the diagnostics sub-component for a logger on every get().
        // checkNotNullFromComponent throws a NullPointerException if it returns null.
        return Preconditions.checkNotNullFromComponent(diagnosticsSubComponent.getLogger());
      }
    }
  }
}
