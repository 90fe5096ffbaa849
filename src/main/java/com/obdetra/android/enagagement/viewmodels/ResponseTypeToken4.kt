/*
 * Holds BaseResponseNew<RewardResponseDetails> as a runtime Type, as Gson needs for generic
 * response parsing.
 */
package com.obdetra.android.enagagement.viewmodels

import com.obdetra.android.enagagement.models.responses.RewardResponseDetails
import com.obdetra.android.models.responses.BaseResponseNew
import com.google.gson.reflect.TypeToken

class ResponseTypeToken4 : TypeToken<BaseResponseNew<RewardResponseDetails>>() {}
