/*
 * Every public entry point funnels into dialog, showSnackBar or showFieldError. The many overloads
 * differ only in which view, code, title, button labels, cancelability and listener they pass.
 * Status codes become text through one ErrorMessageProvider whose defaults are used unchanged.
 * lastContext is static state shared by all callers: it is written by getInstance and its aliases,
 * and cleared in contextOf once its activity is finishing or destroyed.
 */
package com.obdetra.android.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.snackbar.Snackbar;

import app.context.AppContextHolder;
import app.network.ErrorMessageProvider;

/**
 * Alerts of the ES* screens: a message or the text for a status code in a dialog, or in a
 * snackbar on the given view. The dialog is built on the view's context, else on the context
 * last passed to getInstance/get/with, else on AppContextHolder's. The chosen button reports to
 * the DialogListener with a Bundle holding "isPositive" and "code" (when a code was shown).
 */
public class DialogHelper {

    /** Answer of a dialog; each default hands on to the next form, so the overridden one runs. */
    public interface DialogListener {
        /**
         * answer calls onResult, and each default forwards down the chain. A listener that
         * overrides only onOtpResult gets the Bundle after the nine forms above it forward it. One
         * that overrides none ends at the empty onFinishRequested, and the answer is dropped. With
         * two forms overridden, only the earlier one runs unless it calls the later itself.
         */
        default void onResult(Bundle bundle) { onDialogAction(bundle); }
        default void onDialogAction(Bundle bundle) { onDialogResult(bundle); }
        default void onDialogResult(Bundle bundle) { onDialogDismissed(bundle); }
        default void onDialogDismissed(Bundle bundle) { onExit(bundle); }
        default void onExit(Bundle bundle) { onViewReady(bundle); }
        default void onViewReady(Bundle bundle) { handleResult(bundle); }
        default void handleResult(Bundle bundle) { onConfirmResult(bundle); }
        default void onConfirmResult(Bundle bundle) { onDisbursementClosed(bundle); }
        default void onDisbursementClosed(Bundle bundle) { onOtpResult(bundle); }
        default void onOtpResult(Bundle bundle) { onNpsResult(bundle); }
        default void onNpsResult(Bundle bundle) { onPermissionGranted(bundle); }
        default void onPermissionGranted(Bundle bundle) { onActivityReady(bundle); }
        default void onActivityReady(Bundle bundle) { clickNextButton(bundle); }
        default void clickNextButton(Bundle bundle) { finishJourney(bundle); }
        default void finishJourney(Bundle bundle) { onNextClicked(bundle); }
        default void onNextClicked(Bundle bundle) { onFinishRequested(bundle); }
        default void onFinishRequested(Bundle bundle) { }
    }

    /** A dialog answer given as a lambda (DialogListener, all defaults, takes none). */
    public interface DialogCallback {
        void onResult(Bundle bundle);
    }

    private static DialogListener listenerOf(DialogCallback callback) {
        // Overriding onResult, the head of the chain, gives the callback every answer, and no
        // other default runs. A null callback stays null, so answer skips it.
        return callback == null ? null : new DialogListener() {
            @Override
            public void onResult(Bundle bundle) {
                callback.onResult(bundle);
            }
        };
    }

    /**
     * INSTANCE holds no state of its own and every method is static, so getInstance and its
     * aliases matter only for storing lastContext.
     */
    private static final DialogHelper INSTANCE = new DialogHelper();
    /**
     * Static and so shared by every caller; an Activity held here stays referenced until contextOf
     * drops it or a later getInstance call replaces it.
     */
    private static Context lastContext;
    /**
     * An anonymous subclass overriding nothing, so the provider's default texts are used.
     */
    private static final ErrorMessageProvider MESSAGES = new ErrorMessageProvider() { };

    /**
     * Stores the context used by later calls that pass no view; get and with do the same.
     */
    public static DialogHelper getInstance(Context context) {
        lastContext = context;
        return INSTANCE;
    }

    public static DialogHelper get(Context context) {
        return getInstance(context);
    }

    public static DialogHelper with(Context context) {
        return getInstance(context);
    }

    /**
     * An Activity in lastContext that is finishing or destroyed is dropped and stays null until
     * the next getInstance call, so this call and later ones without a view fall through to
     * AppContextHolder.
     */
    private static Context contextOf(View view) {
        if (view != null) return view.getContext();
        if (lastContext instanceof android.app.Activity) {
            android.app.Activity activity = (android.app.Activity) lastContext;
            if (activity.isFinishing() || activity.isDestroyed()) lastContext = null;
        }
        if (lastContext != null) return lastContext;
        return AppContextHolder.INSTANCE.getSharedActivityContext();
    }

