/*
 * Listener told either a saved photo's path or an error message.
 */
package app.camera;

/**
 * Photo callback interface
 */

public interface PhotoCallback {
    void onPhotoSaved(String path);
    void onPhotoError(String message);
}
