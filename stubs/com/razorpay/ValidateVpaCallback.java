// Stand-in for Razorpay custom UI's ValidateVpaCallback (com.razorpay, not served): the answer to
// a VPA check. A response with an "error" object means the VPA is not valid.
package com.razorpay;

import org.json.JSONObject;

public interface ValidateVpaCallback {
    void onResponse(JSONObject response);

    void onFailure();
}
