/*
 * Subclassing TypeToken lets Gson see BaseResponseNew<JSONObject> at runtime.
 */
package com.obdetra.android.viewmodels

import com.obdetra.android.models.responses.BaseResponseNew
import com.google.gson.reflect.TypeToken
import org.json.JSONObject

class LoadingTypeTokenD : TypeToken<BaseResponseNew<JSONObject>>()
