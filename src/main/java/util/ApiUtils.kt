package util

import android.content.Context
import android.content.Intent
import android.view.View
import app.datastore.TokenStore
import com.alibaba.fastjson.JSON
import com.zalsatro.attendance.LoginActivity
import java.io.File
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The app's HTTP client and login state.
 *
 * Base URL: the system property `attendance.baseUrl` (e.g. `http://127.0.0.1:8123`) is read once.
 * When it is set, every request goes to that base URL with the written URL's path and query;
 * otherwise to the written URL. The saved JWT goes out as `Authorization: Bearer <jwt>`.
 */
object ApiUtils {
    /** Login state, set at login (LoginCallback) and at start (SessionManager / StartPageActivity). */
    @JvmField
    var currentUsername: String = ""

    @JvmField
    var isSupervisor: Boolean = false

    @JvmField
    var projectApartmentId: Int = 0

    /** currentUsername under its other spelling (Kotlin callers). */
    var userName: String
        get() = currentUsername
        set(value) {
            currentUsername = value
        }

    /** The same object under the names the code reaches it by (`ApiUtils.client.post(..)` ...). */
    @JvmField
    val client: ApiUtils = this

    @JvmField
    val instance: ApiUtils = this

    @JvmField
    val httpClient: ApiUtils = this

    @JvmField
    val baseUrl: String? = System.getProperty("attendance.baseUrl")?.trim()?.takeIf { it.isNotEmpty() }

    private val okHttp: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(10, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .writeTimeout(30, TimeUnit.SECONDS)
        .build()

    /** The URL a request really goes to (see the class comment). */
    @JvmStatic
    fun resolve(url: String): String {
        val base = baseUrl?.toHttpUrlOrNull() ?: return url
        val written = url.toHttpUrlOrNull() ?: return url
        val basePath = base.encodedPath.trimEnd('/')
        return written.newBuilder()
            .scheme(base.scheme).host(base.host).port(base.port)
            .encodedPath(basePath + written.encodedPath)
            .build().toString()
    }

    private fun call(builder: Request.Builder): Call {
        val jwt = TokenStore.token
        if (jwt.isNotEmpty()) builder.header("Authorization", "Bearer $jwt")
        return okHttp.newCall(builder.build())
    }

    private fun withQuery(url: String, query: Map<String, String?>): String {
        val builder = resolve(url).toHttpUrl().newBuilder()
        for ((key, value) in query) builder.addQueryParameter(key, value ?: "")
        return builder.build().toString()
    }

    /** Form POST. */
    @JvmStatic
    fun post(url: String, form: Map<String, String?>): Call {
        val body = FormBody.Builder()
        for ((key, value) in form) body.add(key, value ?: "")
        return call(Request.Builder().url(resolve(url)).post(body.build()))
    }

    /** The form POST under its other names in the code. */
    @JvmStatic
    fun buildCall(url: String, form: Map<String, String?>): Call = post(url, form)

    @JvmStatic
    fun callApi(url: String, form: Map<String, String?>): Call = post(url, form)

    @JvmStatic
    fun get(url: String): Call = call(Request.Builder().url(resolve(url)).get())

    /** GET with the map as query parameters. */
    @JvmStatic
    fun get(url: String, query: Map<String, String?>): Call = call(Request.Builder().url(withQuery(url, query)).get())

    /** POST of the map as a JSON object. */
    @JvmStatic
    fun postJson(url: String, body: Map<String, Any?>): Call {
        val json = JSON.toJSONString(body).toRequestBody("application/json; charset=utf-8".toMediaType())
        return call(Request.Builder().url(resolve(url)).post(json))
    }

    /** Multipart POST: the file as part "file" and the map as form fields. */
    @JvmStatic
    fun uploadFile(url: String, file: File, form: Map<String, String?>): Call {
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
        for ((key, value) in form) body.addFormDataPart(key, value ?: "")
        body.addFormDataPart("file", file.name, file.asRequestBody("image/jpeg".toMediaType()))
        return call(Request.Builder().url(resolve(url)).post(body.build()))
    }

    /** DELETE with the map as query parameters. */
    @JvmStatic
    fun delete(url: String, query: Map<String, String?>): Call =
        call(Request.Builder().url(withQuery(url, query)).delete())

    /**
     * kotlin's Result.throwOnFailure on the value a coroutine resumes with: a failure throws its
     * exception, any other value passes. (getOrThrow on the value wrapped as it is does exactly that.)
     */
    @JvmStatic
    fun throwOnFailure(result: Any?) {
        Result.success(result).getOrThrow()
    }

    /** throwOnFailure under its other names in the code. */
    @JvmStatic
    fun H0(result: Any?) = throwOnFailure(result)

    @JvmStatic
    fun rethrowOnFailure(result: Any?) = throwOnFailure(result)

    @JvmStatic
    fun checkResult(result: Any?) = throwOnFailure(result)

    /** View helpers the code calls on this class. */
    @JvmStatic
    fun hideView(view: View) {
        view.visibility = View.GONE
    }

    @JvmStatic
    fun makeVisible(view: View) {
        view.visibility = View.VISIBLE
    }

    /**
     * Back to the login screen as a new task (the other screens go): the saved JWT is dropped.
     * The flags go to LoginActivity as extras of the same names.
     */
    @JvmStatic
    fun toLogin(
        context: Context,
        fromStart: Boolean = false,
        expired: Boolean = false,
        passwordChanged: Boolean = false,
        tag: String = "",
    ) {
        TokenStore.clear()
        val intent = Intent(context, LoginActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            .putExtra("fromStart", fromStart)
            .putExtra("expired", expired)
            .putExtra("passwordChanged", passwordChanged)
            .putExtra("tag", tag)
        context.startActivity(intent)
    }

    /** toLogin as the code calls it from Java: the last argument says which of the others are defaults (bit 4: tag). */
    @JvmStatic
    fun toLogin(context: Context, fromStart: Boolean, expired: Boolean, passwordChanged: Boolean, tag: String?, mask: Int) {
        toLogin(context, fromStart, expired, passwordChanged, if (mask and 16 != 0 || tag == null) "" else tag)
    }

    /** toLogin (Java form) under its other names in the code. */
    @JvmStatic
    fun goLogin(context: Context, fromStart: Boolean, expired: Boolean, passwordChanged: Boolean, tag: String?, mask: Int) =
        toLogin(context, fromStart, expired, passwordChanged, tag, mask)

    @JvmStatic
    fun startLogin(context: Context, fromStart: Boolean, expired: Boolean, passwordChanged: Boolean, tag: String?, mask: Int) =
        toLogin(context, fromStart, expired, passwordChanged, tag, mask)

    @JvmStatic
    fun navigateToLogin(context: Context, fromStart: Boolean, expired: Boolean, passwordChanged: Boolean, tag: String?, mask: Int) =
        toLogin(context, fromStart, expired, passwordChanged, tag, mask)
}
