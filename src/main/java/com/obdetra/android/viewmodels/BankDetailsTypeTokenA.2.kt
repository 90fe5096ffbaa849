package com.obdetra.android.viewmodels

import com.obdetra.android.models.responses.BSBankDetails
import com.obdetra.android.models.responses.BaseResponseNew
import com.google.gson.reflect.TypeToken

/**
 * Captures BaseResponseNew<BSBankDetails> so Gson can deserialize the generic response.
 */
class BankDetailsTypeTokenA : TypeToken<BaseResponseNew<BSBankDetails>>()
