/*
 * In package s9, d_2 stands for OkHttp's Call type.
 */
package s9

typealias d_2 = okhttp3.Call
