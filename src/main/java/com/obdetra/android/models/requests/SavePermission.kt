/*
 * Wraps one required, non-null permission activity model in a request.
 */
package com.obdetra.android.models.requests

data class SavePermission(
    val permissionActivity: PermissionActivityModel
) : BaseDataRequest()
