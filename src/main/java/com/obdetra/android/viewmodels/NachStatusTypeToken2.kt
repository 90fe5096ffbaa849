/*
 * Captures BaseResponseNew<NachStatusBody> in a TypeToken so Gson sees the generic argument
 * despite erasure.
 */
package com.obdetra.android.viewmodels

import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.NachStatusBody
import com.google.gson.reflect.TypeToken

class NachStatusTypeToken2 : TypeToken<BaseResponseNew<NachStatusBody>>()
