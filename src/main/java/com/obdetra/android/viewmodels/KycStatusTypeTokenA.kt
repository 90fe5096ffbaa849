/*
 * Gson type token that captures BaseResponseNew<KycMainResponse>, so the generic argument survives
 * erasure at runtime.
 */
package com.obdetra.android.viewmodels

import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.KycMainResponse
import com.google.gson.reflect.TypeToken

class  KycStatusTypeTokenA: TypeToken<BaseResponseNew<KycMainResponse>>()
