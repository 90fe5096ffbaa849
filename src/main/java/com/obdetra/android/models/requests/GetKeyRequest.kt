/*
 * Unless a value is passed in, each new instance Base64-decodes whatever CommonUtility().getHK()
 * returns.
 */
package com.obdetra.android.models.requests

import com.obdetra.android.utilities.CommonUtility

data class GetKeyRequest(val value : String = CommonUtility().decodeBase64(CommonUtility().getHK())) : BaseDataRequest()
