/*
 * Lists every XML file in the module's layout resource folder, finds its id in the generated
 * R.layout class by reflection and inflates it under the app theme, collecting one line per layout
 * that throws. Layouts with a merge root are inflated straight into a parent. All others go
 * through DataBindingUtil, and fall back to plain inflation when it returns no binding.
 */
package app.databinding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.obdetra.android.R
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Every layout of the app inflates under Robolectric, through its binding where it has one. */
@RunWith(RobolectricTestRunner::class)
class AllLayoutsInflateTest {
    @Test
    fun everyLayoutOfTheAppInflates() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.MyMaterialTheme)
        val inflater = LayoutInflater.from(context)
        // The path is relative to the working directory, so the test must run from the module
        // folder. Sorting keeps the failure list in a stable order.
        val failed = File("src/main/res/layout").list()!!.sorted().mapNotNull { file ->
            val name = file.removeSuffix(".xml")
            // getField runs outside runCatching, so a file with no matching R.layout field fails
            // the whole test instead of adding a line.
            val id = R.layout::class.java.getField(name).getInt(null)
            val merge = File("src/main/res/layout", file).readText().contains("<merge")
            runCatching {
                // A merge root has no view of its own, so LayoutInflater needs a parent and
                // attachToRoot set to true, or it throws.
                if (merge) inflater.inflate(id, FrameLayout(context), true)
                else DataBindingUtil.inflate<ViewDataBinding>(inflater, id, FrameLayout(context), false)
                    ?: inflater.inflate(id, FrameLayout(context), false)
            }.exceptionOrNull()?.let { "$name: $it" }
        }
        // Comparing against an empty string makes a failure message list every broken layout with
        // its exception.
        assertEquals("", failed.joinToString("\n"))
    }
}
