/*
 * Captures the nullable ACPResponseMain type so Gson can parse decrypted payloads into it.
 */
package com.obdetra.android.credit_card.viewmodels

import com.obdetra.android.credit_card.models.responses.ACPResponseMain
import com.google.gson.reflect.TypeToken

class ACPResponseTypeToken :TypeToken<ACPResponseMain?>()
