package app.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

/**
 * A FlowCollector that collects Preferences and emits the string value
 * associated with a specific key, or a default value if the key does not exist.
 *
 * @param collector The FlowCollector that will receive emitted string values.
 * @param key The key to retrieve the value for.
 * @param defaultValue The value to return if the key does not exist.
 */
class StringValueCollector(
    private val collector: FlowCollector<String>,
    private val key: Preferences.Key<String>,
    private val defaultValue: String,
) : FlowCollector<Preferences> {
    /**
     * Called each time a value is emitted from the upstream Flow.
     * Transforms the Preferences to emit the specific string value.
     *
     * @param value The emitted Preferences from the upstream Flow.
     */
    override suspend fun emit(value: Preferences) {
        // Only a missing key falls back, so a stored empty string is emitted as is, not replaced
        // by defaultValue. Every Preferences emission yields one value, even when this key is
        // unchanged.
        collector.emit(value[key] ?: defaultValue)
    }
}
