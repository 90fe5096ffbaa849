/*
 * Subclasses Gson's TypeToken so BaseResponseNew<InternalOcrBody> keeps its generic argument at
 * runtime despite erasure.
 */
package com.obdetra.android.viewmodels

import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.InternalOcrBody
import com.google.gson.reflect.TypeToken

class InternalOcrTypeToken1 : TypeToken<BaseResponseNew<InternalOcrBody>>()
