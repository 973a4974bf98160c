package bupa.mobile.framework.storage.secureStorage

/**
 * AppLifetimeSharedSecureStorage is a marker interface that is separate to all other secure storage interfaces.
 *
 * In our world, secure storage refers to long term storage of certain information on a user's device.
 * The nature of the storage should endure when the user restarts the application.  This has all the consequences
 * for data consistency one would expect.
 *
 * This variant marks secure storage whose data is shared amongst *all feature-modules*, rather than
 * belonging to a single module.
 */
interface AppLifetimeSharedSecureStorage : AppLifetimeSecureStorage
