/*
 * Captures BaseResponseNew<FiboResponseBody> as a runtime type that Gson reads from this subclass.
 */
package com.obdetra.android.viewmodels

import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.FiboResponseBody
import com.google.gson.reflect.TypeToken

class FiboResponseTypeA : TypeToken<BaseResponseNew<FiboResponseBody>>()
