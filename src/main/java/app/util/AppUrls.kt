package app.util

/**
 * Fixed endpoints and two integer codes, exposed only through getters and never changed at
 * runtime.
 */
object AppUrls {
    private val obdeTraUrl: String = "https://chat.example"
    private val tncUrl = "https://pages.example/card-tnc?src=mobile"
    private val faqUrl = "https://pages.example/card-faqs?src=mobile"
    private val primaryCode: Int = 1

    private val secondaryCode:Int = 0

    fun getObdeTraUrl() = obdeTraUrl
    fun getFaqUrl() = faqUrl
    fun getTncUrl() = tncUrl
    fun getPrimaryCode() = primaryCode
    fun getSecondaryCode() = secondaryCode
}