    private static void dialog(View view, Integer code, String title, String message, String positive,
                               String negative, boolean cancelable, DialogListener listener) {
        Context context = contextOf(view);
        // A null or empty positive label becomes "OK", so every dialog built here has a positive
        // button.
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(positive != null && !positive.isEmpty() ? positive : "OK",
                        (d, w) -> answer(listener, code, true));
        // A negative button is added only for a non-empty label, and only showConfirmDialog passes
        // one, so only the confirm forms give a two-button dialog.
        if (negative != null && !negative.isEmpty()) {
            builder.setNegativeButton(negative, (d, w) -> answer(listener, code, false));
        }
        // Only the two button handlers call answer, so a cancelable dialog closed by back or an
        // outside touch reports nothing to the listener.
        builder.show();
    }

    /**
     * Example: showStatusDialog(401, view, cb) followed by a tap on OK gives a Bundle with code
     * 401 and isPositive true. A message dialog puts no code key, so getInt("code") on it reads
     * the Bundle default of 0.
     */
    private static void answer(DialogListener listener, Integer code, boolean positive) {
        if (listener == null) return;
        Bundle bundle = new Bundle();
        if (code != null) bundle.putInt("code", code);
        bundle.putBoolean("isPositive", positive);
        listener.onResult(bundle);
    }

    // Text for a status code.

    public static void showError(int code, View view) { showError(code, view, null); }
    public static void showError(int code, View view, DialogListener listener) {
        // The result has no title and only the OK button, and it is cancelable. Every code form
        // that shows a dialog delegates here.
        dialog(view, code, null, MESSAGES.errorMessageFor(code), null, null, true, listener);
    }
    public static void showErrorCode(int code, View view) { showError(code, view, null); }
    /**
     * These aliases only rename showError; each passes the same code, view and listener on.
     */
    public static void showErrorCode(int code, View view, DialogListener listener) { showError(code, view, listener); }
    public static void showErrorDialog(int code, View view) { showError(code, view, null); }
    public static void showErrorDialog(int code, View view, DialogListener listener) { showError(code, view, listener); }
    public static void showErrorForCode(int code, View view) { showError(code, view, null); }
    public static void showErrorMessage(int code, View view) { showError(code, view, null); }
    public static void showApiError(int code, View view) { showError(code, view, null); }
    public static void showApiError(int code, View view, DialogListener listener) { showError(code, view, listener); }
    /** Over the host activity's content, for screens that hand the activity instead of a view. */
    public static void showApiError(int code, android.app.Activity activity) { showError(code, contentOf(activity), null); }
    /**
     * This String form shows the message as an untitled OK dialog over the activity's content.
     */
    public static void showError(String message, android.app.Activity activity) { showMessage(message, contentOf(activity)); }
    /**
     * android.R.id.content is the activity's content frame. A null activity gives a null view, so
     * contextOf falls back to lastContext or AppContextHolder.
     */
    private static View contentOf(android.app.Activity activity) {
        return activity == null ? null : activity.findViewById(android.R.id.content);
    }
    public static void showStatusError(int code, View view) { showError(code, view, null); }
    public static void showErrorAlert(int code, View view, DialogListener listener) { showError(code, view, listener); }
    public static void showStatusDialog(int code, View view, DialogListener listener) { showError(code, view, listener); }
    /**
     * The DialogCallback overloads wrap the lambda through listenerOf, so it receives every answer
     * on onResult.
     */
    public static void showStatusDialog(int code, View view, DialogCallback callback) { showError(code, view, listenerOf(callback)); }
    public static void handleErrorCode(int code, View view) { showError(code, view, null); }
    public static void handleError(int code, View view) { showError(code, view, null); }
    public static void showErrorForStatus(int code, View view) { showError(code, view, null); }
    public static void showErrorResponse(int code, View view) { showError(code, view, null); }
    public static void showHttpError(int code, View view, DialogListener listener) { showError(code, view, listener); }
    public static void showErrorWithCallback(int code, View view, DialogListener listener) { showError(code, view, listener); }
    /**
     * Returns the same text showError would display, without showing anything.
     */
    public static String getErrorMessage(int code) { return MESSAGES.errorMessageFor(code); }

    // A given message.

