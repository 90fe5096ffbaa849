/*
 * Pairs an action with a String-to-Boolean permission map; both are nullable but have no defaults,
 * so callers must pass them.
 */
package com.obdetra.android.models.requests

import java.util.HashMap

data class PermissionActivityModel(
    val action: String?,
    val permission: HashMap<String, Boolean>?
)
