/*
 * Describes an app by name, Base64-encoded icon text, package name and optional link.
 */
package com.obdetra.android.models

data class UpiAppsData(
    var appName: String, val iconBase64: String, val packageName: String,
    var pspLink: String? = null
)
