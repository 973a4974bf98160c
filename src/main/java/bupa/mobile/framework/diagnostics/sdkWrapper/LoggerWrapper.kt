/*
 * Declares a non-suspending way to log a handled exception, meant only for Xamarin Android binding
 * use.
 */
package bupa.mobile.framework.diagnostics.sdkWrapper

public interface LoggerWrapper {
    /**
     * Logs a Handled Exception.
     */
    @Deprecated("Deprecated for Android Native. Only for Xamarin Android Binding usage.")
    @Throws(InterruptedException::class)
    fun logHandledExceptionWrapper(throwable: Throwable)

}
