/*
 * FaceTracker is another name for app.core.ClickThrottle within package tracker.
 */
package tracker

typealias FaceTracker = app.core.ClickThrottle
