/*
 * Captures BaseResponseNew<JSONObject> as a runtime type that Gson reads from this subclass.
 */
package com.obdetra.android.viewmodels

import com.obdetra.android.models.responses.BaseResponseNew
import com.google.gson.reflect.TypeToken
import org.json.JSONObject

class FiboActionTypeD : TypeToken<BaseResponseNew<JSONObject>>()
