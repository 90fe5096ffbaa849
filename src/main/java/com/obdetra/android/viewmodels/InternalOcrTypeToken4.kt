/*
 * Anonymous-style Gson TypeToken subclass preserving the parameterized type
 * BaseResponseNew<InternalOcrBody> past erasure at runtime.
 */
package com.obdetra.android.viewmodels

import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.InternalOcrBody
import com.google.gson.reflect.TypeToken

class InternalOcrTypeToken4 : TypeToken<BaseResponseNew<InternalOcrBody>>()
