package app.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStoreFile

/**
 * The app's one preferences DataStore (file "attendance"); every DataStoreManager reads and
 * writes through it. Kept per file so that a second application context (a new test) with
 * another files folder gets its own store.
 */
object DataStoreProvider {
    private val stores = HashMap<String, DataStore<Preferences>>()

    @JvmStatic
    fun dataStore(context: Context): DataStore<Preferences> {
        val app = context.applicationContext ?: context
        val file = app.preferencesDataStoreFile("attendance")
        synchronized(stores) {
            return stores.getOrPut(file.absolutePath) {
                PreferenceDataStoreFactory.create(produceFile = { file })
            }
        }
    }
}

/** The same store as an extension property. */
val Context.dataStore: DataStore<Preferences>
    get() = DataStoreProvider.dataStore(this)
