/*
 * Wraps an Android Preferences DataStore obtained from DataStoreProvider for the given context,
 * and offers blocking read, write and remove calls that run the suspend DataStore work inside
 * runBlocking, so the calling thread waits for it. The key fields name each stored entry, and some
 * aliases share one key. Account info, project info and login account lists are stored as fastjson
 * JSON text and parsed back on read. Every save replaces the whole stored value for its key.
 */
package app.datastore

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.alibaba.fastjson.parser.DefaultJSONParser
import com.alibaba.fastjson.parser.JSONScanner
import app.core.LoginInfo
import com.alibaba.fastjson.parser.ParserConfig
import kotlinx.coroutines.runBlocking
import java.util.ArrayList

class DataStoreManager(val context: Context) {
        @JvmField
        val userId = p.d_2.E0("id")
        @JvmField val firstOpen = booleanPreferencesKey("first_open")
        @JvmField
        val token = p.d_2.E0("token")
        @JvmField
        val constructionProjectDepartment = p.d_2.E0("construction_project_department")
        @JvmField val lastUpdateCheckTime = longPreferencesKey("last_update_check_time")
        @JvmField
        val lastUseCameraFacing = p.d_2.X("last_use_camera_facing")
        @JvmField
        val currentLoginAccountInfo = p.d_2.E0("current_login_account_info")
        @JvmField
        val loginAccountList = p.d_2.E0("login_account_list")
        @JvmField
        val currentLoginProjectInfo = p.d_2.E0("current_login_project_info")
        @JvmField
        val lastLoginAccount = p.d_2.E0("last_login_account")
        @JvmField
        val newAppVersion = p.d_2.X("new_app_version")

        /** The same keys under the names the handlers use. */
        @JvmField val teamListKey = constructionProjectDepartment
        /**
         * This alias and teamListKey point at the same key as constructionProjectDepartment, so a
         * write through any one of them changes what the others read.
         */
        @JvmField val sessionKey = constructionProjectDepartment
        @JvmField val projectKey = currentLoginProjectInfo
        @JvmField val accountKey = currentLoginAccountInfo

        fun readString(key: Preferences.Key<*>): String {
            // The key is cast to a String key without a check, and an empty string is passed as
            // the default.
            @Suppress("UNCHECKED_CAST") return runBlocking { GetStringValueLambda(this@DataStoreManager, key as Preferences.Key<String>, "")() }
        }
        /**
         * Returns the Preferences snapshot that edit produces after the key is removed.
         */
        fun remove(key: Preferences.Key<*>): Preferences = runBlocking {
            DataStoreProvider.dataStore(context).edit {
                it.remove(key)
            }
        }

        fun saveStringValue(key: Preferences.Key<String>, value: String) {
            runBlocking { DataStoreProvider.dataStore(context).edit { it[key] = value } }
        }
        fun saveString(key: Preferences.Key<String>, value: String) = saveStringValue(key, value)
        fun putString(key: Preferences.Key<String>, value: String) = saveStringValue(key, value)
        /**
         * An empty stored string gives null; any other text goes to JSON.parseObject.
         */
        fun readProjectInfo(key: Preferences.Key<String>): JSONObject? {
            val s = readString(key)
            return if (s.isEmpty()) null else JSON.parseObject(s)
        }

        /**
         * Reads the array stored under constructionProjectDepartment; an empty string gives a new
         * empty JSONArray.
         */
        fun getCachedArray(): JSONArray = readString(constructionProjectDepartment).let {
            if (it.isEmpty()) JSONArray() else {
                // parse the stored JSON text into an array
                val parser = DefaultJSONParser(it, ParserConfig.getGlobalInstance(), JSON.DEFAULT_PARSER_FEATURE)
                val reader = parser.lexer
                val tokenType = reader.token()
                val array: JSONArray?
                if (tokenType == 8) {
                    reader.nextToken()
                    array = null
                } else if (tokenType != 20) {
                    array = JSONArray()
                    parser.parseArray(array, null)
                    // Lets the parser finish its pending resolve tasks on the array before close.
                    parser.handleResovleTask(array)
                } else {
                    array = null
                }
                parser.close()
                array!!
            }
        }


        fun getCurrentLoginAccount(): JSONObject? = readProjectInfo(currentLoginAccountInfo)
        fun getCurrentLoginAccountInfo(): JSONObject? = getCurrentLoginAccount()
        /**
         * Serializes the whole list, so the stored list is overwritten rather than appended to.
         */
        fun saveLoginAccountList(list: List<LoginInfo>) = saveStringValue(loginAccountList,
            JSON.toJSONString(list))
        fun getLoginAccountList(): List<LoginInfo> {
            val s = readString(loginAccountList)
            return when {
                s.isEmpty() -> emptyList()
                else -> {
                    // parse the stored JSON text into a list of accounts
                    val parser = DefaultJSONParser(JSONScanner(s, JSON.DEFAULT_PARSER_FEATURE), ParserConfig.getGlobalInstance())
                    val reader = parser.lexer
                    val tokenType = reader.token()
                    val list: MutableList<LoginInfo>?
                    if (tokenType == 8) {
                        reader.nextToken()
                        list = null
                    } else if (tokenType != 20 || !reader.isBlankInput()) {
                        list = ArrayList<LoginInfo>()
                        // Each array element is bound to LoginInfo through the global
                        // ParserConfig.
                        parser.parseArray(LoginInfo::class.java, list, null)
                        parser.handleResovleTask(list)
                    } else {
                        list = null
                    }
                    parser.close()
                    list!!
                }
            }
        }
        fun saveLastLoginAccount(loginInfo: LoginInfo) = saveStringValue(lastLoginAccount, JSON.toJSONString(loginInfo))
        fun getLastLoginAccount(): LoginInfo? {
            val s = readString(lastLoginAccount)
            // Returns null when nothing is stored, else the single LoginInfo saved by
            // saveLastLoginAccount.
            return if (s.isEmpty()) null else JSON.parseObject(s,LoginInfo::class.java)
        }

}
