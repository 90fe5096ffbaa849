/*
 * Subclassing TypeToken lets Gson read BaseResponseNew<VerifyTxnResponse> from the generic
 * superclass.
 */
package com.obdetra.android.viewmodels

import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.VerifyTxnResponse
import com.google.gson.reflect.TypeToken

class VerifyTxnTypeTokenD : TypeToken<BaseResponseNew<VerifyTxnResponse>>()
