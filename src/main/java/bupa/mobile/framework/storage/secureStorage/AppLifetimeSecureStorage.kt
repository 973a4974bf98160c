package bupa.mobile.framework.storage.secureStorage

import bupa.mobile.framework.storage.common.DataStore
import bupa.mobile.framework.storage.sdkWrapper.DataStoreWrapper

/**
 * Secure storage for data that lasts as long as the app is installed, kept apart from
 * [SecureStorage]'s values.
 */
interface AppLifetimeSecureStorage : DataStore, DataStoreWrapper
