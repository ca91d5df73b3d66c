/*
 * Gives the attendance service's LocationChangedListener a name in package c4.
 */
package c4

typealias LocationChangedListener = com.zalsatro.attendance.service.LocationChangedListener
