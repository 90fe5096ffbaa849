package com.obdetra.android.models.responses

import com.google.gson.JsonElement

import java.io.Serializable

/**
 * Java serialization succeeds only if the JsonElement value is itself serializable.
 */
data class SanctionLetterVo(val asplSanctionLetter: JsonElement?) : Serializable
