/*
 * Names four address kinds as constants: SEARCH, SHORT, LONG and BUREAU.
 */
package com.obdetra.android.models.responses

enum class AddressType {
    SEARCH, SHORT, LONG, BUREAU
}
