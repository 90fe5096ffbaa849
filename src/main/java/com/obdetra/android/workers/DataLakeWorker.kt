/*
 * Uploads one telemetry record per run of a WorkManager job, chosen by the integer "type" in the
 * worker's input data: 1 sends two device-identifier records, 2 an event, 3 an exception, 4 an API
 * error and 5 a crash. doWork starts a plain thread that runs buildInformationAndUpload, which
 * launches a coroutine on the IO dispatcher. That coroutine builds a DataLakeDataRequest, wraps it
 * in ErrorExceptionData inside a BaseRequest and passes it to ApiRepository.callApi. For types 2
 * to 5, the "cid" preference fills the customer id, with "0" used when it is null or empty, and
 * that id picks the with-login or without-login endpoint.
 */
package com.obdetra.android.workers

import android.content.Context
import android.telephony.TelephonyManager

import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters

import app.di.PrefManager
import app.util.ApiEndpoint
import app.util.DeviceInfo

import com.obdetra.android.models.requests.BaseRequest
import com.obdetra.android.models.requests.DataLakeDataRequest
import com.obdetra.android.models.requests.ErrorExceptionData

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import repository.ApiRepository

class DataLakeWorker(val context: Context, workerParams: WorkerParameters, private val repository: ApiRepository) :
	CoroutineWorker(context, workerParams) {

	/**
	 * Kept so the later thread and coroutines can read the input keys "type", "name",
	 * "eventValue", "scName" and "path".
	 */
	val workerParams: WorkerParameters

	init {
		this.workerParams = workerParams
	}

	companion object {}

	/**
	 * Returns success as soon as the thread has started, so the uploads finish later and their
	 * outcome does not reach WorkManager; the catch covers only creating and starting the thread.
	 */
	override suspend fun doWork(): ListenableWorker.Result {
		try {
			Thread {
				buildInformationAndUpload()
			}.start()
		} catch (e: Exception) {
			e.printStackTrace()
			return ListenableWorker.Result.failure();
		}

		return ListenableWorker.Result.success();
	}

	/**
	 * Builds a "device_info" record for the type-1 branch, passing "cid" as stored with no "0"
	 * substitution; type and value become eventName and eventValue, for example ("ANDROID_ID", the
	 * Android id).
	 */
	private fun buildRequest(type: String, value: String?): DataLakeDataRequest {
		val request = DataLakeDataRequest(PrefManager.getString("cid"), "device_info")
		val tManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
		request.screenName = workerParams.inputData.getString("name")
		val ip: String? = DeviceInfo.getIpAddress(true)
		request.ip = ip
		// Roaming, operator name and SIM operator code are set only when DeviceInfo reports the
		// SIM ready; otherwise they keep the request's defaults.
		if (DeviceInfo.isSimReady(context)) {
			request.roaming = tManager.isNetworkRoaming
			request.nwOprName = tManager.networkOperatorName
			request.operatorCode = tManager.simOperator
		}
		request.networkConType = DeviceInfo.getNetworkType(context)
		// The processor count is sent as text, so 8 cores become "8".
		request.noOfProcessor = Runtime.getRuntime().availableProcessors().toString()
		request.advertisingId = DeviceInfo.getAdvertisingId(context)
		request.eventName = type
		request.eventValue = value
		return request
	}

	private fun buildInformationAndUpload() {
		try {
			// A missing key reads as 0, and 0 or any other unmatched value matches no branch, so
			// nothing is sent.
			when (workerParams.inputData.getInt("type", 0)) {
				// device identifiers
				1 -> {
					// Both records go to the login endpoint whatever "cid" holds, and they are
					// sent in order within one coroutine: ANDROID_ID first, then the DRM device id
					// under "UUID".
					GlobalScope.launch(Dispatchers.IO) {
						val request = BaseRequest()
						request.data = ErrorExceptionData(
							buildRequest(
								"ANDROID_ID", DeviceInfo.getAndroidId(context)
							)
						)
						repository.callApi<Any>(ApiEndpoint.SEND_DATA_LAKE_LOGIN, request)
						val requestWithUB = BaseRequest()
						requestWithUB.data = ErrorExceptionData(
							buildRequest(
								"UUID", DeviceInfo.drmDeviceId
							)
						)
						repository.callApi<Any>(ApiEndpoint.SEND_DATA_LAKE_LOGIN, requestWithUB)
					}
				}

				// exception
				3 -> {
					GlobalScope.launch(Dispatchers.IO) {
						val request = BaseRequest()
						val customerId = PrefManager.getString("cid")
						var modelErrorException: DataLakeDataRequest? = null;
						if (customerId.isNullOrEmpty()) {
							// Inside this branch the type read again is always 3, so this check
							// picks "exception"; the same block under type 5 picks "crash".
							modelErrorException = if (workerParams.inputData.getInt("type", 0) == 5) {
								DataLakeDataRequest("0", "crash")
							} else {
								DataLakeDataRequest("0", "exception")
							}
						} else {
							modelErrorException = if (workerParams.inputData.getInt("type", 0) == 5) {
								DataLakeDataRequest(customerId, "crash")
							} else {
								DataLakeDataRequest(customerId, "exception")
							}
						}
						// Here input "name" carries the error message and "eventValue" becomes the
						// eventName, unlike the event branch, where "name" is the event name.
						modelErrorException!!.errorMessage = workerParams.inputData.getString("name")
						modelErrorException.eventName = workerParams.inputData.getString("eventValue")
						request.data = ErrorExceptionData(modelErrorException)
						// An empty id, or the "0" placeholder set above, goes to the without-login endpoint.
						if (modelErrorException.customerId.isNullOrEmpty() || modelErrorException.customerId == "0") {
							repository.callApi<Any>(ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN, request)
						} else {
							repository.callApi<Any>(ApiEndpoint.SEND_DATA_LAKE_LOGIN, request)
						}
					}
				}
				// crash
				5 -> {
					// This branch matches the exception branch except that the type check yields
					// "crash"; with no "cid", for example, the record is ("0", "crash") and goes
					// to the without-login endpoint.
					GlobalScope.launch(Dispatchers.IO) {
						val request = BaseRequest()
						val customerId = PrefManager.getString("cid")
						var modelErrorException: DataLakeDataRequest? = null;
						if (customerId.isNullOrEmpty()) {
							modelErrorException = if (workerParams.inputData.getInt("type", 0) == 5) {
								DataLakeDataRequest("0", "crash")
							} else {
								DataLakeDataRequest("0", "exception")
							}
						} else {
							modelErrorException = if (workerParams.inputData.getInt("type", 0) == 5) {
								DataLakeDataRequest(customerId, "crash")
							} else {
								DataLakeDataRequest(customerId, "exception")
							}
						}
						modelErrorException!!.errorMessage = workerParams.inputData.getString("name")
						modelErrorException.eventName = workerParams.inputData.getString("eventValue")
						request.data = ErrorExceptionData(modelErrorException)
						if (modelErrorException.customerId.isNullOrEmpty() || modelErrorException.customerId == "0") {
							repository.callApi<Any>(ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN, request)
						} else {
							repository.callApi<Any>(ApiEndpoint.SEND_DATA_LAKE_LOGIN, request)
						}

					}
				}
				// API error
				4 -> {
					GlobalScope.launch(Dispatchers.IO) {
						val request = BaseRequest()
						val customerId = PrefManager.getString("cid")
						var modelErrorException: DataLakeDataRequest? = null;
						if (customerId.isNullOrEmpty()) {
							// API errors use the kind "error" and add a screen name from "scName"
							// and the API path from "path"; a missing "eventValue" becomes an
							// empty string.
							modelErrorException = DataLakeDataRequest("0", "error")
						} else {
							modelErrorException = DataLakeDataRequest(customerId, "error")
						}
						modelErrorException.errorMessage = workerParams.inputData.getString("name")
						modelErrorException.screenName = workerParams.inputData.getString("scName")
						modelErrorException.apiName = workerParams.inputData.getString("path")
						modelErrorException.eventName = workerParams.inputData.getString("eventValue") ?: ""
						request.data = ErrorExceptionData(modelErrorException)
						if (modelErrorException.customerId.isNullOrEmpty() || modelErrorException.customerId == "0") {
							repository.callApi<Any>(ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN, request)
						} else {
							repository.callApi<Any>(ApiEndpoint.SEND_DATA_LAKE_LOGIN, request)
						}
					}
				}
				// event
				2 -> {
					GlobalScope.launch(Dispatchers.IO) {
						val request = BaseRequest()
						val customerId = PrefManager.getString("cid")
						var modelEvent: DataLakeDataRequest? = null;
						if (customerId.isNullOrEmpty()) {
							modelEvent = DataLakeDataRequest("0", "event");
						} else {
							modelEvent = DataLakeDataRequest(customerId, "event")
						}
						// For events, "name" is the event name and "eventValue" is the value,
						// which defaults to an empty string when absent.
						modelEvent!!.eventName = workerParams.inputData.getString("name")
						modelEvent.eventValue = workerParams.inputData.getString("eventValue") ?: "";
						request.data = ErrorExceptionData(modelEvent)
						// Uses the same routing as the other branches: an empty id or "0" goes to
						// the without-login endpoint, and any real id goes to the login endpoint.
						if (modelEvent.customerId.isNullOrEmpty() || modelEvent.customerId == "0") {
							repository.callApi<Any>(ApiEndpoint.SEND_DATA_LAKE_WITHOUT_LOGIN, request)
						} else {
							repository.callApi<Any>(ApiEndpoint.SEND_DATA_LAKE_LOGIN, request)
						}
					}
				}
			}
		} catch (ex: Exception) {

		}

	}
}
