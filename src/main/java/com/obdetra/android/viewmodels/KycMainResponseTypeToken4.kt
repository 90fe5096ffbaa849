/*
 * Gson TypeToken subclass holding BaseResponseNew<KycMainResponse> with its type argument intact
 * at runtime for deserialization.
 */
package com.obdetra.android.viewmodels

import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.KycMainResponse
import com.google.gson.reflect.TypeToken

class KycMainResponseTypeToken4 : TypeToken<BaseResponseNew<KycMainResponse>>()
