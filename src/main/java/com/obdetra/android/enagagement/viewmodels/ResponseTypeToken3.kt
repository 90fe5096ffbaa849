/*
 * Gson TypeToken subclass that keeps BaseResponseNew<RewardResponseDetails> readable at runtime
 * for deserialization.
 */
package com.obdetra.android.enagagement.viewmodels

import com.obdetra.android.enagagement.models.responses.RewardResponseDetails
import com.obdetra.android.models.responses.BaseResponseNew
import com.google.gson.reflect.TypeToken

class ResponseTypeToken3 : TypeToken<BaseResponseNew<RewardResponseDetails>>() {}
