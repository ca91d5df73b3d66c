package app.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.first

/**
 * Lambda to get a string value from the DataStore.
 *
 * @param manager The DataStoreManager instance.
 * @param key The key to retrieve the value for.
 * @param defaultValue The default value to return if the key does not exist.
 */
class GetStringValueLambda(
    private val manager: DataStoreManager,
    private val key: Preferences.Key<String>,
    private val defaultValue: String,
) {
    /**
     * Retrieves the first string value from the DataStore.
     *
     * @return The string value associated with the key, or the default value if not found.
     */
    suspend operator fun invoke(): String {
        // A new flow over the DataStore data is built on every call, so nothing read here is
        // cached between calls. UiUtils.firstValue decides how many values are taken.
        return (
            StringValueFlow(
                manager.context.dataStore.data,
                key,
                defaultValue,
            )
        ).first()
    }
}
