/*
 * Gson type token for BaseResponseNew<KycMainResponse>, which keeps the KycMainResponse body type
 * available through reflection.
 */
package com.obdetra.android.viewmodels

import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.KycMainResponse
import com.google.gson.reflect.TypeToken

class KycStatusTypeTokenD: TypeToken<BaseResponseNew<KycMainResponse>>()
