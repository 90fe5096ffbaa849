/*
 * Holds the complete generic type of the dynamic-tiles response for reflective deserialization by
 * Gson.
 */
package com.obdetra.android.viewmodels

import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.TilesDynamicBody
import com.google.gson.reflect.TypeToken

class TilesDynamicTypeTokenD : TypeToken<BaseResponseNew<TilesDynamicBody>>()
