/*
 * Gson type token holding BaseResponseNew<VerifyTxnResponse>, so its generic argument survives
 * runtime erasure.
 */
package com.obdetra.android.viewmodels

import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.VerifyTxnResponse
import com.google.gson.reflect.TypeToken

class VerifyTxnTypeTokenA : TypeToken<BaseResponseNew<VerifyTxnResponse>>()
