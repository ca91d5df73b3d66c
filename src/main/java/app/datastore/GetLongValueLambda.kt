package app.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.first

/**
 * Lambda to get a long value from the DataStore.
 *
 * @param manager The DataStoreManager instance.
 * @param key The key to retrieve the value for.
 * @param defaultValue The default value to return if the key does not exist.
 */
class GetLongValueLambda(
    private val manager: DataStoreManager,
    private val key: Preferences.Key<Long>,
    private val defaultValue: Long,
) {
    /**
     * Retrieves the first long value from the DataStore.
     *
     * @return The long value associated with the key, or the default value if not found.
     */
    suspend operator fun invoke(): Long {
        // A new flow over the DataStore data is built on every call, so nothing read here is
        // cached between calls. UiUtils.firstValue decides how many values are taken.
        return (
            LongValueFlow(
                manager.context.dataStore.data,
                key,
                defaultValue,
            )
        ).first()
    }
}
