/*
 * Lets code in package y3 refer to FragmentHomeBinding without its full package path.
 */
package y3

typealias FragmentHomeBinding = com.zalsatro.attendance.databinding.FragmentHomeBinding