    public static void showMessage(String message, View view) { dialog(view, null, null, message, null, null, true, null); }
    public static void showMessage(String message, String title, boolean cancelable) { showMessage(message, title, cancelable, null); }
    public static void showMessage(String message, String title, boolean cancelable, DialogListener listener) {
        // A null view makes the dialog depend on lastContext or AppContextHolder, so a live
        // context should have been passed to getInstance first.
        dialog(null, null, title, message, null, null, cancelable, listener);
    }
    public static void showError(String message, View view) { showMessage(message, view); }
    public static void showError(String message, String title, boolean cancelable, DialogListener listener) {
        showMessage(message, title, cancelable, listener);
    }
    public static void showAlert(String message, View view) { showMessage(message, view); }
    public static void showInfoMessage(String message, View view) { showMessage(message, view); }
    public static void showSuccessMessage(String message, View view) { showMessage(message, view); }
    public static void showInfo(String message, String title, boolean cancelable) { showMessage(message, title, cancelable, null); }
    public static void showSuccess(String message, String title, boolean cancelable, DialogListener listener) {
        showMessage(message, title, cancelable, listener);
    }
    public static void showMessageWithCallback(String message, String title, boolean cancelable, DialogListener listener) {
        showMessage(message, title, cancelable, listener);
    }
    public static void showAlert(String message, String title, boolean cancelable) { showMessage(message, title, cancelable, null); }
    public static void showAlert(String message, String title, boolean cancelable, DialogListener listener) {
        showMessage(message, title, cancelable, listener);
    }
    public static void showDialog(String message, String title, boolean cancelable) { showMessage(message, title, cancelable, null); }
    public static void showDialog(String message, String title, boolean cancelable, DialogListener listener) {
        showMessage(message, title, cancelable, listener);
    }
    public static void showDialog(String message, String title, View view, DialogListener listener) {
        dialog(view, null, title, message, null, null, true, listener);
    }
    public static void showMessageDialog(String message, String title, boolean cancelable, DialogListener listener) {
        showMessage(message, title, cancelable, listener);
    }
    public static void showMessageDialog(String message, String title, boolean cancelable, DialogCallback callback) {
        showMessage(message, title, cancelable, listenerOf(callback));
    }
    public static void showDialogWithListener(String message, String title, String positive, boolean cancelable,
                                              DialogListener listener) {
        // positive replaces the OK label; there is no negative button.
        dialog(null, null, title, message, positive, null, cancelable, listener);
    }
    public static void showMessageDialog(String message, String title, boolean cancelable, String positive) {
        dialog(null, null, title, message, positive, null, cancelable, null);
    }
    public static void showRetryDialog(String message, String retryText, View view, DialogListener listener) {
        // Not cancelable, so the dialog closes only through the retry button, whose answer has
        // isPositive true.
        dialog(view, null, null, message, retryText, null, false, listener);
    }
    public static void showRetryMessage(String message, String retryText, View view, DialogListener listener) {
        showRetryDialog(message, retryText, view, listener);
    }
    /** A field's own error: shown on the field, which takes the focus. */
    public static void showFieldError(String message, EditText field) {
        // field must not be null. Focusing it after setting the error brings the user to the field
        // that failed.
        field.setError(message);
        field.requestFocus();
    }
    public static void showRetryDialog(String message, String retryText, View view, DialogCallback callback) {
        showRetryDialog(message, retryText, view, listenerOf(callback));
    }
    public static void showInfoDialog(String message, String title, String cta, boolean cancelable) {
        dialog(null, null, title, message, cta, null, cancelable, null);
    }
    public static void showConfirmDialog(String message, String title, String positive, String negative,
                                         boolean cancelable, DialogListener listener) {
        dialog(null, null, title, message, positive, negative, cancelable, listener);
    }
    public static void showConfirmDialog(String message, String title, String positive, String negative,
                                         boolean cancelable, DialogCallback callback) {
        showConfirmDialog(message, title, positive, negative, cancelable, listenerOf(callback));
    }
    public static void showConfirmation(String message, String title, String positive, String negative,
                                        boolean cancelable, DialogCallback callback) {
        showConfirmDialog(message, title, positive, negative, cancelable, listenerOf(callback));
    }
    public static void showDialog(String message, String title, String positive, String negative,
                                  boolean cancelable, DialogListener listener) {
        showConfirmDialog(message, title, positive, negative, cancelable, listener);
    }
    public static void showAlertDialog(String message, String title, String positive, String negative,
                                       boolean cancelable, DialogListener listener) {
        showConfirmDialog(message, title, positive, negative, cancelable, listener);
    }
    public static void showAlertDialog(String message, String title, boolean cancelable, DialogListener listener) {
        showMessage(message, title, cancelable, listener);
    }
    public static void showMessageDialog(String message, String title, String positive, Boolean cancelable,
                                         DialogListener listener) {
        // cancelable must not be null, because unboxing it for dialog throws NullPointerException.
        dialog(null, null, title, message, positive, null, cancelable, listener);
    }

    // Snackbar on the view (a toast when there is none).

    public static void showSnackBar(String message, View view) {
        // Snackbar needs a view to find its parent. Without one, the message goes to a Toast on
        // the context chosen by contextOf.
        if (view != null) Snackbar.make(view, message, Snackbar.LENGTH_LONG).show();
        else Toast.makeText(contextOf(null), message, Toast.LENGTH_LONG).show();
    }
    /**
     * Example: showSnackBar(500, view) shows errorMessageFor(500) from the default provider as a
     * long snackbar.
     */
    public static void showSnackBar(int code, View view) { showSnackBar(MESSAGES.errorMessageFor(code), view); }
    public static void showSnackbar(String message, View view) { showSnackBar(message, view); }

    // Message forms of the repayment screens.

    public static void showErrorMessage(String message, View view) { showMessage(message, view); }
    /**
     * Same as showMessage(message, title, cancelable): no view and no listener.
     */
    public static void showInfoDialog(String message, String title, boolean cancelable) { showMessage(message, title, cancelable, null); }
}
