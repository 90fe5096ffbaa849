/*
 * Turns each result of the other-products tile flow into the dashboard model's otherProductTiles
 * after clearing the loading flag. A non-200 status, an error result or any other variant parses
 * the constructor's JSON string into a TilesOtherProductBody instead.
 */
package com.obdetra.android.viewmodels

import network.ApiResult
import com.obdetra.android.models.responses.BaseResponseNew
import com.obdetra.android.models.responses.TilesOtherProductBody
import com.google.gson.Gson
import kotlinx.coroutines.flow.FlowCollector

class OtherProductCollector(
    private val model: DashboardViewModel,
    private val json: String
) : FlowCollector<ApiResult<BaseResponseNew<TilesOtherProductBody>>> {
    override suspend fun emit(value: ApiResult<BaseResponseNew<TilesOtherProductBody>>) {
        handleOtherProductResponse(value)
    }

    // Falls back to the given JSON whenever the call does not deliver a valid body
    private fun handleOtherProductResponse(result: ApiResult<BaseResponseNew<TilesOtherProductBody>>) {
        // This runs before the branch, so every result variant, including each fallback, ends the
        // loading state.
        model.loading.value = false
        when (result) {
            is ApiResult.SuccessResult -> {
                if (result.data?.statusCode != 200) {
                    model.otherProductTiles.value = Gson().fromJson(
                        json,
                        TilesOtherProductBody::class.java
                    )
                } else {
                    // Only this path passes the server body to the model. The body may still be
                    // null if the response wrapper carries none.
                    model.otherProductTiles.value = result.data?.body
                }
            }

            is ApiResult.ErrorResult -> {
                model.otherProductTiles.value = Gson().fromJson(
                    json,
                    TilesOtherProductBody::class.java
                )
            }

            else -> {
                model.otherProductTiles.value = Gson().fromJson(
                    json,
                    TilesOtherProductBody::class.java
                )
            }
        }
    }
}
