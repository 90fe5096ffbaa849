package com.obdetra.android.ui.main.views.custom

import android.content.Context
import android.util.AttributeSet
import android.view.MenuItem
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationBarView

/**
 * Bottom navigation view that dispatches item selection to several listeners
 * instead of a single one.
 */
class MyBottomNavigation : BottomNavigationView, NavigationBarView.OnItemSelectedListener {

    private val listeners = ArrayList<NavigationBarView.OnItemSelectedListener>()

    constructor(context: Context, attributeSet: AttributeSet?)
            : this(context, attributeSet, 0)

    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int)
            : super(context, attributeSet, defStyleAttr) {
        // This view registers itself as the single framework listener and forwards each selection
        // to every added listener.
        super.setOnItemSelectedListener(this)
    }

    private fun addListener(listener: NavigationBarView.OnItemSelectedListener) {
        listeners.add(listener)
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // map calls every listener before any() is checked, so none is skipped. Returning true if
        // any listener does keeps the item shown as selected.
        return listeners.map { it.onNavigationItemSelected(item) }.any { it }
    }

    /**
     * Adds a listener that receives the index of the selected menu item.
     */
    fun addOnItemSelectedListener(listener: (Int) -> Unit) {
        addListener(NavigationBarView.OnItemSelectedListener {
            dispatchSelection(this, listener, it)
        })
    }

    /**
     * Adds the specified listener instead of replacing the current one.
     */
    override fun setOnItemSelectedListener(listener: NavigationBarView.OnItemSelectedListener?) {
        // A null listener is ignored, and listeners are never removed.
        listener?.let { addListener(it) }
    }

    private fun dispatchSelection(
        navigation: MyBottomNavigation,
        listener: (index: Int) -> Unit,
        item: MenuItem
    ): Boolean {
        (0 until navigation.menu.size()).forEach {
            // A listener receives an index only when the item is in this menu.
            if (navigation.menu.getItem(it) == item) {
                listener(it)
            }
        }
        // Index listeners never make a selection stick by themselves.
        return false
    }
}
