/*
 * Captures BaseResponseNew<InternalOcrBody> as a Gson TypeToken subclass so its generic argument
 * survives erasure.
 */
package com.obdetra.android.viewmodels

import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.InternalOcrBody
import com.google.gson.reflect.TypeToken

class InternalOcrTypeToken2 : TypeToken<BaseResponseNew<InternalOcrBody>>()
