// Stand-in for Razorpay custom UI's Razorpay client (com.razorpay, not served); see BaseRazorpay.
package com.razorpay;

import android.app.Activity;

public class Razorpay extends BaseRazorpay {
    public Razorpay(Activity activity, String key) {
        super(activity, key);
    }
}
