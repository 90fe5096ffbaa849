/*
 * Gson TypeToken subclass holding the parameterized type BaseResponseNew<NachStatusBody> that
 * erasure would otherwise drop.
 */
package com.obdetra.android.viewmodels

import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.NachStatusBody
import com.google.gson.reflect.TypeToken

class NachStatusTypeToken4 : TypeToken<BaseResponseNew<NachStatusBody>>()
