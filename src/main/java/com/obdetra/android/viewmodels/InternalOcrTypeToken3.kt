/*
 * Gson TypeToken subclass that holds the full generic type BaseResponseNew<InternalOcrBody> for
 * deserialization at runtime.
 */
package com.obdetra.android.viewmodels

import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.InternalOcrBody
import com.google.gson.reflect.TypeToken

class InternalOcrTypeToken3 : TypeToken<BaseResponseNew<InternalOcrBody>>()
