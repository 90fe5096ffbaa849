/*
 * Holds a public JavaScript flag, true by default; toString prefixes the class name.
 */
package sdk.config

class JavascriptConfig(val javascriptEnabled: Boolean) {
    override fun toString(): String {
        return "JavascriptConfig(isJavascriptEnabled=$javascriptEnabled)"
    }

    companion object {
        fun getDefault(): JavascriptConfig = JavascriptConfig(true)
    }
}
