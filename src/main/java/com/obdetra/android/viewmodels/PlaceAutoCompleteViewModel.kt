/*
 * Fetches place-search predictions and geocoder results through the repository's external fetch
 * call and publishes them as LiveData for observers. Each request builds a query string and runs a
 * one-shot flow on the IO dispatcher. That flow turns the HTTP response, a null body or a thrown
 * exception into a single ApiResult. The result is collected back in the launching coroutine,
 * which clears the loading flag and sets the list or null. Place searches cancel their predecessor
 * through placeSearchJob, while geocoder lookups run independently, so the last one to finish sets
 * geoCoderResults.
 */
package com.obdetra.android.viewmodels

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.context.AppContextHolder
import app.util.ApiEndpoint
import app.util.AppLogger
import app.util.DataLakeLogger
import com.obdetra.android.R
import network.ApiResult
import com.obdetra.android.models.responses.GeoCoderResponse
import com.obdetra.android.models.responses.PlaceAutoCompleteResponse
import com.obdetra.android.models.responses.Prediction
import com.obdetra.android.models.responses.Result
import repository.FibeRepository
import com.obdetra.android.ui.base.FibeApplication
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import java.io.IOException
import java.lang.reflect.Type
import java.net.URLEncoder
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

/**
 * Both fetch paths share the same error shape: 909099 for a null body, the HTTP code for a non-2xx
 * reply, and 9999 for a thrown exception.
 */
