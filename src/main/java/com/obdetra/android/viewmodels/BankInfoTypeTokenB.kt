/*
 * Gson type token keeping BaseResponseNew<BSBankDetails> intact through generic erasure at
 * runtime.
 */
package com.obdetra.android.viewmodels

import com.obdetra.android.models.responses.BSBankDetails
import com.obdetra.android.models.responses.BaseResponseNew
import com.google.gson.reflect.TypeToken

class BankInfoTypeTokenB : TypeToken<BaseResponseNew<BSBankDetails>>()
