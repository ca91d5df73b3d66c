package app.datastore

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Suspends. Key and value are both Int, so mismatched types fail to compile.
 */
suspend fun DataStoreManager.saveIntValue(key: Preferences.Key<Int>, value: Int): Preferences =
    DataStoreProvider.dataStore(context).edit {
        it[key] = value
    }

/** The save as a block for runBlocking / launch (how the Java code calls it); completion is unused. */
class SaveIntCoroutine(
    private val manager: DataStoreManager,
    private val key: Preferences.Key<Int>,
    private val value: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        manager.saveIntValue(key, value)
    }
}