class PlaceAutoCompleteViewModel(private val repository: FibeRepository, private val application: FibeApplication)
    : AndroidViewModel(application) {
    /**
     * True from the start of a place search until its result is collected; a search cancelled by a
     * newer one leaves resetting it to the newer search.
     */
    val placeLoading = MutableLiveData(false)
    val geoCoderLoading = MutableLiveData(false)
    /**
     * Null means no usable predictions, whether the request failed, the status was not "OK" or the
     * list came back empty, so observers need only a null check.
     */
    val predictions = MutableLiveData<List<Prediction>?>(null)
    val geoCoderResults = MutableLiveData<List<Result>?>(null)
    /**
     * Set at the start of each geocoder call from its argument, before the request is sent; this
     * class only writes it.
     */
    var detailsFetched = false

    /**
     * Job of the most recent place search, kept so the next call can cancel it.
     */
    private var placeSearchJob: Job? = null

    /**
     * Each call launches its own coroutine and cancels the earlier one, so with overlapping
     * searches only the latest sets predictions.
     */
    fun getPaceDetailsPlaceApi(
        searchString: String,
        apiKey: String
    ) = viewModelScope.launch {
        placeSearchJob?.cancel()
        // The old job is cancelled before being replaced; cancelling one that already finished
        // does nothing.
        placeSearchJob = coroutineContext[Job]
        placeLoading.value = true
        var params = StringBuilder()
        params.append("?")
        params.append("key=$apiKey")
        params.append("&libraries=places")
        // Only the search text is URL-encoded, so "MG Road" is sent as "MG+Road"; the API key is
        // appended as given.
        params.append("&input=${URLEncoder.encode(searchString, "UTF-8")}")
        // The radius and country filter are fixed, so every search is limited to India with
        // English results.
        params.append("&radius=50000&components=country:IN&language=en")
        // The flow body emits exactly once; flowOn moves only the request and parsing to IO, while
        // collect runs in the launching coroutine.
        flow {
            var result: ApiResult<PlaceAutoCompleteResponse>
            try {
                val response = repository.apiService.fetchExternal(
                    ApiEndpoint.GOOGLE_PLACE_API,
                    params.toString()
                )
                if (response.isSuccessful()) {
                    val body = response.body()
                    if (body != null) {
                        val listType: Type = object : TypeToken<PlaceAutoCompleteResponse>() {}.type
                        // A new lenient Gson is built per call; JSON it still cannot parse throws
                        // a non-IO exception, which the catch below turns into the 9999 "our
                        // engineers" error.
                        val data: PlaceAutoCompleteResponse = GsonBuilder().setLenient().create().fromJson(
                            body,
                            listType
                        )
                        AppLogger.logDebug(message = "data === before return $data")
                        result = ApiResult.SuccessResult(
                            response.code(),
                            data
                        )
                    } else {
                        // Response body is null
                        DataLakeLogger.logScreenError(
                            AppContextHolder.context,
                            "909099 - Received null body",
                            "",
                            ApiEndpoint.GOOGLE_PLACE_API.endPath,
                            null
                        )
                        // 909099 marks a successful status with no body; its messages come from
                        // the repository's code lookup.
                        result = ApiResult.ErrorResult(
                            909099, repository.errorMessageFor(909099),
                            null, repository.genericErrorMessageFor(909099)
                        )
                    }
                } else {
                    DataLakeLogger.logScreenError(
                        AppContextHolder.context,
                        "${response.code()} - ${repository.errorMessageFor(response.code())}",
                        "",
                        ApiEndpoint.GOOGLE_PLACE_API.endPath,
                        null
                    )
                    // The HTTP status is passed through as the error code, so a 404 reply becomes
                    // ErrorResult(404, …).
                    result = ApiResult.ErrorResult(
                        response.code(),
                        repository.errorMessageFor(response.code()),
                        null,
                        repository.genericErrorMessageFor(response.code())
                    )
                }
            } catch (e: Exception) {
                // A search cancelled by a newer one is not an error to log or show.
                if (e is CancellationException) throw e
                e.printStackTrace()
                if (!ApiEndpoint.GOOGLE_PLACE_API.endPath.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath)
                    || !ApiEndpoint.GOOGLE_PLACE_API.endPath.contains(ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath)
                ) {
                    DataLakeLogger.logException(AppContextHolder.context, e)
                }
                AppLogger.logDebug(message = "inside exception")
                // IOExceptions, such as timeouts or no connection, get the network message; every
                // other exception gets the generic one, and both use code 9999.
                result = when (e) {
                    is IOException -> ApiResult.ErrorResult(
                        9999,
                        AppContextHolder.context.getString(R.string.network_default_err),
                        null,
                        AppContextHolder.context.getString(R.string.looks_like_prb)
                    )
                    else -> ApiResult.ErrorResult(
                        9999,
                        AppContextHolder.context.getString(R.string.our_engineers_look_err),
                        null,
                        AppContextHolder.context.getString(R.string.looks_like_prb)
                    )
                }
            }
            emit(result)
        }.flowOn(Dispatchers.IO)
            .collect {
                // Cleared before the result is inspected, so every outcome ends the loading state.
                placeLoading.value = false
                when (it) {
                    is ApiResult.SuccessResult -> {
                        // The API can answer 2xx with a non-OK status in the body, so success at
                        // the HTTP level is not enough; a match also smart-casts data to non-null
                        // below.
                        if (it.data?.status == "OK") {
                            // An empty list is stored as null, matching the failure cases.
                            if (it.data.predictions.isNotEmpty()) {
                                predictions.value = it.data.predictions
                            } else {
                                predictions.value = null
                            }
                        } else {
                            predictions.value = null
                            // The status and the API's error_message are logged under a fixed tag
                            // rather than the endpoint path.
                            DataLakeLogger.logScreenError(
                                AppContextHolder.context,
                                "${it.data?.status} - ${it.data?.error_message}",
                                "",
                                "GOOGLE_PLACE_API",
                                null
                            )
                        }
                    }
                    is ApiResult.ErrorResult -> {
                        // Failures were already logged inside the flow, so here only the list is
                        // cleared.
                        predictions.value = null
                    }
                }
            }
    }

    /**
     * Unlike the place search, nothing cancels an earlier lookup, so when calls overlap the last
     * response to arrive decides geoCoderResults.
     */
    fun getPaceDetailsFromGeoCoder(
        detailsFetched: Boolean,
        placeId: String = "",
        apiKey: String,
        latlng: String = ""
    ) = viewModelScope.launch {
        geoCoderLoading.value = true
        // Qualified because the parameter of the same name shadows the property.
        this@PlaceAutoCompleteViewModel.detailsFetched = detailsFetched
        var params = StringBuilder()
        params.append("?")
        params.append("key=$apiKey")
        // placeId and latlng are appended unencoded and independently, so both can be sent
        // together, and with both left empty only the key is sent.
        if (placeId.isNotEmpty()) {
            params.append("&place_id=$placeId")
        }
        if (latlng.isNotEmpty()) {
            params.append("&latlng=$latlng")
        }
        flow {
            var result: ApiResult<GeoCoderResponse>
            try {
                val response = repository.apiService.fetchExternal(
                    ApiEndpoint.GOOGLE_GEOCODER_API,
                    params.toString()
                )
                // Same response handling as the place search, producing
                // ApiResult<GeoCoderResponse>.
                if (response.isSuccessful()) {
                    val body = response.body()
                    if (body != null) {
                        val listType: Type = object : TypeToken<GeoCoderResponse>() {}.type
                        val data: GeoCoderResponse = GsonBuilder().setLenient().create().fromJson(
                            body,
                            listType
                        )
                        AppLogger.logDebug(message = "data === before return $data")
                        result = ApiResult.SuccessResult(
                            response.code(),
                            data
                        )
                    } else {
                        // Response body is null
                        DataLakeLogger.logScreenError(
                            AppContextHolder.context,
                            "909099 - Received null body",
                            "",
                            ApiEndpoint.GOOGLE_GEOCODER_API.endPath,
                            null
                        )
                        result = ApiResult.ErrorResult(
                            909099, repository.errorMessageFor(909099),
                            null, repository.genericErrorMessageFor(909099)
                        )
                    }
                } else {
                    DataLakeLogger.logScreenError(
                        AppContextHolder.context,
                        "${response.code()} - ${repository.errorMessageFor(response.code())}",
                        "",
                        ApiEndpoint.GOOGLE_GEOCODER_API.endPath,
                        null
                    )
                    result = ApiResult.ErrorResult(
                        response.code(),
                        repository.errorMessageFor(response.code()),
                        null,
                        repository.genericErrorMessageFor(response.code())
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
                if (!ApiEndpoint.GOOGLE_GEOCODER_API.endPath.contains(ApiEndpoint.SEND_DATA_LAKE_LOGIN.endPath)
                    || !ApiEndpoint.GOOGLE_GEOCODER_API.endPath.contains(ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN.endPath)
                ) {
                    DataLakeLogger.logException(AppContextHolder.context, e)
                }
                AppLogger.logDebug(message = "inside exception")
                result = when (e) {
                    is IOException -> ApiResult.ErrorResult(
                        9999,
                        AppContextHolder.context.getString(R.string.network_default_err),
                        null,
                        AppContextHolder.context.getString(R.string.looks_like_prb)
                    )
                    else -> ApiResult.ErrorResult(
                        9999,
                        AppContextHolder.context.getString(R.string.our_engineers_look_err),
                        null,
                        AppContextHolder.context.getString(R.string.looks_like_prb)
                    )
                }
            }
            emit(result)
        }.flowOn(Dispatchers.IO)
            .collect {
                geoCoderLoading.value = false
                when (it) {
                    is ApiResult.SuccessResult -> {
                        // Same rule as predictions: only an "OK" status with a non-empty results
                        // list sets a value, and anything else leaves null.
                        if (it.data?.status == "OK") {
                            if (it.data.results.isNotEmpty()) {
                                geoCoderResults.value = it.data.results
                            } else {
                                geoCoderResults.value = null
                            }
                        } else {
                            geoCoderResults.value = null
                            // Logged under a fixed tag, as in the place search.
                            DataLakeLogger.logScreenError(
                                AppContextHolder.context,
                                "${it.data?.status} - ${it.data?.error_message}",
                                "",
                                "GOOGLE_GEOCODER_API",
                                null
                            )
                        }
                    }
                    is ApiResult.ErrorResult -> {
                        geoCoderResults.value = null
                    }
                }
            }
    }

    /** The search dialog's names for the place search and the place lookup. */
    fun fetchPlacePredictions(searchString: String, apiKey: String) = getPaceDetailsPlaceApi(searchString, apiKey)

    /**
     * latlng keeps its empty default, so this entry point always looks a place up by its id.
     */
    fun fetchPlaceDetails(detailsFetched: Boolean, placeId: String, apiKey: String) =
        getPaceDetailsFromGeoCoder(detailsFetched, placeId, apiKey)
}
