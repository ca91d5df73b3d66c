package app.camera;

import java.util.List;

import detection.Face;

/**
 * Receives the faces detected in a camera frame.
 */
public interface FacesCallback {
    void onFacesDetected(List<Face> faces);
}
