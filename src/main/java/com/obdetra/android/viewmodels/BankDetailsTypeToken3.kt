/*
 * Captures BaseResponseNew<BSBankDetails> as a runtime Type, so Gson keeps the generic argument
 * despite erasure.
 */
package com.obdetra.android.viewmodels

import com.obdetra.android.models.responses.BSBankDetails
import com.obdetra.android.models.responses.BaseResponseNew
import com.google.gson.reflect.TypeToken

class BankDetailsTypeToken3: TypeToken<BaseResponseNew<BSBankDetails>>()
