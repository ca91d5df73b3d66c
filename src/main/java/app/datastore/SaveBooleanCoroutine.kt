package app.datastore

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Suspends in the caller's coroutine, whereas saveStringValue wraps its edit in b_2.Y.
 */
suspend fun DataStoreManager.saveBooleanValue(key: Preferences.Key<Boolean>, value: Boolean): Preferences =
    DataStoreProvider.dataStore(context).edit { it[key] = value }

/** The save as a block for runBlocking / launch (how the Java code calls it); completion is unused. */
class SaveBooleanCoroutine(
    private val manager: DataStoreManager,
    private val key: Preferences.Key<Boolean>,
    private val value: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        manager.saveBooleanValue(key, value)
    }
}
