package stats

/**
 * Running figures of the drawn face scores (FaceView). The capture rules also read them: more than
 * 200 faces with an average under 50 lets a lower score through.
 */
object ScoreStats {
    @JvmField var totalScore = 0
    @JvmField var count = 0
    @JvmField var maxScore = 0
    @JvmField var averageScore = 0
}
