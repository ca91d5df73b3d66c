package app.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.first

/**
 * Lambda to get an integer value from the DataStore.
 *
 * @param manager The DataStoreManager instance.
 * @param key The key to retrieve the value for.
 * @param defaultValue The default value to return if the key does not exist.
 */
class GetIntValueLambda(
    private val manager: DataStoreManager,
    private val key: Preferences.Key<Int>,
    private val defaultValue: Int,
) {
    /**
     * Retrieves the first integer value from the DataStore.
     *
     * @return The integer value associated with the key, or the default value if not found.
     */
    suspend operator fun invoke(): Int {
        // A new flow over the DataStore data is built on every call, so nothing read here is
        // cached between calls. UiUtils.firstValue decides how many values are taken.
        return (
            IntValueFlow(
                manager.context.dataStore.data,
                key,
                defaultValue,
            )
        ).first()
    }
}
