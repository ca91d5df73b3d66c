/*
 * Draws detected faces as an overlay. Setting faces triggers a redraw, and each draw outlines
 * every face in green or red and writes a score line. Each draw also adds every face's score to
 * the shared ScoreStats total, count, maximum and average. Those figures therefore grow with every
 * redraw, not only with each new detection. All paints are built once in init.
 */
package com.zalsatro.attendance.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import stats.ScoreStats
import face.DetectedFace
import util.DimensionUtils

class FaceView(context: Context, attrs: AttributeSet) : View(context, attrs) {
    private var redHex = "#FF0000"
    private var greenHex = "#00FF00"
    private var blackHex = "#000000"
    lateinit var redRectPaint: Paint
    lateinit var greenRectPaint: Paint
    lateinit var redScorePaint: Paint
    lateinit var greenScorePaint: Paint
    lateinit var blackScorePaint: Paint
    /**
     * The init block runs after the hex properties above are initialized, so createPaint receives
     * the colour strings.
     */
    init {
        redRectPaint = createPaint(redHex)
        greenRectPaint = createPaint(greenHex)

        redScorePaint = createScorePaint(redHex)
        greenScorePaint = createScorePaint(greenHex)
        blackScorePaint = createScorePaint(blackHex)
    }

    var faces: List<DetectedFace>? = null
        set(value) {
            field = value
            invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val faces = faces?: return
        faces.forEach {
            val score = it.score.score
            ScoreStats.totalScore += score
            ScoreStats.count += 1
            if(ScoreStats.maxScore < score) {
                ScoreStats.maxScore = score
            }
            // Example: scores of 80 and then 60 over two draws give a total of 140, a count of 2,
            // a maximum of 80 and an average of 70.
            ScoreStats.averageScore = ScoreStats.totalScore / ScoreStats.count
            // A score of exactly 70 is drawn in green and 69 in red.
            val rectPaint = if (it.score.score >= 70) {
                greenRectPaint
            } else {
                redRectPaint
            }
            val scorePaint = blackScorePaint
            canvas.drawRect(it.rect, rectPaint)
            // The text is always drawn at x = 16dp, y = 40px, so with several faces each line is
            // painted over the previous one at the same spot.
            canvas.drawText("PQS ${it.score.score}/${ScoreStats.maxScore} ${ScoreStats.count} ${ScoreStats.averageScore}", DimensionUtils.dpToPx(16f), 40f, scorePaint)
        }

    }

    private fun createPaint(hex: String) = Paint().also {
        it.color = Color.parseColor(hex)
        it.style = Paint.Style.STROKE
        // A stroke width of 1dp is converted to pixels for the current screen density.
        it.strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, context.resources.displayMetrics)
        it.isAntiAlias = true
    }

    private fun createScorePaint(hex: String) = createPaint(hex).also {
        // The text size of 30 is in raw pixels, not density-scaled. The inherited STROKE style
        // draws the text as outlined glyphs.
        it.textSize = 30f
    }

}
