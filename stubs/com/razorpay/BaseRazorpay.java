// Stand-in for Razorpay custom UI's BaseRazorpay (com.razorpay, not served). Razorpay is a payment
// service that cannot be reached here, so every submitted payment is reported as not made, unless a
// test has called setTestPaymentId. Card numbers, VPAs and payloads are checked locally.
package com.razorpay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public class BaseRazorpay {

    /** Code reported for a payment that was not completed (Razorpay's "payment cancelled"). */
    private static final int PAYMENT_NOT_MADE = 0;
    private static final Pattern VPA = Pattern.compile("^[A-Za-z0-9._-]{2,256}@[A-Za-z][A-Za-z0-9]{1,64}$");
    private static final Pattern EMAIL = Pattern.compile("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$");

    private static String testPaymentId;

    protected final Activity activity;
    protected final String key;
    protected final Handler mainHandler = new Handler(Looper.getMainLooper());
    protected WebView webView;
    private Runnable pendingResult;

    public BaseRazorpay(Activity activity, String key) {
        this.activity = activity;
        this.key = key;
    }

    /**
     * Test hook: with an id set, submitted payments succeed with that id; with null (the default)
     * every payment is reported as not made.
     */
    public static void setTestPaymentId(String paymentId) {
        testPaymentId = paymentId;
    }

    /** Lists the installed apps that handle UPI autopay (upi://mandate) intents. */
    public static void getAppsWhichSupportAutoPayIntent(Context context, RzpUpiSupportedAppsCallback callback) {
        PackageManager pm = context.getPackageManager();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("upi://mandate"));
        List<ApplicationDetails> apps = new ArrayList<>();
        for (ResolveInfo info : pm.queryIntentActivities(intent, 0)) {
            String packageName = info.activityInfo.packageName;
            apps.add(new ApplicationDetails(String.valueOf(info.loadLabel(pm)), packageName));
        }
        callback.onReceived(apps);
    }

    public void setWebView(WebView webView) {
        this.webView = webView;
    }

    /** Luhn check on the digits of the number; spaces and hyphens are ignored. */
    public boolean isValidCardNumber(String number) {
        if (number == null) {
            return false;
        }
        String digits = number.replaceAll("[\\s-]", "");
        if (!digits.matches("\\d{12,19}")) {
            return false;
        }
        int sum = 0;
        boolean doubleIt = false;
        for (int i = digits.length() - 1; i >= 0; i--) {
            int d = digits.charAt(i) - '0';
            if (doubleIt) {
                d *= 2;
                if (d > 9) {
                    d -= 9;
                }
            }
            sum += d;
            doubleIt = !doubleIt;
        }
        return sum % 10 == 0;
    }

    /** Answers on the main thread with the VPA, or with an "error" object when its form is wrong. */
    public void isValidVpa(String vpa, ValidateVpaCallback callback) {
        mainHandler.post(() -> {
            try {
                JSONObject response = new JSONObject();
                if (vpa != null && VPA.matcher(vpa).matches()) {
                    response.put("vpa", vpa);
                    response.put("success", true);
                } else {
                    response.put("error", new JSONObject()
                            .put("code", "BAD_REQUEST_ERROR")
                            .put("description", "Invalid VPA. Please enter a valid Virtual Payment Address")
                            .put("field", "vpa"));
                }
                callback.onResponse(response);
            } catch (JSONException e) {
                callback.onFailure();
            }
        });
    }

    /** Checks the payload locally and answers at once. */
    public void validateFields(JSONObject payload, ValidationListener listener) {
        Map<String, String> error = findError(payload);
        if (error == null) {
            listener.onValidationSuccess();
        } else {
            listener.onValidationError(error);
        }
    }

    /** Reports the outcome on the main thread: not made, unless a test set a payment id. */
    public void submit(JSONObject payload, PaymentResultListener listener) {
        final String paymentId = testPaymentId;
        final String orderId = payload == null ? null : payload.optString("order_id", null);
        pendingResult = () -> {
            pendingResult = null;
            if (paymentId != null) {
                listener.onPaymentSuccess(paymentId);
            } else {
                listener.onPaymentError(PAYMENT_NOT_MADE, notMadeResponse(orderId));
            }
        };
        mainHandler.post(pendingResult);
    }

    /** A payment still waiting for its result is ended now. */
    public void onBackPressed() {
        deliverPending();
    }

    /** Results from apps the payment went out to end a payment still waiting for its result. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        deliverPending();
    }

    private void deliverPending() {
        Runnable result = pendingResult;
        if (result != null) {
            mainHandler.removeCallbacks(result);
            result.run();
        }
    }

    private static String notMadeResponse(String orderId) {
        try {
            JSONObject error = new JSONObject()
                    .put("code", "BAD_REQUEST_ERROR")
                    .put("description", "Payment was not completed")
                    .put("reason", "payment_not_completed");
            if (orderId != null) {
                error.put("metadata", new JSONObject().put("order_id", orderId));
            }
            return new JSONObject().put("error", error).toString();
        } catch (JSONException e) {
            return "{}";
        }
    }

    private Map<String, String> findError(JSONObject p) {
        if (p == null) {
            return error("payload", "Payment details are missing");
        }
        double amount = p.optDouble("amount", Double.NaN);
        if (Double.isNaN(amount) || amount <= 0) {
            return error("amount", "Amount must be a positive number in the currency subunit");
        }
        String email = p.optString("email", "");
        if (!email.isEmpty() && !EMAIL.matcher(email).matches()) {
            return error("email", "Invalid email");
        }
        String contact = p.optString("contact", "");
        if (!contact.isEmpty() && !contact.replaceAll("[\\s+-]", "").matches("\\d{8,15}")) {
            return error("contact", "Invalid contact number");
        }
        String method = p.optString("method", "");
        switch (method) {
            case "card":
                return cardError(p);
            case "netbanking":
                return p.optString("bank", "").isEmpty() ? error("bank", "Bank is required") : null;
            case "upi":
                if ("intent".equals(p.optString("_[flow]")) || p.has("token")) {
                    return null;
                }
                String vpa = p.optString("vpa", "");
                return VPA.matcher(vpa).matches() ? null : error("vpa", "Invalid VPA");
            case "":
                return error("method", "Payment method is required");
            default:
                return null;
        }
    }

    private Map<String, String> cardError(JSONObject p) {
        String cvv = p.optString("card[cvv]", "");
        if (!cvv.matches("\\d{3,4}")) {
            return error("card[cvv]", "Invalid CVV");
        }
        if (p.has("token")) {
            return null;
        }
        if (!isValidCardNumber(p.optString("card[number]", ""))) {
            return error("card[number]", "Invalid card number");
        }
        int month = parseInt(p.optString("card[expiry_month]", ""));
        if (month < 1 || month > 12) {
            return error("card[expiry_month]", "Invalid expiry month");
        }
        String year = p.optString("card[expiry_year]", "");
        if (!year.matches("\\d{2}|\\d{4}")) {
            return error("card[expiry_year]", "Invalid expiry year");
        }
        return null;
    }

    private static int parseInt(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static Map<String, String> error(String field, String description) {
        Map<String, String> map = new HashMap<>();
        map.put("field", field);
        map.put("description", description);
        return map;
    }
}
