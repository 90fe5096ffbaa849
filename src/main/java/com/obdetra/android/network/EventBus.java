/*
 * Hands each posted request to one background thread, which builds the URL from the current base
 * URL plus routeOf, sends the body as a JSON POST with OkHttp, and turns the reply or failure into
 * an ApiResponse. That response is then posted to the main looper and given to each listener
 * registered at delivery time, not at post time. Responses are not addressed to the poster, so
 * every listener sees every response and must check its requestType. The send, dispatch, enqueue
 * and similar methods and the listener aliases all lead to post, register and unregister.
 */
package com.obdetra.android.network;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.obdetra.android.bean.responsemodels.BaseResponseModel;

import java.util.EnumMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.util.ApiEndpoint;
import app.util.AppUrls;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The screens' request bus: an ApiRequest posted here is sent to the server (its request model as
 * the JSON body, to the route of its RequestType), and the ApiResponse, carrying the same
 * RequestType, is handed to every registered ResponseListener on the main thread. A request that
 * fails to reach the server is answered with status 0 and the failure's message.
 */
public class EventBus {

    /**
     * Content type of every request body, including the "{}" sent when a request has no model.
     */
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    /**
     * An EnumMap of fixed routes; a type missing here gets a path built from its name in routeOf.
     */
    private static final Map<RequestType, String> ROUTES = new EnumMap<>(RequestType.class);

    static {
        // The calls the new code also makes keep the new code's routes.
        ROUTES.put(RequestType.APP_CLICK, ApiEndpoint.APP_CLICK_FOR_ALREADY_LOGIN_CUSTOMER.getEndPath());
        ROUTES.put(RequestType.APP_CLICK_NEW, ApiEndpoint.APP_CLICK_FOR_NEW_CUSTOMER.getEndPath());
        ROUTES.put(RequestType.MOBILE_OTP_REQUEST, ApiEndpoint.SEND_OTP.getEndPath());
        ROUTES.put(RequestType.MOBILE_OTP_VERIFY_AUTH, ApiEndpoint.VERIFY_LOGIN_OTP.getEndPath());
        ROUTES.put(RequestType.MOBILE_OTP_VERIFY, ApiEndpoint.VERIFY_OTP_FOR_EXISTING_USER.getEndPath());
        ROUTES.put(RequestType.LOGOUT_REQUEST, ApiEndpoint.LOGOUT.getEndPath());
        ROUTES.put(RequestType.GET_EDIT_PROFILE, ApiEndpoint.GET_EDIT_PROFILE.getEndPath());
        ROUTES.put(RequestType.GET_PROFILE, ApiEndpoint.VIEW_PROFILE.getEndPath());
        ROUTES.put(RequestType.PROFILE_DATA_SAVE, ApiEndpoint.SUBMIT_PROFILE.getEndPath());
        ROUTES.put(RequestType.DOCUMENT_UPLOAD, ApiEndpoint.DOCUMENT_UPLOAD.getEndPath());
        ROUTES.put(RequestType.GET_BANK_LIST, ApiEndpoint.GET_BANKS_DATA.getEndPath());
        ROUTES.put(RequestType.NACH_STATUS, ApiEndpoint.GET_NACH_STATUS.getEndPath());
        ROUTES.put(RequestType.NACH_INTERNAL_OCR, ApiEndpoint.INTERNAL_OCR.getEndPath());
        ROUTES.put(RequestType.NACH_SEND_MAIL, ApiEndpoint.SEND_AUTO_PAYMENT_EMAIL.getEndPath());
        ROUTES.put(RequestType.ONLINE_PERFIOS, ApiEndpoint.START_ONLINE_TXN.getEndPath());
        ROUTES.put(RequestType.GET_UW_SUSPEND_JOURNEY_REASONS, ApiEndpoint.GET_SUSPEND_REASONS.getEndPath());
        ROUTES.put(RequestType.DATA_LAKE__REQUEST, ApiEndpoint.SEND_DATA_LAKE_LOGIN.getEndPath());
    }

    /**
     * Created on first getInstance and never replaced, so all screens share one listener list and
     * one request queue.
     */
    private static EventBus instance;

