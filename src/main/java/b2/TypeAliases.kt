/*
 * Makes h_2 a second name for Glide's RequestOptions class.
 */
package b2

typealias h_2 = com.bumptech.glide.request.RequestOptions
