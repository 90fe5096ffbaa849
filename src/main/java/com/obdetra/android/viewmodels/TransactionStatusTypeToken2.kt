/*
 * Holds the generic type BaseResponseNew<CheckoutTransactionStatusResponse> as a Gson type token,
 * keeping its type argument.
 */
package com.obdetra.android.viewmodels

import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.CheckoutTransactionStatusResponse
import com.google.gson.reflect.TypeToken

class TransactionStatusTypeToken2 : TypeToken<BaseResponseNew<CheckoutTransactionStatusResponse>>()
