/*
 * Gson TypeToken subclass holding BaseResponseNew<ApplicationProcessQueAns> so that Gson can
 * resolve the body type.
 */
package com.obdetra.android.viewmodels

import com.obdetra.android.models.responses.ApplicationProcessQueAns
import com.obdetra.android.models.responses.BaseResponseNew
import com.google.gson.reflect.TypeToken

class QueAnsTypeTokenD :
    TypeToken<BaseResponseNew<ApplicationProcessQueAns>>()
