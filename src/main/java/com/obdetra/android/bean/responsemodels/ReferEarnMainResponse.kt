/*
 * Refer-and-earn screen data: banner images, header and footer texts, and the refer code. Its
 * enableEdit and referHistroy flags stay false unless set.
 */
package com.obdetra.android.bean.responsemodels

import java.util.ArrayList

class ReferEarnMainResponse:ESBaseResponse() {
    val bannerImage: ArrayList<String>? = null
    val header: String? = null
    val subHeader: String? = null
    val footer: String? = null
    val subFooter: String? = null
    val referCode: String? = null
    val enableEdit:Boolean = false
    val referHistroy:Boolean = false
}
