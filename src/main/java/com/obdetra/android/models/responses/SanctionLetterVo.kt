package com.obdetra.android.models.responses

import com.google.gson.l_2

import java.io.Serializable

/**
 * Java serialization succeeds only if the l_2 value is itself serializable.
 */
data class SanctionLetterVo(val asplSanctionLetter: l_2?) : Serializable
