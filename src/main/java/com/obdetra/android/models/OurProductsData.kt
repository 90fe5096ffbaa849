/*
 * Pairs a product name with an Int value held as resources.
 */
package com.obdetra.android.models

data class OurProductsData(
        val productName: String,
        val resources: Int
)
