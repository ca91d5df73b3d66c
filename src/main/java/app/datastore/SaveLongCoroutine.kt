package app.datastore

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Suspends. lastUpdateCheckTime is a Long key that fits this function.
 */
suspend fun DataStoreManager.saveLongValue(key: Preferences.Key<Long>, value: Long): Preferences =
    DataStoreProvider.dataStore(context).edit { it[key] = value }

/** The save as a block for runBlocking / launch (how the Java code calls it); completion is unused. */
class SaveLongCoroutine(
    private val manager: DataStoreManager,
    private val key: Preferences.Key<Long>,
    private val value: Long,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        manager.saveLongValue(key, value)
    }
}
