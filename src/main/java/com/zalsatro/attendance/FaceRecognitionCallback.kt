/*
 * Posts the face-recognition upload's outcome to the UI thread: onSuccess sends the result with
 * the photo file to RecognitionResultRunnable, and onComplete posts RecognitionFailedRunnable.
 */
package com.zalsatro.attendance

import http.ResponseHandler
import java.io.File
import model.JsonData
import okhttp3.Call
import ui.RecognitionFailedRunnable
import ui.RecognitionResultRunnable

class FaceRecognitionCallback(private val activity: AttendanceActivity, private val activity1: AttendanceActivity, private val file: File) : ResponseHandler() {
    override fun onComplete() {
        activity.runOnUiThread(RecognitionFailedRunnable(activity1, 0))
    }

    override fun onSuccess(result: JsonData, call: Call) {
        activity.runOnUiThread(RecognitionResultRunnable(result, activity, activity1, file))
    }
}
