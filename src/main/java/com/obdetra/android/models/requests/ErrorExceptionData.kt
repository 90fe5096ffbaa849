/*
 * Request wrapping a single required DataLakeDataRequest under the errorExceptionData property.
 */
package com.obdetra.android.models.requests

data class ErrorExceptionData(
    val errorExceptionData: DataLakeDataRequest
) : BaseDataRequest()
