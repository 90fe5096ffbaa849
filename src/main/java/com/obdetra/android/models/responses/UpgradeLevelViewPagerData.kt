/*
 * Holds one level type string; data-class equality compares only it.
 */
package com.obdetra.android.models.responses

data class UpgradeLevelViewPagerData(val levelType: String)
