/*
 * Captures the same BaseResponseNew<ApplicationProcessQueAns> type as a Gson TypeToken, for
 * reading the full parameterized type.
 */
package com.obdetra.android.viewmodels

import com.obdetra.android.models.responses.ApplicationProcessQueAns
import com.obdetra.android.models.responses.BaseResponseNew
import com.google.gson.reflect.TypeToken

internal class ApplicationQuestionTypeB: TypeToken<BaseResponseNew<ApplicationProcessQueAns>>()
