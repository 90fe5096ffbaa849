package com.obdetra.android.viewmodels

import com.obdetra.android.models.responses.BSBankDetails
import com.obdetra.android.models.responses.BaseResponseNew
import com.google.gson.reflect.TypeToken

/**
 * Gson type token for BaseResponseNew<BSBankDetails>, same type as BankDetailsTypeTokenA.
 */
class BankDetailsTypeTokenC : TypeToken<BaseResponseNew<BSBankDetails>>()
