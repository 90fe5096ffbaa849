/*
 * Captures the nullable convert-to-instalment response type so Gson can deserialize it at runtime.
 */
package com.obdetra.android.credit_card.viewmodels

import com.obdetra.android.credit_card.models.responses.ConvertTxnToInstalmentResponseMain
import com.google.gson.reflect.TypeToken

class ConvertTxnResponseTypeToken :
    TypeToken<ConvertTxnToInstalmentResponseMain?>()
