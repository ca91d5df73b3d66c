package app.datastore

/**
 * Suspends. lastUpdateCheckTime is a Long key that fits this function.
 */
suspend fun DataStoreManager.saveLongValue(key: n0.d_2.a_2<Long>, value: Long): n0.d_2 =
    n0.e_2.a(DataStoreProvider.dataStore(context)) { it.d(key, value) }
