/*
 * Upload request model whose fields are all nullable and default to null, so callers fill only the
 * fields a given upload needs.
 */
package com.obdetra.android.models.requests

import com.obdetra.android.models.responses.AddressDetail
import com.obdetra.android.models.responses.BankDetail
import com.obdetra.android.models.responses.SuspendAndHoldData
import java.util.ArrayList

data class DocUploadRequest(
    var proofId: Int? = null,
    var requestType: String? = null,
    var filePath: ArrayList<String>? = null,
    var bankStatement: BankStatementObject? = null,
    var password: String? = null,
    var idNumber: String? = null,
    var expDate: String? = null,
    var journeyType: String? = null,
    var address: AddressDetail? = null,
    var bankDetails: BankDetail? = null,
    var suspendAndHoldData: SuspendAndHoldData? = null,
    var faceSide: String? = null
) : BaseDataRequest()
