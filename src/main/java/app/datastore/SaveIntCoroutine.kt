package app.datastore

/**
 * Suspends. Key and value are both Int, so mismatched types fail to compile.
 */
suspend fun DataStoreManager.saveIntValue(key: n0.d_2.a_2<Int>, value: Int): n0.d_2 =
    n0.e_2.a(DataStoreProvider.dataStore(context)) {
        it.d(key, value)
    }
