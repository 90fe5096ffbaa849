package com.obdetra.android.ui.main.views.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomnavigation.BottomNavigationView

/**
 * Thin bar over the selected item of the bottom navigation that shares its parent: the bar spans
 * the selected item's share of the width and follows each selection.
 */
class BottomNavigationIndicator(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFF3A7BFF.toInt() }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val height = (3 * resources.displayMetrics.density).toInt()
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        navigation()?.viewTreeObserver?.addOnGlobalLayoutListener { invalidate() }
    }

    override fun onDraw(canvas: Canvas) {
        val nav = navigation() ?: return
        val count = nav.menu.size()
        if (count == 0) return
        val selected = (0 until count).firstOrNull { nav.menu.getItem(it).itemId == nav.selectedItemId } ?: return
        val slot = width.toFloat() / count
        val radius = height / 2f
        canvas.drawRoundRect(slot * selected + slot / 4, 0f, slot * (selected + 1) - slot / 4, height.toFloat(), radius, radius, paint)
    }

    private fun navigation(): BottomNavigationView? {
        val parent = parent as? ViewGroup ?: return null
        return (0 until parent.childCount).map { parent.getChildAt(it) }.firstOrNull { it is BottomNavigationView } as BottomNavigationView?
    }
}
