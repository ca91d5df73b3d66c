package app.datastore

import app.core.TokenInfo
import com.alibaba.fastjson.JSON
import com.zalsatro.attendance.App

/**
 * The JWT of the logged-in account, saved (as a TokenInfo with the time it was saved) under
 * DataStoreManager.token and kept in memory.
 */
object TokenStore {
    @Volatile
    private var cached: String? = null

    /** The saved JWT, "" when there is none. */
    val token: String
        get() = cached ?: read().also { cached = it }

    private fun read(): String {
        val saved = App.dataStoreManager.readString(App.dataStoreManager.token)
        if (saved.isEmpty()) return ""
        return try {
            JSON.parseObject(saved, TokenInfo::class.java)?.token ?: ""
        } catch (e: RuntimeException) {
            ""
        }
    }

    fun saveToken(token: String) {
        cached = token
        val info = TokenInfo(token, System.currentTimeMillis())
        App.dataStoreManager.saveStringValue(App.dataStoreManager.token, JSON.toJSONString(info))
    }

    /** Reads the saved JWT again. */
    fun reload() {
        cached = read()
    }

    fun clear() {
        cached = ""
        App.dataStoreManager.remove(App.dataStoreManager.token)
    }
}
