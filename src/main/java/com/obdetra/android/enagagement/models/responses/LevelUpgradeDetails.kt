/*
 * Wraps a list of Level values and has no Parcel support.
 */
package com.obdetra.android.enagagement.models.responses

data class LevelUpgradeDetails(
    val levels: List<Level>
)
