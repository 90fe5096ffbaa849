/*
 * An anonymous-free TypeToken subclass that holds BaseResponseNew<ApplicationProcessQueAns> with
 * its generic arguments readable at runtime.
 */
package com.obdetra.android.viewmodels

import com.obdetra.android.models.responses.ApplicationProcessQueAns
import com.obdetra.android.models.responses.BaseResponseNew
import com.google.gson.reflect.TypeToken

class ApplicationProcessTypeTokenOne: TypeToken<BaseResponseNew<ApplicationProcessQueAns>>()
