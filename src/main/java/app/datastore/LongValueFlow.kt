package app.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A custom Flow implementation that provides the value of a specific long key.
 *
 * @param upstream The original Flow of Preferences to be transformed.
 * @param key The key to retrieve the value for.
 * @param defaultValue The value to return if the key does not exist.
 */
class LongValueFlow(
    private val upstream: Flow<Preferences>,
    private val key: Preferences.Key<Long>,
    private val defaultValue: Long,
) : Flow<Long> {
    /**
     * Collects the values emitted from the upstream Flow and transforms them
     * to emit the specific long value associated with the provided key.
     *
     * @param collector The FlowCollector to which the transformed values are emitted.
     */
    override suspend fun collect(collector: FlowCollector<Long>) {
        // A fresh collector is made per collect call, so this flow keeps no state and each
        // collection subscribes to upstream on its own. Upstream exceptions pass through uncaught.
        upstream.collect(LongValueCollector(collector, key, defaultValue))
    }
}
