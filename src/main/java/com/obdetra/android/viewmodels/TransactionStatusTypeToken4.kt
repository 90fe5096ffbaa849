/*
 * Subclassing TypeToken records BaseResponseNew<CheckoutTransactionStatusResponse> with its type
 * argument for Gson parsing.
 */
package com.obdetra.android.viewmodels

import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.CheckoutTransactionStatusResponse
import com.google.gson.reflect.TypeToken

class TransactionStatusTypeToken4 : TypeToken<BaseResponseNew<CheckoutTransactionStatusResponse>>()
