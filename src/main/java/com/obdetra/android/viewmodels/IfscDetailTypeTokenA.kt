/*
 * Gson type token that keeps the full generic type IFSCDetailResponse for deserialization.
 */
package com.obdetra.android.viewmodels

import com.obdetra.android.models.responses.IFSCDetailResponse
import com.google.gson.reflect.TypeToken

class IfscDetailTypeTokenA : TypeToken<IFSCDetailResponse>()
