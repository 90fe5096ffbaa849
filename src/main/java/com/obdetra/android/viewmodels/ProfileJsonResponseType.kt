/*
 * Gives Gson the generic runtime type BaseResponseNew<JSONObject>, which type erasure would
 * otherwise lose.
 */
package com.obdetra.android.viewmodels

import com.obdetra.android.models.responses.BaseResponseNew
import com.google.gson.reflect.TypeToken
import org.json.JSONObject

class ProfileJsonResponseType : TypeToken<BaseResponseNew<JSONObject>?>(){
}
