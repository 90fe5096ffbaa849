/*
 * Gson TypeToken subclass recording BaseResponseNew<JSONObject> as a reified type for Gson.
 */
package com.obdetra.android.viewmodels

import com.obdetra.android.models.responses.BaseResponseNew
import com.google.gson.reflect.TypeToken
import org.json.JSONObject

class JsonTypeTokenC :
    TypeToken<BaseResponseNew<JSONObject>>()
