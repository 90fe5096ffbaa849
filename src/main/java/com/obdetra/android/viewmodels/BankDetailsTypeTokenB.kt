package com.obdetra.android.viewmodels

import com.obdetra.android.models.responses.BSBankDetails
import com.obdetra.android.models.responses.BaseResponseNew
import com.google.gson.reflect.TypeToken

/**
 * Captures the same BaseResponseNew<BSBankDetails> type as BankDetailsTypeTokenA for Gson.
 * TypeToken subclass preserving the bank details envelope's generic arguments.
 */
class BankDetailsTypeTokenB : TypeToken<BaseResponseNew<BSBankDetails>>()
