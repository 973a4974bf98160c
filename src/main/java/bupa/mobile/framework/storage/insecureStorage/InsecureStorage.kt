/*
 * Combines the DataStore and DataStoreWrapper contracts into one storage type.
 */
package bupa.mobile.framework.storage.insecureStorage

import bupa.mobile.framework.storage.common.DataStore
import bupa.mobile.framework.storage.sdkWrapper.DataStoreWrapper

interface InsecureStorage : DataStore, DataStoreWrapper
