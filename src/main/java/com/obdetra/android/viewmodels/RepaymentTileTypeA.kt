/*
 * Captures BaseResponseNew<RepaymentTileBody> as a runtime type that Gson reads from this
 * subclass.
 */
package com.obdetra.android.viewmodels

import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.RepaymentTileBody
import com.google.gson.reflect.TypeToken

class RepaymentTileTypeA : TypeToken<BaseResponseNew<RepaymentTileBody>>()
