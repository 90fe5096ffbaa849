package core

import com.obdetra.android.fragment.BaseFragment

/** Shows the screen's loader while a step saves; the loader shows no texts, so the given ones are not drawn. */
fun BaseFragment.showLoadingState(heading: String?, subHeading: String?, detail: String?) = showLoader()
