/*
 * Sends a string-to-string map as botRequest on the base request.
 */
package com.obdetra.android.models.requests

import java.util.HashMap

data class VoiceBotSubmitRequest(val botRequest: HashMap<String, String>)  : BaseDataRequest()
