/*
 * A Dagger module that supplies one SharedPreferences-backed InsecureStorage per storage graph.
 * The storage is built from the application context and an IO dispatcher, both taken from the
 * essentials dependency.
 */
package bupa.mobile.framework.storage.di

import android.content.Context
import bupa.mobile.framework.storage.insecureStorage.InsecureStorage
import bupa.mobile.framework.storage.insecureStorage.SharedPreferencesInsecureStorage
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher

@Module
class InsecureStorageModule {
    @Provides
    @Singleton
    fun provideInsecureStorage(
        applicationContext: Context,
        coroutineDispatcherIO: CoroutineDispatcher
    ): InsecureStorage {
        return SharedPreferencesInsecureStorage(applicationContext, coroutineDispatcherIO)
    }
}
