/*
 * A Gson TypeToken whose captured type is IFSCDetailResponse, with no wrapper.
 */
package com.obdetra.android.viewmodels

import com.obdetra.android.models.responses.IFSCDetailResponse
import com.google.gson.reflect.TypeToken

class IfscDetailTypeToken3: TypeToken<IFSCDetailResponse>()
