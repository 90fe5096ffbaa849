/*
 * Gson type token for BaseResponseNew<CheckoutTransactionStatusResponse>, keeping the type
 * argument that erasure would drop.
 */
package com.obdetra.android.viewmodels

import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.CheckoutTransactionStatusResponse
import com.google.gson.reflect.TypeToken

class TransactionStatusTypeToken3 : TypeToken<BaseResponseNew<CheckoutTransactionStatusResponse>>()
