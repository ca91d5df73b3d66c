package app.datastore

/**
 * Suspends in the caller's coroutine, whereas saveStringValue wraps its edit in b_2.Y.
 */
suspend fun DataStoreManager.saveBooleanValue(key: n0.d_2.a_2<Boolean>, value: Boolean): n0.d_2 =
    n0.e_2.a(DataStoreProvider.dataStore(context)) { it.d(key, value) }
