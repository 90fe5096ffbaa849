/*
 * Subclassing TypeToken keeps BaseResponseNew<ApplicationProcessQueAns> available at runtime, so
 * Gson can deserialize that generic response type.
 */
package com.obdetra.android.viewmodels

import com.obdetra.android.models.responses.ApplicationProcessQueAns
import com.obdetra.android.models.responses.BaseResponseNew
import com.google.gson.reflect.TypeToken

class ApplicationProcessQuestionsTypeToken1 : TypeToken<BaseResponseNew<ApplicationProcessQueAns>>()
