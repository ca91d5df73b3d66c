package app.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

/**
 * A FlowCollector that collects Preferences and emits the integer value
 * associated with a specific key, or a default value if the key does not exist.
 *
 * @param collector The FlowCollector that will receive emitted integer values.
 * @param key The key to retrieve the value for.
 * @param defaultValue The value to return if the key does not exist.
 */
class IntValueCollector(
    private val collector: FlowCollector<Int>,
    private val key: Preferences.Key<Int>,
    private val defaultValue: Int,
) : FlowCollector<Preferences> {
    /**
     * Called each time a value is emitted from the upstream Flow.
     * Transforms the Preferences to emit the specific integer value.
     *
     * @param value The emitted Preferences from the upstream Flow.
     */
    override suspend fun emit(value: Preferences) {
        // Only a missing key falls back: with defaultValue 5, absent gives 5 but a stored 0 gives
        // 0. Every Preferences emission yields one value, even when this key is unchanged.
        collector.emit(value[key] ?: defaultValue)
    }
}
