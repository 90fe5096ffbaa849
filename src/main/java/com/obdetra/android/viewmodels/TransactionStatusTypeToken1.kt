/*
 * Captures the full generic type BaseResponseNew<CheckoutTransactionStatusResponse> so Gson can
 * parse it with its type argument.
 */
package com.obdetra.android.viewmodels

import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.CheckoutTransactionStatusResponse
import com.google.gson.reflect.TypeToken

class TransactionStatusTypeToken1 : TypeToken<BaseResponseNew<CheckoutTransactionStatusResponse>>()
