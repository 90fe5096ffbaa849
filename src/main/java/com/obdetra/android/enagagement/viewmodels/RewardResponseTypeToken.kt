/*
 * Captures the nested generic type BaseResponseNew<RewardResponseDetails> so Gson can deserialize
 * it despite type erasure.
 */
package com.obdetra.android.enagagement.viewmodels

import com.obdetra.android.enagagement.models.responses.RewardResponseDetails
import com.obdetra.android.models.responses.BaseResponseNew
import com.google.gson.reflect.TypeToken

/**
 * Subclassing stores the type argument in the superclass signature, where TypeToken reads it at
 * runtime.
 */
class RewardResponseTypeToken : TypeToken<BaseResponseNew<RewardResponseDetails>>()
