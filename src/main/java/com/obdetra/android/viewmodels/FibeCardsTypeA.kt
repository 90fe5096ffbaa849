/*
 * Captures BaseResponseNew<FibeCardsBody> as a runtime type that Gson reads from this subclass.
 */
package com.obdetra.android.viewmodels

import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.FibeCardsBody
import com.google.gson.reflect.TypeToken

class FibeCardsTypeA : TypeToken<BaseResponseNew<FibeCardsBody>>()
