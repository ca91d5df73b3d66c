/*
 * Gives nine classes of app.attendance.handlers other names in package ui. An alias creates no new
 * type, so either name can be used interchangeably, and renaming a target class means changing it
 * here.
 */
package ui

typealias AttendResultHandler = app.attendance.handlers.UiThreadResultCallback
typealias ErrorMessageRunnable = app.attendance.handlers.ActivityActionTask
typealias FaceListCallback = app.attendance.handlers.FilePathCallback
typealias LocationErrorRunnable = app.attendance.handlers.UiRunnable
typealias PhotoTakenRunnable = app.attendance.handlers.PhotoLoadTask
typealias RecognitionFailedRunnable = app.attendance.handlers.DelayedActionTask
typealias RecognitionResultRunnable = app.attendance.handlers.FaceRecognitionResultTask
typealias RecognizingRunnable = app.attendance.handlers.UiActionTask
typealias RefreshListener = app.attendance.handlers.CyRefreshLayoutListener
