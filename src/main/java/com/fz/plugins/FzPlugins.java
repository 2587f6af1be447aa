/*
 * Answers two JavaScript calls from the Cordova web layer: one reports the device's default
 * language and country as JSON, the other asks Google Play to show its in-app review dialog.
 * execute routes by action name to a private handler that completes the CallbackContext, either
 * right away or later from a Play Services task listener.
 */
package com.fz.plugins;

import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewException;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import java.util.Locale;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaInterface;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.CordovaWebView;
import org.json.JSONException;
import org.json.JSONObject;

public class FzPlugins extends CordovaPlugin {
    private static final String TAG = "FzPlugins";

    @Override
    public void initialize(CordovaInterface cordova, CordovaWebView webView) {
    }

    @Override
    public boolean execute(String action, String args, CallbackContext callbackContext) throws JSONException {
        if (action.equals("getLocalData")) {
            getLocalData(args, callbackContext);
        } else if (action.equals("showReview")) {
            showReview(args, callbackContext);
        }
        Log.i(TAG, "  execute fz plugins  and action is" + action);
        // Returns true for every action, including unrecognised ones, which then never receive a
        // success or error callback.
        return true;
    }

    private void showReview(String args, CallbackContext callbackContext) {
        ReviewManager manager = ReviewManagerFactory.create(cordova.getActivity().getApplicationContext());
        Task<ReviewInfo> request = manager.requestReviewFlow();
        request.addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                ReviewInfo reviewInfo = task.getResult();
                Task<Void> flow = manager.launchReviewFlow(cordova.getActivity(), reviewInfo);
                flow.addOnCompleteListener(reviewTask -> {
                    if (reviewTask.isSuccessful())
                        Log.i(TAG, "showReview: Successful");
                    else
                        Log.i(TAG, "showReview: failed");
                });
                // Success is sent as soon as the review flow is launched, without waiting for the
                // flow listener, so the caller cannot tell whether the dialog appeared or
                // finished.
                callbackContext.success();
            } else {
                callbackContext.error(((ReviewException) task.getException()).getErrorCode());
            }
        });
    }

    private void getLocalData(String args, CallbackContext callbackContext) {
        // Both values come from the default locale; for example, an English US locale yields
        // language "en" and country "US".
        String language = Locale.getDefault().getLanguage();
        String country = Locale.getDefault().getCountry();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("language", language);

            jsonObject.put("country", country);
            callbackContext.success(jsonObject);
        } catch (JSONException e) {
            callbackContext.error("error");
        }
    }
}