    /**
     * Copy-on-write, so the delivery loop in post walks a snapshot: a listener that unregisters
     * inside onApiResponse neither breaks the loop nor misses the response being delivered.
     */
    private final List<ResponseListener> listeners = new CopyOnWriteArrayList<>();
    private final OkHttpClient client = new OkHttpClient();
    /**
     * One worker thread, so requests go out one at a time in the order posted, and a slow call
     * holds back those after it.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Gson gson = new Gson();

    /**
     * The context is not used; this returns the same shared instance.
     */
    public static synchronized EventBus getInstance(Context context) {
        return getInstance();
    }

    /**
     * Synchronized so two first calls on different threads cannot each build an instance.
     */
    public static synchronized EventBus getInstance() {
        if (instance == null) {
            instance = new EventBus();
        }
        return instance;
    }

    /** The route of a request type: the new code's route for the same call, else its name as a path. */
    public static String routeOf(RequestType type) {
        String route = ROUTES.get(type);
        // Locale.ROOT keeps the lower-casing independent of the device language; for example a
        // type named AB_CD with no entry gives "es/ab_cd". The type must not be null, since name()
        // is called on it.
        return route != null ? route : "es/" + type.name().toLowerCase(Locale.ROOT);
    }

    /**
     * Objects that are not a ResponseListener are ignored. A listener already in the list (by
     * equals) is not added again, so it gets each response once.
     */
    public void register(Object listener) {
        if (listener instanceof ResponseListener && !listeners.contains(listener)) {
            listeners.add((ResponseListener) listener);
        }
    }

    /**
     * Removing a listener that is not registered does nothing.
     */
    public void unregister(Object listener) {
        listeners.remove(listener);
    }

    public void addListener(Object listener) {
        register(listener);
    }

    public void removeListener(Object listener) {
        unregister(listener);
    }

    public void attach(Object listener) {
        register(listener);
    }

    /**
     * Returns at once; the HTTP call runs on the worker thread and delivery happens later on the
     * main thread.
     */
    public void post(ApiRequest request) {
        executor.execute(() -> {
            ApiResponse response = call(request);
            mainHandler.post(() -> {
                for (ResponseListener listener : listeners) {
                    listener.onApiResponse(response);
                }
            });
        });
    }

    public void send(ApiRequest request) {
        post(request);
    }

    public void dispatch(ApiRequest request) {
        post(request);
    }

    public void sendRequest(ApiRequest request) {
        post(request);
    }

    public void enqueue(ApiRequest request) {
        post(request);
    }

    public void execute(ApiRequest request) {
        post(request);
    }

    private ApiResponse call(ApiRequest request) {
        // Read on every call, so a change to the base URL applies to the next request.
        String base = AppUrls.INSTANCE.getBaseUrl();
        // Adds one slash only when the base lacks it: a base "b" gives "b/" plus the route, and a
        // base "b/" is used as it is.
        String url = (base.endsWith("/") ? base : base + "/") + routeOf(request.getRequestType());
        Object model = request.getRequestBody();
        // A null model is sent as "{}", a String is sent unchanged as already-written JSON, and
        // any other model is serialized with Gson.
        String json = model == null ? "{}" : model instanceof String ? (String) model : gson.toJson(model);
        Request httpRequest = new Request.Builder().url(url).post(RequestBody.create(json, JSON)).build();
        // try-with-resources closes the response and its body on both the success and the error
        // path.
        try (Response httpResponse = client.newCall(httpRequest).execute()) {
            String raw = httpResponse.body() == null ? null : httpResponse.body().string();
            BaseResponseModel parsed = null;
            try {
                // A missing or empty body leaves parsed null, so listeners get a null model
                // without a parse attempt.
                parsed = raw == null || raw.isEmpty() ? null : gson.fromJson(raw, BaseResponseModel.class);
            } catch (RuntimeException ignored) {
                // A body that is no response model still reaches the listener as raw text.
            }
            // Non-2xx replies are returned here too, with their parsed body; callers tell success
            // apart with isSuccess. The message is the HTTP reason phrase.
            return new ApiResponse(request, httpResponse.code(), parsed, httpResponse.message(), raw);
        } catch (Exception e) {
            // Failures while executing the call or reading its body become status 0, with no model
            // or raw body and the exception's message.
            return new ApiResponse(request, 0, null, e.getMessage(), null);
        }
    }
}
