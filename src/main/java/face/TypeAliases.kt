/*
 * FaceResult is another name for DetectedFace, the box-and-score pair of one face.
 */
package face

typealias FaceResult = face.DetectedFace
