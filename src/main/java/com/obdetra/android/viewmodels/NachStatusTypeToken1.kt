/*
 * Gson TypeToken subclass keeping BaseResponseNew<NachStatusBody> generic type information
 * available at runtime.
 */
package com.obdetra.android.viewmodels

import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.NachStatusBody
import com.google.gson.reflect.TypeToken

class NachStatusTypeToken1 : TypeToken<BaseResponseNew<NachStatusBody>>()
