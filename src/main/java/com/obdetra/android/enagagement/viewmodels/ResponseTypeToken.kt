/*
 * Captures the generic type BaseResponseNew<RewardResponseDetails> so Gson can deserialize it
 * despite JVM type erasure.
 */
package com.obdetra.android.enagagement.viewmodels

import com.obdetra.android.enagagement.models.responses.RewardResponseDetails
import com.obdetra.android.models.responses.BaseResponseNew
import com.google.gson.reflect.TypeToken

class ResponseTypeToken : TypeToken<BaseResponseNew<RewardResponseDetails>>() {}
