/*
 * Feeds a ViewPager2 from fragments registered through addFragment, with each page's title looked
 * up by the same position in titleList.
 */
package app.card.ui

import android.graphics.drawable.Drawable
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class CardPagerAdapter(
    private val titleList: List<String>,
    private val icons: List<Drawable?>? = null,
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    private val fragments: MutableList<Fragment> = mutableListOf()

    /**
     * Returns the stored instance instead of building a new one, so a position beyond the added
     * fragments throws.
     */
    override fun createFragment(position: Int): Fragment = fragments[position]

    fun addFragment(fragment: Fragment) {
        fragments.add(fragment)
    }

    /**
     * The page count follows the added fragments, not titleList.
     */
    override fun getItemCount(): Int = fragments.size

    fun getFragment(position: Int) = fragments[position]

    /**
     * Titles are indexed apart from fragments, so titleList needs at least as many entries as
     * fragments added.
     */
    fun getTitle(position: Int) = titleList[position]

}
