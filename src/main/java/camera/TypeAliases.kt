/*
 * Camera names: FaceDetectionListener is FacesCallback, PictureCallback is PhotoCallback.
 */
package camera

typealias FaceDetectionListener = app.camera.FacesCallback
typealias PictureCallback = app.camera.PhotoCallback
