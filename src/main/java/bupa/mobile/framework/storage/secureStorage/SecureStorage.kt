package bupa.mobile.framework.storage.secureStorage

import bupa.mobile.framework.storage.common.DataStore
import bupa.mobile.framework.storage.sdkWrapper.DataStoreWrapper

/**
 * A SecureStorage contract is a contract that represents all external (outside of the application's realm) writing of
 * secure data.
 */
interface SecureStorage : DataStore, DataStoreWrapper
