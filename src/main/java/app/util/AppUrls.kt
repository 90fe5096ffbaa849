package app.util

/**
 * Fixed endpoints and two integer codes, exposed only through getters and never changed at
 * runtime.
 */
object AppUrls {
    private val obdeTraUrl: String = "https://chat.example"
    private val tncUrl = "https://pages.example/card-tnc?src=mobile"
    private val faqUrl = "https://pages.example/card-faqs?src=mobile"
    internal val primaryCode: Int = 1

    internal val secondaryCode:Int = 0

    /**
     * The one setting for the servers' address: the system property "app.baseUrl" (for example
     * http://127.0.0.1:8080/), read when a client is built. Unset, each caller keeps its own URL.
     */
    val baseUrl: String get() = baseUrl("https://api.primary.example/")

    fun baseUrl(codeUrl: String): String = System.getProperty("app.baseUrl") ?: codeUrl

    /**
     * A full third-party URL under the setting: https://host/path becomes baseUrl + "host/path".
     */
    fun external(url: String): String =
        System.getProperty("app.baseUrl")?.let { it + url.substringAfter("://") } ?: url

    fun getObdeTraUrl() = obdeTraUrl
    fun getFaqUrl() = faqUrl
    fun getTncUrl() = tncUrl
    val TNC_URL: String get() = tncUrl
    fun getPrimaryCode() = primaryCode
    fun getSecondaryCode() = secondaryCode
}
