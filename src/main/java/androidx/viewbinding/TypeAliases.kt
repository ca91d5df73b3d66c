/*
 * Lets package androidx.viewbinding refer to the app's databinding ViewBindings class directly.
 */
package androidx.viewbinding

typealias ViewBindings = com.zalsatro.attendance.databinding.ViewBindings
