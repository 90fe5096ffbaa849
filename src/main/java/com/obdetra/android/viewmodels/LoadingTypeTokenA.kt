/*
 * Gson type token holding BaseResponseNew<JSONObject> so its argument survives erasure.
 */
package com.obdetra.android.viewmodels

import com.obdetra.android.models.responses.BaseResponseNew
import com.google.gson.reflect.TypeToken
import org.json.JSONObject

class LoadingTypeTokenA : TypeToken<BaseResponseNew<JSONObject>>()
