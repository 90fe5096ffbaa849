package com.obdetra.android.viewmodels

import com.obdetra.android.models.responses.BSBankDetails
import com.obdetra.android.models.responses.BaseResponseNew
import com.google.gson.reflect.TypeToken

/**
 * Gson type token capturing BaseResponseNew<BSBankDetails> so the argument survives erasure.
 * Captures BaseResponseNew<BSBankDetails> so Gson can deserialize the generic response.
 */
class BankDetailsTypeTokenA : TypeToken<BaseResponseNew<BSBankDetails>>()
