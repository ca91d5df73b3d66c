package app.datastore

import android.content.Context
import androidx.navigation.fragment.b_2
import app.core.LoginInfo
import d1.l
import java.util.ArrayList

class DataStoreManager(val context: Context) {
        /**
         * Entries are looked up by these string names, so renaming one leaves values saved under
         * the old name unread.
         */
        val userId = p.d_2.E0("id")
        val firstOpen = n0.d_2.a_2<Boolean>("first_open")
        val token = p.d_2.E0("token")
        val constructionProjectDepartment = p.d_2.E0("construction_project_department")
        val lastUpdateCheckTime = n0.d_2.a_2<Long>("last_update_check_time")
        val lastUseCameraFacing = p.d_2.X("last_use_camera_facing")
        val currentLoginAccountInfo = p.d_2.E0("current_login_account_info")
        val loginAccountList = p.d_2.E0("login_account_list")
        val currentLoginProjectInfo = p.d_2.E0("current_login_project_info")
        val lastLoginAccount = p.d_2.E0("last_login_account")
        val newAppVersion = p.d_2.X("new_app_version")

        /**
         * The default "" also means nothing is stored, and each reader below turns an empty result
         * into null or an empty collection.
         */
        fun readString(key: n0.d_2.a_2<*>): String {
            return b_2.Y(GetStringValueLambda(this, key, "", null)) as String
        }
        fun remove(key: n0.d_2.a_2<*>): n0.d_2 = b_2.Y {
            n0.e_2.a(DataStoreProvider.dataStore(context)) {
                it.c()
                it.a_5.remove(key)
            }
        }

        fun saveStringValue(key: n0.d_2.a_2<String>, value: String) {
            b_2.Y { n0.e_2.a(DataStoreProvider.dataStore(context)) { it.d(key, value) } }
        }
        /**
         * An empty stored string yields null without any parse attempt.
         */
        fun readProjectInfo(key: n0.d_2.a_2<String>): b1.e_2? {
            val s = readString(key)
            return if (s.isEmpty()) null else b1.a_2.r(s)
        }

        /**
         * Empty stored text gives a new empty b1.b_2 instead of parsing.
         */
        fun getCachedArray(): b1.b_2 = readString(constructionProjectDepartment).let {
            if (it.isEmpty()) b1.b_2() else {
                // parse the stored JSON text into an array
                val parser = d1.b_2(it, l.d, b1.a_2.m)
                val reader = parser.o
                val tokenType = reader.a
                val array: b1.b_2?
                if (tokenType == 8) {
                    reader.q()
                    array = null
                } else if (tokenType != 20) {
                    array = b1.b_2()
                    parser.y(array, null)
                    parser.m()
                } else {
                    array = null
                }
                parser.close()
                array!!
            }
        }


        fun getCurrentLoginAccount(): b1.e_2? = readProjectInfo(currentLoginAccountInfo)
        fun saveLoginAccountList(list: List<LoginInfo>) = saveStringValue(loginAccountList,
            b1.a_2.u(list))
        fun getLoginAccountList(): List<LoginInfo> {
            val s = readString(loginAccountList)
            return when {
                // Nothing stored yields g6.s.k instead of a parse attempt.
                s.isEmpty() -> g6.s.k
                else -> {
                    // parse the stored JSON text into a list of accounts
                    val parser = d1.b_2(d1.e_2(s, b1.a_2.m), l.d)
                    val reader = parser.o
                    val tokenType = reader.a
                    val list: MutableList<LoginInfo>?
                    if (tokenType == 8) {
                        reader.q()
                        list = null
                    } else if (tokenType != 20 || !reader.k()) {
                        list = ArrayList<LoginInfo>()
                        parser.x(LoginInfo::class.java, list, null)
                        parser.m()
                    } else {
                        list = null
                    }
                    parser.close()
                    list!!
                }
            }
        }
        fun saveLastLoginAccount(loginInfo: LoginInfo) = saveStringValue(lastLoginAccount, b1.a_2.u(loginInfo))
        fun getLastLoginAccount(): LoginInfo? {
            val s = readString(lastLoginAccount)
            return if (s.isEmpty()) null else b1.a_2.s(s,LoginInfo::class.java)
        }

}
