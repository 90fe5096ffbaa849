/*
 * Shows every character of a text field as '*' while keeping the real text underneath. The wrapper
 * reports the source's length and masks each index, and sub-ranges are masked as well.
 */
package app.util

import android.text.method.PasswordTransformationMethod
import android.view.View

class MaskingTransformationMethod : PasswordTransformationMethod() {
    private class MaskedCharSequence(private val source: CharSequence) : CharSequence {

        /**
         * The index is ignored; every position reads as '*'.
         */
        fun maskChar(index: Int): Char = '*'
        fun getSourceLength(): Int = source.length

        override val length get() = getSourceLength()

        override fun get(index: Int) = maskChar(index)

        /**
         * Slices the real text and wraps it again, so the slice stays masked.
         */
        override fun subSequence(startIndex: Int, endIndex: Int): CharSequence =
            MaskedCharSequence(source.subSequence(startIndex, endIndex))
    }


    override fun getTransformation(source: CharSequence, view: View?): CharSequence {
        return MaskedCharSequence(source)
    }

}
