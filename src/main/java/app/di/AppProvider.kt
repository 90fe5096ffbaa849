/*
 * Supplies a new ApiCoroutineScope on each call and casts a Context to FibeApplication.
 */
package app.di

import android.content.Context
import app.util.ApiCoroutineScope
import com.obdetra.android.ui.base.FibeApplication

object AppProvider {
    fun provideHelper(): ApiCoroutineScope = ApiCoroutineScope()
    fun asFibeApplication(app: Context): FibeApplication = app as FibeApplication
}
