package com.obdetra.android.viewmodels

import com.obdetra.android.models.responses.BSBankDetails
import com.obdetra.android.models.responses.BaseResponseNew
import com.google.gson.reflect.TypeToken

/**
 * Gson type token for BaseResponseNew<BSBankDetails>, same type as BankDetailsTypeTokenA.
 * Gson reads BaseResponseNew<BSBankDetails> from this class's generic superclass.
 */
class BankDetailsTypeTokenC : TypeToken<BaseResponseNew<BSBankDetails>>()
