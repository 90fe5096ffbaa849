/*
 * Subclassing TypeToken records BaseResponseNew<PennyDropResponse> with its type argument, which
 * plain class literals lose.
 */
package com.obdetra.android.viewmodels

import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.PennyDropResponse
import com.google.gson.reflect.TypeToken

class PennyDropTypeToken3 : TypeToken<BaseResponseNew<PennyDropResponse>>()
