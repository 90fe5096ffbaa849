/*
 * Gson type token that holds the complete BaseResponseNew<KycMainResponse> type, so
 * deserialization gets the generic body class.
 */
package com.obdetra.android.viewmodels

import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.KycMainResponse
import com.google.gson.reflect.TypeToken

class  KycStatusTypeTokenC: TypeToken<BaseResponseNew<KycMainResponse>>()
