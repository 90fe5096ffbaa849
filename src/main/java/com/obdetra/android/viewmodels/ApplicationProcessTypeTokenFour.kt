/*
 * Subclasses Gson's TypeToken so that BaseResponseNew<ApplicationProcessQueAns> keeps its type
 * arguments at runtime.
 */
package com.obdetra.android.viewmodels

import com.obdetra.android.models.responses.ApplicationProcessQueAns
import com.obdetra.android.models.responses.BaseResponseNew
import com.google.gson.reflect.TypeToken

class ApplicationProcessTypeTokenFour: TypeToken<BaseResponseNew<ApplicationProcessQueAns>>()
