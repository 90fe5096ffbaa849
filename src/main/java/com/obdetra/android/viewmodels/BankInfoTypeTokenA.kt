/*
 * Gson token that keeps BaseResponseNew<BSBankDetails>'s type argument at runtime despite erasure.
 */
package com.obdetra.android.viewmodels

import com.obdetra.android.models.responses.BSBankDetails
import com.obdetra.android.models.responses.BaseResponseNew
import com.google.gson.reflect.TypeToken

class BankInfoTypeTokenA : TypeToken<BaseResponseNew<BSBankDetails>>()
