package com.obdetra.android.network;

/**
 * One request of the screens' event flow: what is asked for (RequestType) and the request model
 * to send. Its ApiResponse carries the same RequestType back.
 */
public class ApiRequest {

    private final RequestType requestType;
    private final Object requestBody;

    public ApiRequest(RequestType requestType, Object requestBody) {
        this.requestType = requestType;
        this.requestBody = requestBody;
    }

    public RequestType getRequestType() {
        return requestType;
    }

    public Object getRequestBody() {
        return requestBody;
    }
}
