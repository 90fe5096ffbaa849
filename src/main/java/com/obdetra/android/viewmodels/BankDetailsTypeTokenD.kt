package com.obdetra.android.viewmodels

import com.obdetra.android.models.responses.BSBankDetails
import com.obdetra.android.models.responses.BaseResponseNew
import com.google.gson.reflect.TypeToken

/**
 * Another Gson token for BaseResponseNew<BSBankDetails>; the subclass keeps the argument.
 * Retains the parameterized bank details response type despite erasure.
 */
class BankDetailsTypeTokenD : TypeToken<BaseResponseNew<BSBankDetails>>()
