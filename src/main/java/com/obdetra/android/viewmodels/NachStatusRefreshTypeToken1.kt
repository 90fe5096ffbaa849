/*
 * Subclasses Gson's TypeToken so BaseResponseNew<NachStatusBody> keeps its generic argument at
 * runtime despite erasure.
 */
package com.obdetra.android.viewmodels

import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.NachStatusBody
import com.google.gson.reflect.TypeToken

class NachStatusRefreshTypeToken1 : TypeToken<BaseResponseNew<NachStatusBody>>()
