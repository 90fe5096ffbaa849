/*
 * Draws a semicircular gauge. A solid placeholder half-arc is drawn first, and a gradient-painted
 * arc of the same geometry is drawn over it with a sweep proportional to the percent. Attributes
 * read at construction seed the colors, widths and percent, and the setters replace them and
 * request a redraw. Each onDraw recomputes the inset and the bounding fields before it builds the
 * rectangle and paints from them.
 */
package com.obdetra.android.ui.main.views.custom

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import app.styleables.StyleableIds
import com.obdetra.android.R

@SuppressLint("ResourceType")
class FibeCirProgressBar(context: Context, attrs: AttributeSet) :
    View(context, attrs) {
    private var progressPlaceHolderColor = 0
    private var progressPlaceHolderWidth = 0
    private var progressBarWidth = 0
    private var percent = 0.0f
    private var top = 0
    private var left = 0
    private var right = 0
    private var bottom = 0
    /**
     * Overwritten on every draw with the larger stroke width plus 5, and taken off the right edge
     * once and the bottom edge twice.
     */
    private var inset = 2
    /**
     * The gradient pairs these colors with three stops, so the array must hold exactly three
     * colors or LinearGradient throws.
     */
    private var progressBarColors: IntArray = resources.getIntArray(R.array.progressDefault)

    init {

        //Method to read the custom attributes form xml file
        readAttributes(context, attrs)
    }
    private fun createSolidPaint(color: Int, width: Int): Paint {
        val paint = Paint()
        paint.color = color
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = width.toFloat()
        paint.isAntiAlias = true
        paint.strokeCap = Paint.Cap.ROUND
        return paint
    }
    private fun createGradientPaint(colors: IntArray, width: Int): Paint {
        val paint = Paint()
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = width.toFloat()
        paint.isAntiAlias = true
        paint.strokeCap = Paint.Cap.ROUND
        // The gradient spans the measured width from left to right, with stops at 0, 0.7 and 0.9
        // of it; past the last stop, the last color is clamped.
        val shader: Shader = LinearGradient(
            0f, 0f, measuredWidth.toFloat(), 0f, colors, floatArrayOf(
                0f,
                0.7f,
                0.9f
            ), Shader.TileMode.CLAMP
        )
        paint.shader = shader
        return paint
    }

    /**
     * Entries are read by styleable index. A missing array id yields 0 and keeps the default
     * colors, and the array is recycled even if a read throws.
     */
    private fun readAttributes(context: Context, attrs: AttributeSet) {
        val theme = context.theme
        val a = theme.obtainStyledAttributes(
            attrs,
            StyleableIds.FibeCirProgressBar,
            0, 0
        )
        try {
            //Custom code to read custom attributes
            progressPlaceHolderColor = a.getColor(3, Color.GRAY)
            val ar = a.getResourceId(1, 0)
            if (ar != 0) {
                progressBarColors = resources.getIntArray(ar)
            }
            // Widths are read as plain integers, not dimensions, so they act as raw pixel stroke
            // widths.
            progressPlaceHolderWidth = a.getInt(4, 0)
            progressBarWidth = a.getInt(2, 0)
            percent = a.getFloat(0, 0f)
        } finally {
            a.recycle()
        }
    }
    private fun getBarRectF(): RectF {
        return RectF(
            left.toFloat(),
            top.toFloat(),
            (right - inset).toFloat(),
            (bottom - inset * 2).toFloat()
        )
    }
    /**
     * The rectangle is twice the view height, so the arc from 180 to 360 degrees is its upper
     * half. For a 300 by 150 view with bar width 20 and placeholder width 10, the inset is 25 and
     * the rectangle is 25, 25, 275, 250.
     */
    override fun onDraw(canvas: Canvas) {
        // The inset follows the thicker stroke so that neither stroke is clipped at the top or
        // left; equal widths give the same value in either branch.
        if (progressBarWidth > progressPlaceHolderWidth) {
            val inset = progressBarWidth + 5
            this@FibeCirProgressBar.inset = inset
            top = inset
            left = inset
        } else {
            val inset = progressPlaceHolderWidth + 5
            this@FibeCirProgressBar.inset = inset
            top = inset
            left = inset
        }
        right = measuredWidth
        bottom = measuredHeight * 2

        // Maps percent 0 to 100 onto a sweep of 0 to 180 degrees; 50 gives 90, which fills the
        // left half.
        val barLength = percent * 1.8f

        canvas.drawArc(
            getBarRectF(), 180f, 180f, false, createSolidPaint(
                progressPlaceHolderColor,
                progressPlaceHolderWidth
            )
        )
        canvas.drawArc(
            getBarRectF(), 180f, barLength, false, createGradientPaint(
                progressBarColors, progressBarWidth)
        )
    }
    /**
     * Each setter stores its value and calls postInvalidate, which schedules onDraw and may be
     * called from any thread.
     */
    fun setProgressPlaceHolderColor(color: Int) {
        progressPlaceHolderColor = color
        postInvalidate()
    }
    fun setProgressPlaceHolderWidth(width: Int) {
        progressPlaceHolderWidth = width
        postInvalidate()
    }
    fun setPercent(percent: Float) {
        this@FibeCirProgressBar.percent = percent
        postInvalidate()
    }
    fun setPercent(percent: Int) = setPercent(percent.toFloat())
    fun setProgressBarWidth(width: Int) {
        progressBarWidth = width
        postInvalidate()
    }
    fun setProgressBarColor(color: IntArray) {
        progressBarColors = color
        postInvalidate()
    }

}
