package face

import android.graphics.RectF
import android.hardware.camera2.params.Face

/**
 * One face of a preview frame: its box in view coordinates and the camera2 face it came from,
 * whose score (1..100) is read as `score.score`.
 */
class DetectedFace(@JvmField val rect: RectF, @JvmField val score: Face)
