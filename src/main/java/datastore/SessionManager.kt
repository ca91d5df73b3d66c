package datastore

import app.datastore.TokenStore
import com.zalsatro.attendance.App
import util.ApiUtils

/** The login session: the saved JWT and the account it belongs to. */
object SessionManager {
    @JvmField
    val instance: SessionManager = this

    /** Reads the saved JWT and restores the login state (user name, supervisor flag, section) of the saved account. */
    fun load() {
        TokenStore.reload()
        val account = App.dataStoreManager.getCurrentLoginAccount() ?: return
        ApiUtils.currentUsername = account.getString("UserName") ?: ""
        ApiUtils.isSupervisor = account.getString("SectionTypeName") == "监理"
        ApiUtils.projectApartmentId = account.getIntValue("ProjectApartmentId")
    }

    /** True when no JWT is saved: the user must log in. */
    fun isInvalid(): Boolean = TokenStore.token.isEmpty()

    fun needsLogin(): Boolean = isInvalid()
}
