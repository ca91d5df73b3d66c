/*
 * Receives the list of DetectedFace results handed to a listener.
 */
package app.camera;

import java.util.List;

import face.DetectedFace;

public interface FacesCallback {
    void onFacesDetected(List<DetectedFace> faces);
}
