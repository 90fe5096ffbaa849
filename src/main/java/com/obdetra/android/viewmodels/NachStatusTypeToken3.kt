/*
 * Subclassing TypeToken records BaseResponseNew<NachStatusBody> with its type argument for Gson at
 * runtime.
 */
package com.obdetra.android.viewmodels

import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.NachStatusBody
import com.google.gson.reflect.TypeToken

class NachStatusTypeToken3 : TypeToken<BaseResponseNew<NachStatusBody>>()
