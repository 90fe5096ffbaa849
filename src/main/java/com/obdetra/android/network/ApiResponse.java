package com.obdetra.android.network;

import com.google.gson.Gson;
import com.obdetra.android.bean.responsemodels.BaseResponseModel;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The answer to one ApiRequest, handed to a ResponseListener. Screens read the same values under
 * several field names: the parsed body (responseModel, body, data, ...), the HTTP status
 * (statusCode, code, ...), the server message and the raw body text, and the request it answers.
 */
public class ApiResponse {

    public RequestType requestType, type;
    public int statusCode, code, responseCode, errorCode;
    public BaseResponseModel responseModel, body, data, payload, result, response, responseData, baseResponse;
    public String message, errorMessage;
    public String rawResponse, rawBody, responseBody, errorBody, error, errorDetail, errorDetails, detail, details;
    public String requestData, request, requestInfo, requestId, requestTag, url;
    public JSONObject jsonBody;

    public ApiResponse(ApiRequest apiRequest, int statusCode, BaseResponseModel model, String message, String rawResponse) {
        requestType = type = apiRequest == null ? null : apiRequest.getRequestType();
        this.statusCode = code = responseCode = errorCode = statusCode;
        responseModel = body = data = payload = result = response = responseData = baseResponse = model;
        this.message = errorMessage = message;
        this.rawResponse = rawBody = responseBody = errorBody = error = errorDetail = errorDetails = detail = details = rawResponse;
        requestData = request = requestInfo = apiRequest == null || apiRequest.getRequestBody() == null
                ? null : new Gson().toJson(apiRequest.getRequestBody());
        requestId = requestTag = requestType == null ? null : requestType.name();
        try {
            jsonBody = rawResponse == null ? null : new JSONObject(rawResponse);
        } catch (JSONException e) {
            jsonBody = null;
        }
    }

    public boolean isSuccess() {
        return statusCode >= 200 && statusCode < 300;
    }
}
