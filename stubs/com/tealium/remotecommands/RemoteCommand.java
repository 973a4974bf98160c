/*
 * Stand-in for the Tealium Android SDK's RemoteCommand (the SDK is not served):
 * the base of a remote command, with the constructors and the callback the Java peer uses.
 * The SDK's command routing, which the name and description serve, is not part of it.
 */
package com.tealium.remotecommands;

public abstract class RemoteCommand {
    /**
     * Both arguments are dropped, where the SDK's command keeps them.
     */
    public RemoteCommand(String commandName, String description) {
    }

    public RemoteCommand(String commandName, String description, String version) {
    }

    protected abstract void onInvoke(Response response);

    /** What an invoked command answers through; the Java peer only passes it on. */
    public static class Response {
    }
}
