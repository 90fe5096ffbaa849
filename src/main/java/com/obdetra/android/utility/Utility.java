/*
 * A process-wide helper that many screens share for analytics, form validation, formatting,
 * sharing, encryption and dialogs. Error, event and device-info reports are built into request
 * models and queued on EventBus as data-lake requests. Validators read a field, and on bad input
 * most of them shake it, focus it and show a styled snackbar on its parent before returning false.
 * AES helpers take their key and IV from the native "keys" library, and buildRequestJson uses them
 * to wrap an encrypted request. Every instance method uses the static context from the latest
 * getInstance call, and many later methods are plain aliases of earlier ones.
 */
package com.obdetra.android.utility;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Base64;
import android.util.Patterns;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.webkit.ClientCertRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.obdetra.android.R;
import com.obdetra.android.activity.ESMobileVerifyActivity;
import com.obdetra.android.application.ObdeTraApplication;
import com.obdetra.android.bean.requestmodels.DeviceInfoModel;
import com.obdetra.android.bean.requestmodels.ErrorAndEventCaptureModel;
import com.obdetra.android.bean.responsemodels.viewDetails;
import com.obdetra.android.fragment.ESSetUpAutoPaymentFragment;
import com.obdetra.android.dialog.DialogHelper;
import com.obdetra.android.helper.FeatureFlags;
import com.obdetra.android.listener.NpsCallback;
import com.obdetra.android.listener.ReviewCallback;
import com.obdetra.android.network.ApiRequest;
import com.obdetra.android.network.EventBus;
import com.obdetra.android.network.RequestType;
import com.obdetra.android.salarycard.view.activities.ESSalaryCardActivity;
import com.obdetra.android.widget.ESCustomAutoCompleteTextView;
import com.obdetra.android.widget.ESCustomEditText;
import com.obdetra.android.widget.ESRoundedCornerImageView;
import com.facebook.FacebookSdk;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public class Utility {

    public static final int DEFAULT_CODE = 0;

    /**
     * Shared by every method that does not take its own Context. getInstance overwrites it on each
     * call, so it always holds the context from the most recent caller, even after the singleton
     * exists.
     */
    private static Context context;
    /**
     * Set through setCallback. The continue and upload buttons of the NACH sheets cast it to
     * ESSetUpAutoPaymentFragment and call startNachUpload(true), so only that fragment should be
     * registered before those sheets are shown.
     */
    private Callback callback;
    private static Utility instance;

    // Native library backing getNativeKey, getNativeIVX and getHK
    static {
        // This must run before any native method is called. Loading it in the static initializer
        // guarantees that on the first use of the class.
        System.loadLibrary("keys");
    }

    private Utility(Context contex) {
        // Assigns the static field as well, the same one getInstance sets.
        this.context = contex;
    }


    /**
     * Lazily creates the single instance on the first call. Every call, including later ones,
     * first replaces the static context, so dialogs, snackbars and intents started afterwards use
     * the caller's context.
     */
    public static Utility getInstance(Context context) {
        Utility.context = context;
        if (instance == null) {
            instance = new Utility(context);
        }
        return instance;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Builds a ReviewManager for the given context and starts the store review flow. When the
     * request completes, ReviewFlowListener receives this helper, the context, the manager, the
     * optional callback and the flag.
     */
    public void requestAppReview(Context context, ReviewCallback reviewCallback, boolean b) {
        ReviewManager reviewManager = ReviewManagerFactory.create(context);
        reviewManager.requestReviewFlow().addOnCompleteListener(
                new ReviewFlowListener(this, context, reviewManager, reviewCallback, b));
    }

    /**
     * Sends one "error" record to the data lake. The customer id comes straight from FeatureFlags,
     * so it is "0" before login (reportEvent falls back to the advertising id instead). Any
     * exception is logged through ErrorLogger and not rethrown, so reporting can't break the
     * calling screen.
     */
    public void reportError(final String screenName, final String errMessage, final String apiName) {
        try {
            ErrorAndEventCaptureModel eventCapture = new ErrorAndEventCaptureModel();
            eventCapture.setCustomerId(FeatureFlags.getInstance().getLong("key_customer_id").toString());
            eventCapture.setLogEventType("error");
            eventCapture.setSource("android");
            String appVersion = "2.8.2";
            eventCapture.setAppVersion(appVersion);
            // Device model is manufacturer, model and OS release joined by underscores, for
            // example Maker_ModelX_13.
            eventCapture.setDeviceModel(Build.MANUFACTURER + "_" + Build.MODEL + "_" + Build.VERSION.RELEASE);
            eventCapture.setScreenName(screenName);
            eventCapture.setApiName(apiName);
            eventCapture.setIp(AdvertisingIdHelper.get(ObdeTraApplication.getInstance()).getIpAddress(true));
            // Concatenating with "" turns a null message into the text "null" instead of throwing.
            eventCapture.setErrorMessage("" + errMessage);
            EventBus requestDispatcher = EventBus.getInstance(context);
            // The request is queued rather than sent here. EventBus is looked up with the shared
            // static context.
            requestDispatcher.enqueue(new ApiRequest(RequestType.DATA_LAKE__REQUEST, eventCapture));
        } catch (Exception e) {
            ErrorLogger.log( e, "Utility");
            e.printStackTrace();
        }
    }

    /**
     * Sends one "event" record to the data lake. It uses the same fields as reportError, plus the
     * event name and without an api name or error message.
     */
    public void reportEvent(final String screenName, final String eventName) {
        try {
            ErrorAndEventCaptureModel eventCapture = new ErrorAndEventCaptureModel();
            // A zero customer id means no logged-in customer, so the advertising id is sent in the
            // customer id field instead.
            if (FeatureFlags.getInstance().getLong("key_customer_id").longValue() != 0) {
                eventCapture.setCustomerId(String.valueOf(FeatureFlags.getInstance().getLong("key_customer_id")));
            } else
                eventCapture.setCustomerId(AdvertisingIdHelper.get(context).getAdvertisingId());
            eventCapture.setLogEventType("event");
            eventCapture.setSource("android");
            String appVersion = "2.8.2";
            eventCapture.setAppVersion(appVersion);
            eventCapture.setDeviceModel(Build.MANUFACTURER + "_" + Build.MODEL + "_" + Build.VERSION.RELEASE);
            eventCapture.setScreenName(screenName);
            eventCapture.setEventName(eventName);
            eventCapture.setIp(AdvertisingIdHelper.get(ObdeTraApplication.getInstance()).getIpAddress(true));
            EventBus requestDispatcher = EventBus.getInstance(context);
            requestDispatcher.enqueue(new ApiRequest(RequestType.DATA_LAKE__REQUEST, eventCapture));
        } catch (Exception e) {
            ErrorLogger.log( e, "Utility");
            e.printStackTrace();
        }
    }

    /**
     * Sends one device-info record, and only for a logged-in customer. eventType picks the
     * payload: 1 sends the secure ANDROID_ID, 2 sends the helper's UUID, 3 sends its UUID JSON.
     * Each goes with its own request type. Any other eventType returns before anything is queued.
     */
    public void reportDeviceInfo(final String screenName, final int eventType, Context mContext) {
        try {
            if (FeatureFlags.getInstance().getLong("key_customer_id").longValue() == 0) // No customer id yet
                return;
            // Each of the three event types has its own boolean flag. When the flag is true that
            // type is skipped, for example eventType 2 with its flag set sends nothing.
            if (eventType == 1 && FeatureFlags.getInstance().getBoolean("idiidstdl"))
                return;
            if (eventType == 2 && FeatureFlags.getInstance().getBoolean("ipsiddtdl_n"))
                return;
            if (eventType == 3 && FeatureFlags.getInstance().getBoolean("ipsiddtdtdl"))
                return;


            DeviceInfoModel deviceInfoModel = new DeviceInfoModel();
            deviceInfoModel.setCustomerId(String.valueOf(FeatureFlags.getInstance().getLong("key_customer_id")));
            deviceInfoModel.setLogEventType("device_info");
            deviceInfoModel.setSource("android");
            String appVersion = "2.8.2";
            deviceInfoModel.setAppVersion(appVersion);
            deviceInfoModel.setDeviceModel(Build.MANUFACTURER + "_" + Build.MODEL + "_" +
                    Build.VERSION.RELEASE);
            deviceInfoModel.setScreenName(screenName);
            deviceInfoModel.setIp(AdvertisingIdHelper.get(ObdeTraApplication.getInstance()).getIpAddress(true));
            // Operator details are read through the application's TelephonyManager, while
            // isSimReady checks the SIM through the shared static context.
            TelephonyManager manager = (TelephonyManager) ObdeTraApplication.getInstance()
                    .getSystemService(Context.TELEPHONY_SERVICE);
            // Roaming, operator name and operator code are only filled when the SIM is READY.
            // Otherwise those fields stay unset on the model.
            if (isSimReady()) {
                deviceInfoModel.setRoaming(manager.isNetworkRoaming());
                deviceInfoModel.setNwOprName(manager.getNetworkOperatorName());
                deviceInfoModel.setOperatorCode(manager.getSimOperator());
            }
            deviceInfoModel.setNetworkConType(AdvertisingIdHelper.get(ObdeTraApplication.getInstance())
                    .getNetworkConnectionType());
            // The processor count is stored as a string, for example "8".
            deviceInfoModel.setNoOfProcessor("" + Runtime.getRuntime().availableProcessors());
            deviceInfoModel.setAdvertisingId(AdvertisingIdHelper.get(mContext).getAdvertisingId());
            // Stays null only for an unknown eventType, and that case returns before the enqueue
            // below.
            RequestType requestType = null;
            if (eventType == 1) {
                requestType = RequestType.ANDROID_ID_DATA_LAKE_REQUEST;
                deviceInfoModel.setEventName("ANDROID_ID");
                deviceInfoModel.setEventValue(Settings.Secure.getString(ObdeTraApplication
                        .getInstance().getContentResolver(), Settings.Secure.ANDROID_ID));
            } else if (eventType == 2) {
                requestType = RequestType.PSEUDO_ID_DATA_LAKE_REQUEST;
                deviceInfoModel.setEventName("UUID");
                deviceInfoModel.setEventValue(AdvertisingIdHelper.get(ObdeTraApplication.getInstance()).getUuid());
            } else if (eventType == 3) {
                requestType = RequestType.PSEUDO_ID_JSON_DATA_LAKE_REQUEST;
                deviceInfoModel.setEventName("UUID_JSON");
                deviceInfoModel.setEventValue(AdvertisingIdHelper.get(ObdeTraApplication.getInstance()).getUuidJson().toString());
            } else
                return;
            EventBus requestDispatcher = EventBus.getInstance(context);
            requestDispatcher.enqueue(new ApiRequest(requestType, deviceInfoModel));
        } catch (Exception e) {
            ErrorLogger.log( e, "Utility");
            e.printStackTrace();
        }
    }

    /**
     * Parses the text as a double and prefixes the rupee sign. DecimalFormat uses only the last
     * grouping size in the pattern, so digits group in threes: "1234567" gives "₹1,234,567". The
     * pattern has no fraction digits, so "1234.5" rounds half-even to "₹1,234". Separators follow
     * the default locale. Unparsable or null input leaves number empty, so only the sign is
     * returned.
     */
    public String formatAmount(String coinCount) {
        String number = "";
        try {
            number = new DecimalFormat("##,##,###").format(Double.parseDouble(coinCount));
        } catch (Exception e) {
            ErrorLogger.log( e, "Utility");
            e.printStackTrace();
        }
        return "\u20b9" + number;
    }

    /**
     * On API 24 and up, the separator flags make lists, list items, blockquotes, divs, headings
     * and paragraphs end with a single line break instead of the legacy blank line. Older devices
     * use the one-argument form.
     */
    public void setHtmlText(TextView view, String text) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            view.setText(Html.fromHtml(text, Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM |
                    Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST |
                    Html.FROM_HTML_SEPARATOR_LINE_BREAK_BLOCKQUOTE |
                    Html.FROM_HTML_SEPARATOR_LINE_BREAK_DIV |
                    Html.FROM_HTML_SEPARATOR_LINE_BREAK_HEADING |
                    Html.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH));
        else {
            view.setText(Html.fromHtml(text));
        }
    }

    /**
     * Native getters for the AES key and IV. Both return Base64 text that callers pass through
     * decodeBase64 before using it as key or IV bytes.
     */
    public native String getNativeKey();

    public native String getNativeIVX();

    public native String getHK();

    /**
     * Returns true only when getSimState reports SIM_STATE_READY. Unknown, absent, locked and
     * PIN/PUK states, any other state and any failure all leave b false.
     */
    public boolean isSimReady() {
        int simState = TelephonyManager.SIM_STATE_UNKNOWN;
        Boolean b = false;
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            simState = telephonyManager.getSimState();
            switch (simState) {
                case TelephonyManager.SIM_STATE_UNKNOWN:
                case TelephonyManager.SIM_STATE_ABSENT:
                case TelephonyManager.SIM_STATE_NETWORK_LOCKED:
                case TelephonyManager.SIM_STATE_PIN_REQUIRED:
                case TelephonyManager.SIM_STATE_PUK_REQUIRED:
                    break;
                case TelephonyManager.SIM_STATE_READY:
                    b = true;
            }
        } catch (Exception e) {
            ErrorLogger.log( e, "Utility");
            e.printStackTrace();
        }
        return b;
    }

    /**
     * Takes the calendar-year difference and subtracts one if the birthday has not yet come this
     * year. Example: born on day 20 of month 8, checked on day 10 of month 8 twenty-four years
     * later: month equal, 20 > 10, so the result is 23. A null date makes setTime throw, and the
     * method returns 0.
     */
    public int calculateAge(Date dob, Date todayDate) {
        try {
            Calendar calendarDob = Calendar.getInstance(Locale.US);
            calendarDob.setTime(dob);
            Calendar todayDateCal = Calendar.getInstance(Locale.US);
            todayDateCal.setTime(todayDate);
            int yearDiff = todayDateCal.get(Calendar.YEAR) - calendarDob.get(Calendar.YEAR);
            if (calendarDob.get(Calendar.MONTH) > todayDateCal.get(Calendar.MONTH)) {
                yearDiff--;
            } else if (calendarDob.get(Calendar.MONTH) == todayDateCal.get(Calendar.MONTH) &&
                    calendarDob.get(Calendar.DAY_OF_MONTH) > todayDateCal.get(Calendar.DAY_OF_MONTH)) {
                yearDiff--;
            }
            return yearDiff;
        } catch (Exception e) {
            ErrorLogger.log( e, "Utility");
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Validates a dd/MM/yyyy birth date typed in editText. Empty text, malformed parts,
     * out-of-range numbers, a future date and any parse failure all show emptyMessage. Only an age
     * outside 20–100 shows the dedicated range string. Text without two slashes throws
     * ArrayIndexOutOfBounds, which the catch turns into the same emptyMessage snackbar and false.
     */
    public boolean validateDateOfBirth(EditText editText, String emptyMessage) {
        try {
            if (editText.getText().toString().equals("")) {
                showSnackbar(emptyMessage, (View) editText.getParent());
                return false;
            }
            String date = editText.getText().toString();
            String[] dateArray = date.split("/");
            String dd = dateArray[0];
            String mm = dateArray[1];
            String yy = dateArray[2];
            // Day and month only need to be non-empty. The year must have at least four
            // characters, so "1/2/95" is rejected.
            if (dd.length() < 1 || mm.length() < 1 || yy.length() < 4) {
                showSnackbar(emptyMessage, (View) editText.getParent());
                return false;
            }
            Calendar calendar = Calendar.getInstance();
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
            String currentDate = sdf.format(calendar.getTime()).toString();
            // The current year is the third dash-separated part of today formatted as dd-MM-yyyy.
            String[] currentSplit = currentDate.split("-");
            // The day is checked against 1–31 whatever the month, and the year may not exceed the
            // current year. A value such as 31/02 passes here, and the lenient parse below rolls
            // it into early March.
            if (Integer.parseInt(dd) > 31 || Integer.parseInt(dd) < 1
                    || Integer.parseInt(mm) > 12 || Integer.parseInt(mm) < 1 || Integer.parseInt(yy) > Integer.parseInt(currentSplit[2])
                    || Integer.parseInt(yy) < 1) {

                showSnackbar(emptyMessage, (View) editText.getParent());
                return false;
            }
            Date selectedDate = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).parse(dd + "/" + mm + "/" + yy);
            // Rejects any date after the present moment.
            if (calendar.getTime().compareTo(selectedDate) < 0) {
                showSnackbar(emptyMessage, (View) editText.getParent());
                return false;
            }
            // check for age
            Date todayDate = calendar.getTime();
            int age = calculateAge(selectedDate, todayDate);
            // Ages 20 to 100 inclusive are accepted. For example, someone who turned 19 last month
            // gets the range message.
            if (age < 20 || age > 100) {
                showSnackbar(context.getResources().getString(R.string.enter_date_of_birth_in_range), (View) editText.getParent());
                return false;
            }
            return true;
        } catch (Exception e) {
            ErrorLogger.log( e, "Utility");
            e.printStackTrace();
            showSnackbar(emptyMessage, (View) editText.getParent());
        }
        return false;
    }

    /**
     * Converts yyyy-MM-dd to dd/MM/yyyy, so day 05 of month 03 comes back as "05/03/" plus the
     * year. Unparsable input returns "".
     */
    public String formatDateSlash(String value) {
        String formatedDate = "";
        try {
            SimpleDateFormat fromFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            Date from = fromFormat.parse(value);
            SimpleDateFormat toFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
            formatedDate = toFormat.format(from);
        } catch (Exception e) {
            ErrorLogger.log( e, "Utility");
            e.printStackTrace();
        }
        return formatedDate;
    }

    /**
     * Converts yyyy-MM-dd to dd MMM yyyy with English month names, so month 03 becomes "Mar".
     * Unparsable input returns "".
     */
    public String formatDateLong(String value) {
        String formatedDate = "";
        try {
            SimpleDateFormat fromFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            Date from = fromFormat.parse(value);
            SimpleDateFormat toFormat = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
            formatedDate = toFormat.format(from);
        } catch (Exception e) {
            ErrorLogger.log( e, "Utility");
            e.printStackTrace();
        }
        return formatedDate;
    }

    /**
     * Shares the cached share image with the subject and text through the system chooser. When b
     * is true and the hard-coded package is installed, the intent is limited to that package,
     * although it still goes through the chooser. Only ActivityNotFoundException is caught here.
     */
    public void shareText(Context context, String subject, String shareTitle, boolean b) {
        try {
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.setType("image/*");
            sendIntent.putExtra(Intent.EXTRA_STREAM, getRefererShareUri(context));
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
            sendIntent.putExtra(Intent.EXTRA_TEXT, shareTitle);
            //if user has installed Whatsapp for android
            if (b) {
                PackageManager pm = this.context.getPackageManager();
                // Assumed present unless getPackageInfo throws NameNotFoundException.
                boolean isWhatsappInstalled = true;
                try {
                    pm.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);

                } catch (PackageManager.NameNotFoundException e) {
                    isWhatsappInstalled = false;
                }

                if (isWhatsappInstalled) {
                    sendIntent.setPackage("com.whatsapp");
                }
            }
            context.startActivity(Intent.createChooser(sendIntent, "Share"));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns a content URI for "referer.jpg" in the external cache directory. The file is created
     * only if it does not exist, by decoding the share drawable and writing it as a quality-100
     * JPEG. Later calls reuse the same file. The authority string passed to FileProvider must
     * match the provider declared in the manifest, or getUriForFile throws.
     */
    private Uri getRefererShareUri(Context context) {
        String refereImageName = context.getExternalCacheDir() +
                "/referer.jpg";
        File refererFile = new File(refereImageName);
        if (!refererFile.exists()) {           //if  referer Image not exists then create image first
            Bitmap referBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.img_refer_share);
            try {
                FileOutputStream out = new FileOutputStream(refererFile);
                referBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.flush();
                out.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return FileProvider.getUriForFile(context,
                "com.obdetra.android.provider", refererFile);
    }

    /**
     * Returns true exactly when the package manager resolves the package name, and false on
     * NameNotFoundException.
     */
    public boolean isPackageInstalled(String packagename) {
        PackageManager pm = context.getPackageManager();
        try {
            pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void sendEmail(final String subject, final String body, String packageName, final String toEmails, boolean b) {
        try {
            Intent emailIntent = new Intent();
            emailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Define the extra data to be passed
            emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{toEmails});
            emailIntent.putExtra(Intent.EXTRA_TEXT, body);
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
            if (b) {
                emailIntent.setType("image/*");
                emailIntent.putExtra(Intent.EXTRA_STREAM, getRefererShareUri(context));
            } else
                emailIntent.setType("text/plain");
            emailIntent.setAction(Intent.ACTION_SEND);
            emailIntent.setPackage(packageName);
            context.startActivity(emailIntent);
        } catch (Exception e) {
            ErrorLogger.log( e, "Utility");
            e.printStackTrace();
        }
    }

    public void sendSms(final String msg, String packageName, boolean b) {
        try {
            Intent i = new Intent(Intent.ACTION_SEND);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.setData(Uri.parse("smsto:"));
            if (b) {
                i.setType("image/*");
                i.putExtra(Intent.EXTRA_STREAM, getRefererShareUri(context));
            } else
                i.setType("text/plain");
            i.putExtra(Intent.EXTRA_TEXT, msg);
            i.setPackage(packageName);
            context.startActivity(i);
        } catch (Exception e) {
            ErrorLogger.log( e, "Utility");
            e.printStackTrace();
        }
    }

    public void shareToPackage(final String subject, final String text, String packageName, boolean b) {
        try {
            Intent shareIntent = new Intent();
            shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_TEXT, text);
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
            if (b) {
                shareIntent.setType("image/*");
                shareIntent.putExtra(Intent.EXTRA_STREAM, getRefererShareUri(context));
            } else
                shareIntent.setType("text/plain");
            shareIntent.setPackage(packageName);
            context.startActivity(shareIntent);
        } catch (Exception e) {
            ErrorLogger.log( e, "Utility");
            e.printStackTrace();
        }
    }

    /**
     * Opens the app's store page, falling back to the web page when no market app is installed.
     */
    public void openPlayStore() {
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("market://details?id=" + FacebookSdk.getApplicationContext().getPackageName()));
            // queryIntentActivities finds whether any installed app can open the market: URI. When
            // none can, the same intent is reused with the web store URL. The package name comes
            // from the Facebook SDK's application context.
            if (context.getPackageManager().queryIntentActivities(intent, 0).size() > 0) {
                context.startActivity(intent);
            } else {
                intent.setData(Uri.parse("http://play.google.com/store/apps/details?id="
                        + FacebookSdk.getApplicationContext().getPackageName()));
                context.startActivity(intent);
            }
        } catch (Exception e) {
            ErrorLogger.log( e, "Utility");
            e.printStackTrace();
        }
    }

    /**
     * Hides the soft keyboard for the activity's window. It uses the focused view's token, or a
     * throwaway View when nothing has focus.
     */
    public void hideKeyboard(Activity activity) {
        try {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            //Find the currently focused view, so we can grab the correct window token from it.
            View view = activity.getCurrentFocus();
            //If no view currently has focus, create a new one, just so we can grab a window token
            if (view == null) {
                view = new View(activity);
            }
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Trims the text, then requires it to be non-empty and to match the platform EMAIL_ADDRESS
     * pattern. On failure the field shakes, takes focus and shows errorMessage.
     */
    public boolean validateEmailField(EditText editText, String errorMessage) {
        try {
            String email = editText.getText().toString().trim();
            if (email.length() == 0 || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                editText.startAnimation(AnimationUtils.loadAnimation(context, R.anim.shake));
                editText.requestFocus();
                showSnackbar(errorMessage, (View) editText.getParent());
                return false;
            }
        } catch (Exception e) {
            ErrorLogger.log( e, "Utility");
            e.printStackTrace();
        }
        return true;
    }

    public boolean isValidEmail(String email) {
        try {
            return email.length() != 0 && Patterns.EMAIL_ADDRESS.matcher(email).matches();
        } catch (Exception e) {
            ErrorLogger.log( e, "Utility");
            e.printStackTrace();
        }
        return true;
    }

    /**
     * Should have at least 1 alphabet, 1 digit and 11 characters
     */
    public boolean isValidPassword(String password) {
        try {
            // The two lookaheads require at least one ASCII letter and one digit anywhere.
            // ".{11,}" then requires eleven or more characters of any kind. "abcdefghij1" (11
            // characters) passes, "abcdefghijk" fails for lack of a digit, and "abc123" fails for
            // length. A null password is caught and yields false.
            Pattern passwordCombinationPattern = Pattern.compile("^(?=.*?[A-Za-z])((?=.*?[0-9])).{11,}$");
            return passwordCombinationPattern.matcher(password).matches();
        } catch (Exception e) {
            ErrorLogger.log( e, "Utility");
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Shows a long snackbar anchored on view, with centered white text on the app's grey
     * background. Validators pass the field's parent as the anchor, and Snackbar.make climbs from
     * there to a suitable container.
     */
    public void showSnackbar(final String msg, final View view) {
        try {
            Snackbar snackbar = Snackbar.make(view, msg, Snackbar.LENGTH_LONG);
            snackbar.setActionTextColor(context.getResources().getColor(R.color.yellow_orange));
            View sbView = snackbar.getView();
            TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(context.getResources().getColor(R.color.white));
            textView.setGravity(Gravity.CENTER);
            sbView.setBackgroundColor(context.getResources().getColor(R.color.pale_grey_dark));
            snackbar.show();
        } catch (Exception e) {
            ErrorLogger.log( e, "Utility");
            e.printStackTrace();
        }
    }

    /**
     * Trims the text and removes newline characters, so input made only of spaces and line breaks
     * counts as empty. Empty input shakes the field, focuses it and shows the snackbar.
     */
    public boolean validateNotEmpty(AutoCompleteTextView editText, String errorMessage) {
        try {
            String value = editText.getText().toString().trim().replaceAll("\n", "");
            if (value.length() == 0) {
                editText.startAnimation(AnimationUtils.loadAnimation(context, R.anim.shake));
                editText.requestFocus();
                showSnackbar(errorMessage, (View) editText.getParent());
                return false;
            }
        } catch (Exception e) {
            ErrorLogger.log( e, "Utility");
            e.printStackTrace();
        }
        return true;
    }

    /**
     * Returns false when there is no active network or when its state is anything other than
     * CONNECTED, such as CONNECTING.
     */
    public boolean isNetworkConnected() {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            if (networkInfo == null) {
                return false;
            }

            if (!(networkInfo.getState() == NetworkInfo.State.CONNECTED)) {
                return false;
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * The trimmed text must be one or more ASCII letters and spaces. Digits, accents, hyphens and
     * empty input fail. Unlike the other validators, this one only shows the snackbar, with no
     * shake or focus.
     */
    public boolean validateAlphabeticName(EditText letter, String errorMessage) {
        try {
            String value = letter.getText().toString().trim();
            Pattern alphabeticNamePatttern = Pattern.compile("^[a-zA-Z ]+$");
            if (!alphabeticNamePatttern.matcher(value).matches()) {
                showSnackbar(errorMessage, (View) letter.getParent());
                return false;
            }
        } catch (Exception e) {
            ErrorLogger.log( e, "Utility");
            e.printStackTrace();
        }
        return true;
    }

    /**
     * @param b           enables the minimum length check
     * @param totalLength minimum length
     */
    public boolean validateRequiredLength(EditText editText, String errorMessage, boolean b, int totalLength) {
        try {
            String value = editText.getText().toString().trim();
            if (value == null || value.length() < 1) {
                editText.startAnimation(AnimationUtils.loadAnimation(context, R.anim.shake));
                editText.requestFocus();
                showSnackbar(errorMessage, (View) editText.getParent());
                return false;
            }
            // The minimum is applied only when b is true. It compares against EditText.length(),
            // the field's text length, and shakes, focuses and shows the same errorMessage as the
            // empty case.
            if (b && editText.length() < totalLength) {
                editText.startAnimation(AnimationUtils.loadAnimation(context, R.anim.shake));
                editText.requestFocus();
                showSnackbar(errorMessage, (View) editText.getParent());
                return false;
            }
        } catch (Exception e) {
            ErrorLogger.log( e, "Utility");
            e.printStackTrace();
        }
        return true;
    }

    /**
     * Parses letter with existingPattern and re-emits it with requiredPattern, both with English
     * month names. Null or empty input returns "", while unparsable input returns null. Only
     * ParseException is caught, so an invalid pattern throws to the caller.
     */
    public String reformatDate(String letter, String existingPattern, String requiredPattern) {
        if (letter != null && letter.length() > 0) {
            SimpleDateFormat dateFormat = new SimpleDateFormat(existingPattern, Locale.ENGLISH);
            SimpleDateFormat newDateFormat = new SimpleDateFormat(requiredPattern, Locale.ENGLISH);
            String newDate = null;
            try {
                newDate = newDateFormat.format(dateFormat.parse(letter));
            } catch (ParseException e) {
                ErrorLogger.log( e, "Utility");
                e.printStackTrace();
            }
            return newDate;
        }
        return "";
    }

    /**
     * Rejects the field's raw text when it ends in one of the personal domains listed in
     * isPersonalEmailDomain, with the same shake, focus and snackbar response as the other
     * validators.
     */
    public boolean validatePersonalEmail(EditText editText, String errorMessage) {
        try {
            if (isPersonalEmailDomain(editText.getText().toString())) {
                editText.startAnimation(AnimationUtils.loadAnimation(context, R.anim.shake));
                editText.requestFocus();
                showSnackbar(errorMessage, (View) editText.getParent());
                return false;
            }
        } catch (Exception e) {
            ErrorLogger.log( e, "Utility");
            e.printStackTrace();
        }
        return true;
    }

    public boolean isPersonalEmailDomain(String strEmailDomain) {
        try {
            final String[] PERSONAL_EMAIL_DOMAINS = {"@gmail.com", "@yahoo.in", "@email.com",
                    "@hotmail.com", "@rediffmail.com", "@ymail.com", "@yahoo.com", "@rediff.com"};
            // Lower-cases the input and tests it against each of the eight suffixes, so the match
            // ignores case. Each suffix begins with '@', so an address on a subdomain of a listed
            // domain does not match. A null input is caught and yields false.
            if (strEmailDomain.toLowerCase().endsWith(PERSONAL_EMAIL_DOMAINS[0])
                    || strEmailDomain.toLowerCase().endsWith(PERSONAL_EMAIL_DOMAINS[1])
                    || strEmailDomain.toLowerCase().endsWith(PERSONAL_EMAIL_DOMAINS[2])
                    || strEmailDomain.toLowerCase().endsWith(PERSONAL_EMAIL_DOMAINS[3])
                    || strEmailDomain.toLowerCase().endsWith(PERSONAL_EMAIL_DOMAINS[4])
                    || strEmailDomain.toLowerCase().endsWith(PERSONAL_EMAIL_DOMAINS[5])
                    || strEmailDomain.toLowerCase().endsWith(PERSONAL_EMAIL_DOMAINS[6])
                    || strEmailDomain.toLowerCase().endsWith(PERSONAL_EMAIL_DOMAINS[7])) {
                return true;
            }
        } catch (Exception e) {
            ErrorLogger.log( e, "Utility");
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Trims the text and delegates to matchesPanPattern. That check is case-sensitive, so
     * lowercase input fails.
     */
    public boolean validatePan(EditText editText, String errorMessage) {
        try {
            String value = editText.getText().toString().trim();
            if (!this.matchesPanPattern(value)) {
                editText.startAnimation(AnimationUtils.loadAnimation(context, R.anim.shake));
                editText.requestFocus();
                showSnackbar(errorMessage, (View) editText.getParent());
                return false;
            }
        } catch (Exception e) {
            ErrorLogger.log( e, "Utility");
            e.printStackTrace();
        }
        return true;
    }

    public boolean validateSpinnerSelection(Spinner spinner, String errorMessage) {
        try {
            // Position 0 is treated as "nothing chosen", so the adapter's first row must be a
            // placeholder.
            if (spinner.getSelectedItemPosition() == 0) {
                showSnackbar(errorMessage, (View) spinner.getParent());
                return false;
            }
        } catch (Exception e) {
            ErrorLogger.log( e, "Utility");
            e.printStackTrace();
        }
        return true;
    }

    /**
     * Replaces the first eight characters with 'x'.
     */
    public String maskNumber(String number) {
        StringBuilder builder = new StringBuilder();
        try {
            // Example: "1234567890" becomes "xxxxxxxx90". Input of eight characters or fewer
            // becomes all x's of the same length, and null is caught and returns "".
            for (int i = 0; i < number.length(); i++) {
                if (i < 8) {
                    builder.append('x');
                } else {
                    builder.append(number.charAt(i));
                }
            }
        } catch (Exception e) {
            ErrorLogger.log( e, "Utility");
            e.printStackTrace();
        }
        return builder.toString();
    }

    public boolean isValidUpiId(String upiId) {
        // Before the '@' it needs three or more word characters, dots or hyphens. After it, three
        // or more ASCII letters and nothing else, since matches() covers the whole string.
        // "name.1@abc" passes, while "ab@abc" and "name@ab1" fail. Empty input is false, and null
        // throws because there is no catch here.
        Pattern upiPattern = Pattern.compile("^[\\w.\\-_]{3,}@[a-zA-Z]{3,}");
        return upiId.length() != 0 && upiPattern.matcher(upiId).matches();
    }

    /**
     * Returns three English month abbreviations, however large months is. Before the 15th the list
     * starts months back from the current month, and from the 15th on it starts months-1 back. The
     * loop then adds the next two months. With months = 3 in June, day 10 gives [Mar, Apr, May]
     * and day 20 gives [Apr, May, Jun].
     */
    public ArrayList<String> getLastMonths(int months) {
        ArrayList<String> arrayList = new ArrayList<String>();
        try {
            SimpleDateFormat monthDate = new SimpleDateFormat("MMM", Locale.ENGLISH);
            Calendar calendar = Calendar.getInstance();
            if(calendar.get(Calendar.DAY_OF_MONTH)<15){
                calendar.add(Calendar.MONTH, -months);
                arrayList.add(monthDate.format(calendar.getTime()));
            }else {
                calendar.add(Calendar.MONTH, -(months-1));
                arrayList.add(monthDate.format(calendar.getTime()));
            }

            for (int i = 1; i < 3; i++) {
                calendar.add(Calendar.MONTH, 1);
                arrayList.add(monthDate.format(calendar.getTime()));
            }
        } catch (Exception e) {
            ErrorLogger.log( e, "Utility");
            e.printStackTrace();
        }
        return arrayList;
    }

    /**
     * Today as eight digits, day, month, year, with no separators. buildLogFileName uses it in log
     * file names.
     */
    public String getTodayDdMMyyyy() {
        String currentDate = null;
        try {

            SimpleDateFormat ddMMyyyy = new SimpleDateFormat("ddMMyyyy", Locale.ENGLISH);
            Calendar calendar = Calendar.getInstance();
            currentDate = ddMMyyyy.format(calendar.getTime());

        } catch (Exception e) {
            ErrorLogger.log( e, "Utility");
            e.printStackTrace();
            return "";
        }
        return currentDate;
    }

    /**
     * Formats the current time with any caller pattern. An invalid pattern throws
     * IllegalArgumentException inside the try, and the method returns "".
     */
    public String formatToday(String pattern) {
        String currentDate = null;
        try {
            SimpleDateFormat ddMMyyyy = new SimpleDateFormat(pattern, Locale.ENGLISH);
            Calendar calendar = Calendar.getInstance();
            currentDate = ddMMyyyy.format(calendar.getTime());

        } catch (Exception e) {
            ErrorLogger.log( e, "Utility");
            e.printStackTrace();
            return "";
        }
        return currentDate;
    }

    /**
     * Builds text such as "Mar 1st to Jun 20th". After the 15th the range ends today and starts on
     * the 1st of the month that is months back. On the 15th or earlier it ends on the last day of
     * the previous month and starts months before that. With months = 3 in June, day 20 gives "Mar
     * 1st to Jun 20th" and day 10 gives "Feb 1st to May 31st". Day 15 itself takes the second
     * branch here but the later-start branch in getLastMonths.
     */
    public String getDateRangeText(int months) {
        String dateRangeText = "";
        try {
            SimpleDateFormat monthDate = new SimpleDateFormat("MMM", Locale.ENGLISH);
            Calendar calendar = Calendar.getInstance();
            int currentDate = calendar.get(Calendar.DAY_OF_MONTH);

            if(currentDate>15){
                dateRangeText = " to " +monthDate.format(calendar.getTime())+" "+
                        currentDate+getOrdinalSuffix(currentDate);
                calendar.add(Calendar.MONTH, -months);
                dateRangeText = monthDate.format(calendar.getTime())+" 1"+"st"+dateRangeText;
            }else {
                calendar.add(Calendar.MONTH, -(1));
                // getActualMaximum gives the real length of the previous month, so February ends
                // on the 28th or 29th.
                dateRangeText = " to " + monthDate.format(calendar.getTime()) + " "+
                        calendar.getActualMaximum(Calendar.DAY_OF_MONTH)+getOrdinalSuffix(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
                calendar.add(Calendar.MONTH, -months);
                dateRangeText = monthDate.format(calendar.getTime())+" 1"+"st"+dateRangeText;

            }


        } catch (Exception e) {
            ErrorLogger.log( e, "Utility");
            e.printStackTrace();
            return "";
        }
        return dateRangeText;
    }

    /**
     * Days 11, 12 and 13 take "th". Other days follow their last digit: 1 is "st", 2 is "nd", 3 is
     * "rd", anything else "th". So 21 gives "21st", 22 gives "22nd" and 12 gives "12th".
     */
    private String getOrdinalSuffix(int day) {

        if ((day >= 11) && (day <= 13)) {
            return "th";
        }
        switch (day % 10) {
            case 1:
                return "st";
            case 2:
                return "nd";
            case 3:
                return "rd";
            default:
                return "th";
        }

    }

    /** The session token the Perfios page is posted with: the one the API calls send as Authorization. */
    public String getAuthorization() {
        // Reads the "fatv" preference and turns a missing value into "", so callers never receive
        // null.
        String token = app.di.PrefManager.INSTANCE.getString("fatv", false);
        return token != null ? token : "";
    }

    public String getAuthToken() {
        return getAuthorization();
    }

    public boolean matchesPanPattern(String num) {
        // Ten characters: three uppercase letters, the literal 'P', one uppercase letter, four
        // digits and one uppercase letter. matches() requires the whole string, so surrounding
        // spaces fail.
        Pattern panNumPattern = Pattern.compile("[A-Z]{3}[P]{1}[A-Z]{1}[0-9]{4}[A-Z]{1}");
        return panNumPattern.matcher(num).matches();
    }

    /**
     * Customer id, followed by its first two characters and the id twice more.
     */
    public static String buildCustomerToken(FeatureFlags featureFlags) {
        String id = String.valueOf(featureFlags.getLong("key_customer_id"));
        // Example: id 12345 gives "12345" + "12" + "12345" + "12345" = "12345121234512345". The id
        // must have at least two characters, or substring throws.
        return id + id.substring(0, 2) + id + id;
    }

    public boolean validateImageUri(Uri uri, String errorMessage, ImageView imageView) {
        try {
            // A null URI means no image was picked. The snackbar is anchored on the image view's
            // parent.
            if (uri == null) {
                showSnackbar(errorMessage, (View) imageView.getParent());
                return false;
            }
        } catch (Exception e) {
            ErrorLogger.log( e, "Utility");
            e.printStackTrace();
        }
        return true;
    }

    private String buildLogFileName(String file, String extension) {
        try {
            return (FeatureFlags.getInstance().getLong("key_customer_id") != 0L ? String.valueOf(FeatureFlags.getInstance().getLong("key_customer_id")) : null)
                    + "_" + file + "_" + getTodayDdMMyyyy() + extension;
        } catch (Exception e) {
            ErrorLogger.log( e, "Utility");
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Unlike validateDateOfBirth this has no try block. Fewer than three slash-separated parts
     * throw ArrayIndexOutOfBounds, and non-numeric parts throw NumberFormatException, both to the
     * caller.
     */
    public boolean isValidDobString(String dateOfBirth) {
        String[] dateArray = dateOfBirth.split("/");
        String dd = dateArray[0];
        String mm = dateArray[1];
        String yy = dateArray[2];
        if (dd.length() < 1 || mm.length() < 1 || yy.length() < 4) {
            return false;
        }
        Calendar calendar = Calendar.getInstance();
        // Only the year is weighed against the current year Y, and it must lie strictly between
        // Y-100 and Y-20. So Y-99 through Y-21 pass, whatever the day and month.
        if (Integer.parseInt(dd) > 31 || Integer.parseInt(dd) < 1
                || Integer.parseInt(mm) > 12 || Integer.parseInt(mm) < 1 || Integer.parseInt(yy) >= calendar.get(Calendar.YEAR) - 20
                || Integer.parseInt(yy) <= calendar.get(Calendar.YEAR) - 100 || Integer.parseInt(yy) < 1) {
            return false;
        }
        return true;
    }

    public boolean matchesDatePattern(String dateOfBirth) {
        // Only the shape is checked: two digits, slash, two digits, slash, four digits.
        // Out-of-range values such as 99/99/0000 still match.
        Pattern panNumPattern = Pattern.compile("[0-9]{2}[/][0-9]{2}[/][0-9]{4}");
        return panNumPattern.matcher(dateOfBirth).matches();
    }

    /**
     * Pairs phrases and spans by index and attaches each span to the first occurrence of its
     * phrase in the view's current text. clickableSpans must be at least as long as
     * textToBeClicked. Every phrase must occur in the text, because a missing one gives indexOf -1
     * and setSpan rejects the negative start.
     */
    public void setClickableSpans(TextView view, String[] textToBeClicked, ClickableSpan[] clickableSpans) {
        SpannableString spannable = new SpannableString(view.getText());
        for (int i = 0; i < textToBeClicked.length; i++) {
            ClickableSpan span = clickableSpans[i];
            String text = textToBeClicked[i];
            int startIndex = view.getText().toString().indexOf(text);
            spannable.setSpan(span, startIndex, startIndex + text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // Without LinkMovementMethod the spans are drawn but never receive clicks.
        view.setMovementMethod(LinkMovementMethod.getInstance());
        view.setText(spannable, TextView.BufferType.SPANNABLE);
    }

    /**
     * Wraps an already-serialised request in an envelope. It holds app version, OS release,
     * brand_model, customer id, the source tag, and the encrypted request under the caller's key.
     * It returns null when there is no customer id or when the per-customer token can't be
     * decrypted. Only JSONException is caught here.
     */
    public JSONObject buildRequestJson(String requestModelObject, String key) {
        JSONObject returnObject = new JSONObject();
        try {
            FeatureFlags featureFlags = FeatureFlags.getInstance();
            if (featureFlags.getLong("key_customer_id") == 0L) {
                return null;
            }
            // The "K16" flag value is decrypted with the native key. decryptAes returns "" on any
            // failure, which is what the isEmpty check below catches.
            String token = decryptAes(FeatureFlags.getInstance().getString("K16"),
                    decodeBase64(getNativeKey()));
            if (token.isEmpty()) {
                return null;
            }
            returnObject.put("appVersion", "2.8.2");
            returnObject.put("osVersion", Build.VERSION.RELEASE);
            returnObject.put("mobileBrand", Build.MANUFACTURER + "_" + Build.MODEL);
            returnObject.put("customerId", "" + FeatureFlags.getInstance().getLong("key_customer_id"));
            returnObject.put("source", "ES_ANDROID");
            // The request is encrypted with the decrypted token as its AES key and the native IV,
            // then stored as Base64 text.
            String data = encryptAes(requestModelObject, token);
            returnObject.put(key, data);
        } catch (JSONException e) {
            ErrorLogger.log( e, "Utility");
            e.printStackTrace();
        }
        return returnObject;
    }

    public String decodeBase64(String _id) {
        // Decodes Base64 and builds the string with the platform default charset, which is UTF-8
        // on Android. The result is used as raw key or IV text.
        return new String(Base64.decode(_id, Base64.DEFAULT));
    }

    /**
     * AES/CBC/PKCS5 encryption returning Base64 with no line breaks. A null key falls back to the
     * native key. The key string's UTF-8 bytes must be 16, 24 or 32 long and the IV's exactly 16,
     * or init throws. Any failure is logged and "" is returned.
     */
    public String encryptAes(String textToEncrypt, String key) {
        String returnObject = "";
        try {
            if (key == null) {
                key = decodeBase64(getNativeKey());
            }
            byte[] plainTextByte = textToEncrypt.getBytes(StandardCharsets.UTF_8);
            SecretKeySpec secretKeySpec = new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES");
            String iv = decodeBase64(getNativeIVX());
            IvParameterSpec ivParameterSpec = new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8));
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivParameterSpec);
            byte[] encryptedByte = cipher.doFinal(plainTextByte);
            String encryptedText = new String(Base64.encode(encryptedByte, Base64.NO_WRAP));
            returnObject = encryptedText;
        } catch (Exception e) {
            ErrorLogger.log( e, "Utility");
            e.printStackTrace();
        }
        return returnObject;
    }

    /**
     * The inverse of encryptAes with the same key and IV rules, so text encrypted there with the
     * same key decrypts back here. Base64.DEFAULT decoding accepts input with line breaks. A wrong
     * key, bad padding or invalid Base64 is logged and returns "".
     */
    public String decryptAes(String textToDecrypt, String key) {
        String returnObject = "";
        try {
            if (key == null) {
                key = decodeBase64(getNativeKey());
            }
            SecretKeySpec secretKeySpec = new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES");
            String iv = decodeBase64(getNativeIVX());
            IvParameterSpec ivParameterSpec = new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8));
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, ivParameterSpec);
            byte[] decryptedByte = cipher.doFinal(Base64.decode(textToDecrypt, Base64.DEFAULT));
            returnObject = new String(decryptedByte, StandardCharsets.UTF_8);
        } catch (Exception e) {
            ErrorLogger.log( e, "Utility");
            e.printStackTrace();
        }
        return returnObject;
    }

    /**
     * Equivalent to decryptAes on the "K1_1" flag value with the native key. A failure gives "".
     */
    public String getDecryptedK1() {
        String k1Obtained = FeatureFlags.getInstance().getString("K1_1");
        String key = decodeBase64(getNativeKey());
        String k1Updated = decryptAes(k1Obtained, key);
        return k1Updated;
    }

    public void setClickableText(TextView view, String[] textToBeClicked, ClickableSpan[] clickableSpans) {
        setClickableSpans(view, textToBeClicked, clickableSpans);
    }

    /**
     * Writes at INFO level through android.util.Log.
     */
    public void log(String tag, String message) {
        android.util.Log.i(tag, message);
    }

    public String getCurrentDateTime(String pattern) {
        return formatToday(pattern);
    }

    /** An IFSC: four letters, a zero, then six letters or digits. */
    public boolean isValidIfsc(String ifsc) {
        // The input is trimmed first and letters match in either case. For example, "abcd0123456"
        // is eleven characters and passes, while a fifth character other than '0' fails. Null
        // returns false.
        return ifsc != null && Pattern.compile("^[A-Za-z]{4}0[A-Za-z0-9]{6}$").matcher(ifsc.trim()).matches();
    }

    /** An Aadhaar number as it is sent: masked up to its last digits (maskNumber). */
    public String formatIdNumber(String idNumber) {
        return maskNumber(idNumber);
    }

    public boolean validateImageList(ArrayList<Uri> uriList, String errorMessage, String btnMessage, int size) {
        return checkUriListSize(uriList, errorMessage, btnMessage, size);
    }

    /** "Rate us": the store's in-app review flow. */
    public void showRateUsDialog() {
        // Starts the review flow with the shared context, no callback and the flag false.
        requestAppReview(context, null, false);
    }

    /** The customer's authorizer token, as the screens send it (getDecryptedK1). */
    public String getToken() {
        return getDecryptedK1();
    }

    /**
     * Shows the image in a rounded view inside an AlertDialog, loaded with Glide from the URI's
     * string form. The window background is made transparent so only the layout's own shape shows.
     */
    public void showFullScreenImage(Uri imageUri) {
        try {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
            View sheetView = LayoutInflater.from(context).inflate(R.layout.layout_full_screen_image_dialoge, null);
            alertDialogBuilder.setView(sheetView);
            ESRoundedCornerImageView imageView = (ESRoundedCornerImageView) sheetView.findViewById(R.id.image_view_full_screen);
            ImageButton buttonClose = (ImageButton) sheetView.findViewById(R.id.button_close_image);
            Glide.with(context)
                    .load(imageUri.toString())
                    .into(imageView);
            AlertDialog alert = alertDialogBuilder.create();
            alert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            alert.show();
            // A default WindowManager.LayoutParams is MATCH_PARENT in both directions. It is
            // applied after show(), once the window exists, so the dialog fills the screen.
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            alert.getWindow().setAttributes(lp);
            buttonClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Hides rather than dismisses the dialog. Each call builds a new one.
                    alert.hide();
                }
            });
        } catch (Exception e) {
            ErrorLogger.log( e, "Utility");
            e.printStackTrace();
        }
    }

    /**
     * @return an error message when the file is empty or larger than 5 MB, otherwise ""
     */
    public String checkFileSize(Uri fileUri) {
        try (InputStream input = context.getContentResolver().openInputStream(fileUri)) {
            // Reads the whole stream to count bytes and divides by 1048576 to get megabytes.
            // 6,291,456 bytes is 6.0 and returns the message, exactly 5 MB passes, and an empty
            // file also returns the message. An IOException while opening or reading falls through
            // to "".
            double fileSize = readLength(input) / 1048576.0;
            if (fileSize > 5 || fileSize == 0.0) {
                return context.getResources().getString(R.string.file_size_message);
            }
        } catch (IOException e) {
            ErrorLogger.log( e, "Utility");
            e.printStackTrace();
        }

        return "";
    }

    /**
     * Counts bytes in 8 KB reads until read returns -1. The stream is consumed, so it can't be
     * reused afterwards.
     */
    private long readLength(InputStream input) throws IOException {
        byte[] buffer = new byte[8192];
        long total = 0;
        int read;
        while ((read = input.read(buffer)) != -1) {
            total += read;
        }
        return total;
    }

    /**
     * Has no methods. The NACH sheets cast the registered instance to ESSetUpAutoPaymentFragment
     * to call it.
     */
    public interface Callback {
    }


    /**
     * Same size rule as checkFileSize: empty or over 5 MB shows the size message on view and
     * returns false. An IOException falls through to true.
     */
    public boolean validateFileSize(Uri fileUri, View view) {
        try (InputStream input = context.getContentResolver().openInputStream(fileUri)) {
            double fileSize = readLength(input) / 1048576.0;
            if (fileSize > 5 || fileSize == 0.0) {
                showSnackbar(context.getResources().getString(R.string.file_size_message), view);
                return false;
            }
        } catch (IOException e) {
            ErrorLogger.log( e, "Utility");
            e.printStackTrace();
        }
        return true;
    }

    /**
     * Opens a bottom sheet with a WebView on urlToBeloaded and a progress bar until the page
     * finishes. The sheet opens expanded and can't be hidden by dragging. When a finished page URL
     * contains "redirct", the sheet dismisses itself. If the current activity is one of the two
     * screen types checked, their loader is shown and later hidden by casting the shared context,
     * so that context must be that same activity.
     */
    public void showTncSheet(String urlToBeloaded) {
        try {
            BottomSheetDialog tncSheetDialog = new BottomSheetDialog(context);
            View sheetView = LayoutInflater.from(context).inflate(R.layout.layout_bottom_sheet_tnc, null);
            tncSheetDialog.setContentView(sheetView);
            ((View) sheetView.getParent()).setBackgroundColor(context.getResources().getColor(android.R.color.transparent));
            View imageViewClose = sheetView.findViewById(R.id.image_view_close);
            imageViewClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tncSheetDialog.hide();
                }
            });
            WebView webView = (WebView) tncSheetDialog.findViewById(R.id.web_view);
            ProgressBar progressBar = (ProgressBar) tncSheetDialog.findViewById(R.id.progress_bar);
            BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from((View) sheetView.getParent());
            tncSheetDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    // Opens fully expanded and then pins the peek height to the sheet's measured
                    // height, at least 100 px, so a collapse returns to the same height.
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    int layoutHeight = sheetView.getHeight();
                    if (layoutHeight < 100)
                        layoutHeight = 100;
                    bottomSheetBehavior.setPeekHeight(layoutHeight, false);
                }
            });
            bottomSheetBehavior.setHideable(false);
            if (ObdeTraApplication.getInstance().getCurrentActivity() instanceof ESMobileVerifyActivity) {
                ((ESMobileVerifyActivity) context).showProgress(true);
            } else if (ObdeTraApplication.getInstance().getCurrentActivity() instanceof ESSalaryCardActivity) {
                ((ESSalaryCardActivity) context).showLoading(true);
            }

            progressBar.setVisibility(View.VISIBLE);
            webView.getSettings().setAppCacheEnabled(false);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setDomStorageEnabled(true);
            // Initial scale 1, together with overview mode and the wide viewport set below, lets
            // the page lay out at its full width and zoom out to fit the screen.
            webView.setInitialScale(1);
            webView.setWebViewClient(new WebViewClient() {

                @Override
                public void onPageFinished(WebView view, String urlLoaded) {
                    try {
                        if (ObdeTraApplication.getInstance().getCurrentActivity() instanceof ESMobileVerifyActivity) {
                            ((ESMobileVerifyActivity) context).showProgress(false);
                        } else if (ObdeTraApplication.getInstance().getCurrentActivity() instanceof ESSalaryCardActivity) {
                            ((ESSalaryCardActivity) context).showLoading(false);
                        }
                        progressBar.setVisibility(View.GONE);
                        // The sheet closes itself when the loaded page's URL contains this marker
                        // text.
                        if (urlLoaded.contains("redirct")) {
                            tncSheetDialog.dismiss();
                        }
                    } catch (Exception e) {
                        ErrorLogger.log( e, "Utility");
                        e.printStackTrace();
                    }
                }

                @Override
                public void onReceivedClientCertRequest(WebView view, ClientCertRequest request) {
                    super.onReceivedClientCertRequest(view, request);
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Loading every link in the same WebView keeps navigation inside the sheet
                    // instead of opening a browser.
                    view.loadUrl(url);
                    return true;
                }
            });

            WebSettings settings = webView.getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setBuiltInZoomControls(false);
            settings.setAllowContentAccess(true);
            settings.setLoadsImagesAutomatically(true);
            settings.setLoadWithOverviewMode(true);
            settings.setSupportZoom(false);
            settings.setUseWideViewPort(true);
            webView.loadUrl(urlToBeloaded);
            tncSheetDialog.show();
        } catch (Exception e) {
            ErrorLogger.log( e, "Utility");
            e.printStackTrace();
        }
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in. The user places the call, so no
     * call permission is needed.
     */
    public void dialPhone(String value) {
        try {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + value));
            context.startActivity(intent);
        } catch (Exception e) {
            ErrorLogger.log( e, "Utility");
            e.printStackTrace();
        }
    }

    /**
     * Shows the auto-payment instruction sheet with two underlined help texts. When isUpdateNach
     * is true the continue button is hidden and the instruction title is replaced. Continue calls
     * startNachUpload(true) on the registered callback and hides the sheet. With no callback
     * registered the click does nothing and the sheet stays open.
     */
    public void showNachInstructionSheet(boolean isUpdateNach) {
        try {
            BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context);
            View sheetView = LayoutInflater.from(context).inflate(R.layout.layout_bottom_sheet_nach_instruction, null);
            bottomSheetDialog.setContentView(sheetView);
            ((View) sheetView.getParent()).setBackgroundColor(context.getResources().getColor(android.R.color.transparent));
            sheetView.findViewById(R.id.image_view_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bottomSheetDialog.dismiss();
                }
            });
            TextView continueButton = (TextView) bottomSheetDialog.findViewById(R.id.button_continue);
            TextView whyAutopaymentView = (TextView) bottomSheetDialog.findViewById(R.id.text_view_why_autopayment);
            TextView howSetView = (TextView) bottomSheetDialog.findViewById(R.id.text_view_how_set_auto_payment);
            TextView instructionView = (TextView) bottomSheetDialog.findViewById(R.id.text_view_instruction);
            final BottomSheetBehavior behavior = BottomSheetBehavior.from((View) sheetView.getParent());
            bottomSheetDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    int layoutHeight = sheetView.getHeight();
                    if (layoutHeight < 100)
                        layoutHeight = 100;
                    behavior.setPeekHeight(layoutHeight, false);
                }
            });
            whyAutopaymentView.setPaintFlags(whyAutopaymentView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            howSetView.setPaintFlags(howSetView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

            if (isUpdateNach) {
                continueButton.setVisibility(View.GONE);
                instructionView.setText("Instruction to Sign Smart Repay Form");
            }

            continueButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (callback != null) {
                        ((ESSetUpAutoPaymentFragment) callback).startNachUpload(true);
                        bottomSheetDialog.hide();
                    }
                }
            });
            behavior.setHideable(false);
            bottomSheetDialog.show();
        } catch (Exception e) {
            ErrorLogger.log( e, "Utility");
            e.printStackTrace();
        }
    }

    public void showNachDetailsDialog(viewDetails nachViewDetails) {
        try {
            BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context);
            View sheetView = LayoutInflater.from(context).inflate(R.layout.layout_view_nach_details_dialog, null);
            bottomSheetDialog.setContentView(sheetView);
            ((View) sheetView.getParent()).setBackgroundColor(context.getResources().getColor(android.R.color.transparent));
            sheetView.findViewById(R.id.ivClose).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bottomSheetDialog.dismiss();
                }
            });
            ((TextView) bottomSheetDialog.findViewById(R.id.tvDateValue)).setText(
                    reformatDate(nachViewDetails.getDate(), "ddMMyyyy", "dd MMM ''yy"));
            ((TextView) bottomSheetDialog.findViewById(R.id.tvBankAccNoValue)).setText(nachViewDetails.getBank_account_no());
            ((TextView) bottomSheetDialog.findViewById(R.id.tvBankNameValue)).setText(nachViewDetails.getBank_name());
            ((TextView) bottomSheetDialog.findViewById(R.id.tvIFSCValue)).setText(nachViewDetails.getBank_ifsc());
            ((TextView) bottomSheetDialog.findViewById(R.id.tvAmountWordValue)).setText(nachViewDetails.getAmount_in_words());
            ((TextView) bottomSheetDialog.findViewById(R.id.tvAmountNumValue)).setText(
                    formatAmount(String.valueOf(nachViewDetails.getAmount())));
            ((TextView) bottomSheetDialog.findViewById(R.id.tvEsRefNumValue)).setText(nachViewDetails.getEs_ref_id());
            ((TextView) bottomSheetDialog.findViewById(R.id.ttvCustNameValue)).setText(nachViewDetails.getName());
            // The sheet has already been filled in. The date goes from ddMMyyyy to dd MMM 'yy,
            // where the doubled quote is a literal apostrophe, so day 05 of month 03 shows "05 Mar
            // '" plus the two-digit year. The amount goes through formatAmount.
            Button okButton = (Button) bottomSheetDialog.findViewById(R.id.btnUploadNach);
            final BottomSheetBehavior behavior = BottomSheetBehavior.from((View) sheetView.getParent());
            // Starts with a peek as tall as the screen so the sheet opens nearly full.
            behavior.setPeekHeight(Resources.getSystem().getDisplayMetrics().heightPixels, false);
            behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onSlide(View bottomSheet, float slideOffset) {
                }

                @Override
                public void onStateChanged(View bottomSheet, int newState) {
                    // Any drag resets the peek to full screen height and forces EXPANDED, so the
                    // user can't drag the sheet down.
                    if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                        behavior.setPeekHeight(Resources.getSystem().getDisplayMetrics().heightPixels, false);
                        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    }
                }
            });
            bottomSheetDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    int desiredHeight = sheetView.getHeight();
                    if (desiredHeight < 100)
                        desiredHeight = 100;
                    behavior.setPeekHeight(desiredHeight, false);
                }
            });

            okButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (callback != null) {
                        ((ESSetUpAutoPaymentFragment) callback).startNachUpload(true);
                        bottomSheetDialog.hide();
                    }
                }
            });

            behavior.setHideable(false);
            bottomSheetDialog.show();
        } catch (Exception e) {
            ErrorLogger.log( e, "Utility");
            e.printStackTrace();
        }
    }

    public static void showAutoCompleteError(Context context, ESCustomAutoCompleteTextView view, TextView errorTextView, String errorMsg) {
        // setError with an icon needs the drawable's bounds set first, so they are set to its
        // intrinsic size. The null message means only the icon is shown on the field, while the
        // text goes into the separate errorTextView, which is made visible.
        Drawable errorIcon = context.getResources().getDrawable(R.drawable.ic_error);
        errorIcon.setBounds(new Rect(0, 0, errorIcon.getIntrinsicWidth(), errorIcon.getIntrinsicHeight()));
        view.setError(null, errorIcon);
        errorTextView.setText(errorMsg);
        errorTextView.setVisibility(View.VISIBLE);
    }

    public static void showEditTextError(Context context, ESCustomEditText view, TextView errorTextView, String errorMsg) {
        // Same as showAutoCompleteError, but for ESCustomEditText fields.
        Drawable errorIcon = context.getResources().getDrawable(R.drawable.ic_error);
        errorIcon.setBounds(new Rect(0, 0, errorIcon.getIntrinsicWidth(), errorIcon.getIntrinsicHeight()));
        view.setError(null, errorIcon);
        errorTextView.setText(errorMsg);
        errorTextView.setVisibility(View.VISIBLE);
    }

    public boolean checkUriListSize(ArrayList<Uri> uriList, String errorMessage,
                                    String btnMessage, int size) {
        try {
            // Fewer URIs than size opens a DialogHelper dialog with errorMessage and returns
            // false. A list of exactly size passes.
            if (uriList.size() < size) {
                DialogHelper.getInstance(context).showDialog(errorMessage, null, false, null);
                return false;
            }
        } catch (Exception e) {
            ErrorLogger.log( e, "Utility");
            e.printStackTrace();
        }
        return true;
    }

    public boolean checkListSize(ArrayList<String> uriList, String errorMessage,
                                 String btnMessage, int size) {
        try {
            // The same count check as checkUriListSize, for a list of strings.
            if (uriList.size() < size) {
                DialogHelper.getInstance(context).showDialog(errorMessage, null, false, null);
                return false;
            }
        } catch (Exception e) {
            ErrorLogger.log( e, "Utility");
            e.printStackTrace();
        }
        return true;
    }

    public boolean checkUploadedFile(Uri uri, String errorMessage, String btnMessage) {
        try {
            // A null URI means nothing was uploaded. The DialogHelper dialog is shown and false is
            // returned.
            if (uri == null) {
                DialogHelper.getInstance(context).showDialog(errorMessage, null, false, null);
                return false;
            }
        } catch (Exception e) {
            ErrorLogger.log( e, "Utility");
            e.printStackTrace();
        }
        return true;
    }

    /**
     * Writes logData to a file under the app cache in "logs", or "logsloc" when isLocFile is true,
     * and returns its absolute path. An IOException returns "".
     */
    public String writeLogFile(String logData, String fileName, boolean isLocFile, String extension) {
        try {
            File dir = new File(context.getCacheDir() + "/logs/");
            if (isLocFile)
                dir = new File(context.getCacheDir() + "/logsloc/");
            dir.mkdirs();
            // The name holds the customer id and today's date, so calls on the same day with the
            // same fileName and extension target the same file.
            File file = new File(dir, buildLogFileName(fileName, extension));

            // Deleting first and then appending to a fresh file means the file ends up holding
            // only this call's logData.
            if (file.exists())
                file.delete();

            if (!file.exists()) file.createNewFile();
            BufferedWriter writer = new BufferedWriter(new FileWriter(file, true));

            writer.write(logData);
            writer.flush();
            writer.close();
            return file.getAbsolutePath();
        } catch (IOException e) {
            ErrorLogger.log( e, "Utility");
            e.printStackTrace();
        }
        return "";
    }

    public Drawable getProductIcon(int productId) {
        try {
            // Maps product ids to icons. Ids with no entry, for example 7, fall back to the shop
            // icon that id 4 also uses.
            return productId == 1 ? context.getDrawable(R.drawable.ic_cash_loan) :
                    productId == 2 ? context.getDrawable(R.drawable.ic_salary_card) :
                            productId == 3 ? context.getDrawable(R.drawable.ic_repay_loan)
                                    : productId == 4 ? context.getDrawable(R.drawable.ic_shop) :
                                    productId == 5 ? context.getDrawable(R.drawable.ic_education_fee)
                                            : productId == 6 ? context.getDrawable(R.drawable.ic_loan_calc_big)
                                            : productId == 9 ? context.getDrawable(R.drawable.ic_travel)
                                                    : productId == 10 ? context.getDrawable(R.drawable.ic_tile_cir) :
                                                    productId == 21 ? context.getDrawable(R.drawable.ic_handshake_card) :
                                                            productId == 17 ? context.getDrawable(R.drawable.ic_payment_method_cc) :
                                                                    productId == 25 ? context.getDrawable(R.drawable.ic_shopping_bag) :
                                                                            context.getDrawable(R.drawable.ic_shop);
        } catch (Exception e) {
            ErrorLogger.log( e, "Utility");
            e.printStackTrace();
        }
        return null;
    }

    public String getNachStatusKey(int nachStatus) {
        // Groups numeric NACH statuses into four object keys. For example, 9 gives
        // "RejectedNachObject" and 4 gives "ProcessedNachObject". Any unlisted status, such as 12,
        // gives "".
        switch (nachStatus) {
            case 1:
            case 5:
            case 7:
            case 8:
            case 15:
                return "AcceptedNachObject";
            case 2:
            case 6:
            case 10:
                return "PendingNachObject";
            case 3:
            case 9:
            case 11:
            case 13:
            case 16:
                return "RejectedNachObject";
            case 4:
                return "ProcessedNachObject";
            default:
                return "";
        }
    }

    public Drawable getBankIcon(int bankId) {
        try {
            // Six bank ids have icons. Any other id returns null, so callers must handle a missing
            // icon.
            return bankId == 135 ? context.getDrawable(R.drawable.ic_kotak_icon)
                    : bankId == 260 ? context.getDrawable(R.drawable.ic_sbi_icon)
                    : bankId == 91 ? context.getDrawable(R.drawable.ic_idfc_icon)
                    : bankId == 84 ? context.getDrawable(R.drawable.ic_hdfc_icon)
                    : bankId == 28 ? context.getDrawable(R.drawable.ic_axis_icon)
                    : bankId == 89 ? context.getDrawable(R.drawable.ic_icici_icon)
                    : null;
        } catch (Exception e) {
            ErrorLogger.log( e, "Utility");
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Compares dotted version strings part by part.
     *
     * @return -1, 0 or 1
     */
    public Integer compareVersions(String version, String otherVersion) {
        // Skips equal leading parts, then compares the first differing part as integers. If one
        // version is a prefix of the other, the longer one is greater. "2.8.2" against "2.10"
        // compares 8 with 10 and gives -1, and "2.8" against "2.8.1" gives -1. A null version
        // returns 0. A null otherVersion or a non-numeric part throws.
        int i = 0;
        if (version != null) {
            String[] parts = version.split("\\.");
            String[] otherParts = otherVersion.split("\\.");
            while (i < parts.length && i < otherParts.length && parts[i].equals(otherParts[i])) {
                i++;
            }
            if (i < parts.length && i < otherParts.length) {
                return Integer.signum(Integer.valueOf(parts[i]).compareTo(Integer.valueOf(otherParts[i])));
            }
            return Integer.signum(parts.length - otherParts.length);
        }
        return 0;
    }

    public Long downloadFile(String downloadUrl) {
        Long downloadId = null;
        try {
            DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            Uri urlToDownload = Uri.parse(downloadUrl);
            String lastSegment = urlToDownload.getLastPathSegment();
            // The extension is taken from the last dot in the last path segment, so
            // ".../report.pdf" gives ".pdf". Without a dot it is "".
            String extension = lastSegment != null && lastSegment.lastIndexOf(".") >= 0
                    ? lastSegment.substring(lastSegment.lastIndexOf(".")) : "";
            DownloadManager.Request request1 = new DownloadManager.Request(urlToDownload);
            request1.setVisibleInDownloadsUi(true);
            request1.setAllowedOverRoaming(true);
            request1.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            // The file is saved in the public Downloads folder under the current epoch
            // milliseconds plus the extension, so repeated downloads don't collide. Both Wi-Fi and
            // mobile data are allowed.
            request1.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE)
                    .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS,
                            (new Date()).getTime() + extension);
            // Returns the DownloadManager id, which callers can use to query or match the
            // completion broadcast. It stays null if any step throws.
            downloadId = downloadManager.enqueue(request1);
        } catch (Exception e) {
            ErrorLogger.log( e, "Utility");
            e.printStackTrace();
        }

        return downloadId;
    }

    public Drawable getLoanTypeIcon(String paymentProdType) {
        try {
            // Unknown product types get the generic repayment icon. A null type throws inside the
            // switch and is caught, returning null.
            switch (paymentProdType) {
                case "CASH":
                    return context.getDrawable(R.drawable.ic_repay_cash_loan);
                case "AMAZON":
                    return context.getDrawable(R.drawable.ic_repay_amazon);
                case "FLIPKART":
                    return androidx.appcompat.content.res.AppCompatResources.getDrawable(context, R.drawable.ic_repay_flipkart);
                case "MMT":
                    return context.getDrawable(R.drawable.ic_repay_makemytrip);
                case "YATRA":
                    return androidx.appcompat.content.res.AppCompatResources.getDrawable(context, R.drawable.ic_repay_yatra);
                case "SALARYCARD":
                    return context.getDrawable(R.drawable.ic_salarycard_logo_new);
                case "SCHOOLFEES":
                    return context.getDrawable(R.drawable.img_logo_school_fee);
                case "CHECKOUT":
                    return context.getDrawable(R.drawable.ic_checkout_logo);
                default:
                    return context.getDrawable(R.drawable.ic_repay_other_loan);
            }
        } catch (Exception e) {
            ErrorLogger.log( e, "Utility");
            e.printStackTrace();
            return null;
        }
    }

    // The older screens call several of the methods above under other names.

    public void logError(String screenName, String message, int errorCode) {
        // The numeric code is sent as the api name, the same as the reportError overload that
        // takes an int.
        reportError(screenName, message, String.valueOf(errorCode));
    }

    /**
     * This and the following log methods all forward to reportError unchanged.
     */
    public void logError(String screenName, String message, String apiName) {
        reportError(screenName, message, apiName);
    }

    public void logApiError(String screenName, String message, String apiName) {
        reportError(screenName, message, apiName);
    }

    public void logApiFailure(String screenName, String message, String apiName) {
        reportError(screenName, message, apiName);
    }

    public void logResponseError(String screenName, String message, String apiName) {
        reportError(screenName, message, apiName);
    }

    public void handleError(String screenName, String message, String apiName) {
        reportError(screenName, message, apiName);
    }

    public void logMessage(String screenName, String message, String apiName) {
        reportError(screenName, message, apiName);
    }

    /**
     * Same as formatAmount, so "2500" gives "₹2,500".
     */
    public String format(String amount) {
        return formatAmount(amount);
    }

    /** A yyyy-MM-dd date as dd MMM yyyy. */
    public String formatDate(String value) {
        return formatDateLong(value);
    }

    /** The current time in the given pattern, e.g. "yyyy-dd-MM hh:mm:ss". */
    public String getCurrentDate(String pattern) {
        // Unlike formatToday there is no catch here, so an invalid pattern throws
        // IllegalArgumentException to the caller.
        return new java.text.SimpleDateFormat(pattern, java.util.Locale.ENGLISH).format(new java.util.Date());
    }

    /** The icon of a loan type (getLoanTypeIcon), under the name the repayment list uses. */
    public Drawable getLogo(String type) {
        return getLoanTypeIcon(type);
    }

    /**
     * The following show methods all display the same styled snackbar through showSnackbar.
     */
    public void showMessage(String msg, View view) {
        showSnackbar(msg, view);
    }

    public void showError(String msg, View view) {
        showSnackbar(msg, view);
    }

    public void showValidationError(String msg, View view) {
        showSnackbar(msg, view);
    }

    public void showToast(String msg, View view) {
        showSnackbar(msg, view);
    }

    public void showSnackBar(String msg, View view) {
        showSnackbar(msg, view);
    }

    public boolean validateEditText(EditText editText, String errorMessage, boolean b, int totalLength) {
        // This and the next two aliases apply validateRequiredLength's empty and minimum-length
        // checks.
        return validateRequiredLength(editText, errorMessage, b, totalLength);
    }

    public boolean validateField(EditText editText, String errorMessage, boolean b, int totalLength) {
        return validateRequiredLength(editText, errorMessage, b, totalLength);
    }

    public boolean checkEditText(EditText editText, String errorMessage, boolean b, int totalLength) {
        return validateRequiredLength(editText, errorMessage, b, totalLength);
    }

    public boolean validateAutoComplete(AutoCompleteTextView editText, String errorMessage) {
        return validateNotEmpty(editText, errorMessage);
    }

    public boolean checkAutoComplete(AutoCompleteTextView editText, String errorMessage) {
        return validateNotEmpty(editText, errorMessage);
    }

    public boolean validateSpinner(Spinner spinner, String errorMessage) {
        return validateSpinnerSelection(spinner, errorMessage);
    }

    public boolean validateImage(Uri uri, String errorMessage, ImageView imageView) {
        return validateImageUri(uri, errorMessage, imageView);
    }

    public boolean isImageSelected(Uri uri, String errorMessage, ImageView imageView) {
        return validateImageUri(uri, errorMessage, imageView);
    }

    public boolean isValidPan(String number) {
        return matchesPanPattern(number);
    }

    public String maskString(String number) {
        return maskNumber(number);
    }

    public Drawable getLoanIcon(String paymentProdType) {
        return getLoanTypeIcon(paymentProdType);
    }

    public boolean isAppInstalled(String packageName) {
        return isPackageInstalled(packageName);
    }
    /**
     * Starts the NPS survey for a disbursal: the callback asks the server for the configuration,
     * and its answer opens the rating sheet.
     */
    public void launchNpsSheet(Context context, NpsCallback callback, boolean disbursal) {
        // Nothing happens unless disbursal is true and a callback is given.
        if (disbursal && callback != null) {
            callback.requestDisbursalNps();
        }
    }

    /**
     * Ends the NPS survey: the pending-survey flag is cleared, and the calling screen, when
     * given, reloads if asked to.
     */
    public void finishNpsFlow(Context context, NpsCallback callback, boolean refresh) {
        // The flag is cleared even when no refresh follows, so the survey is not offered again.
        FeatureFlags.getInstance(context).putBoolean("key_show_nps", false);
        if (refresh && callback != null) {
            callback.fetchDashboard();
        }
    }
    /** Error report with the response's numeric error code as its api name. */
    public void reportError(String screenName, String errMessage, int errorCode) {
        // Converts the code to text, so error 401 is reported with api name "401".
        reportError(screenName, errMessage, String.valueOf(errorCode));
    }

    /** Hides the shared full-screen loader. */
    public void hideDialog() {
        // Hides the shared loader through ProgressDialogFragment's companion dismissDelayed.
        app.ack.ProgressDialogFragment.Companion.dismissDelayed();
    }
}
