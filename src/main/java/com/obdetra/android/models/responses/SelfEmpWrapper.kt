@file:JvmName("SelfEmpWrapperKt")

package com.obdetra.android.models.responses

import com.obdetra.android.models.SelfEmpWrapperMaster

/** One pickable registration or business type, under the name the timeline screen uses. */
typealias SelfEmpWrapper = SelfEmpWrapperMaster
