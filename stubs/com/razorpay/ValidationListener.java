// Stand-in for Razorpay custom UI's ValidationListener (com.razorpay, not served): the result of
// checking a payment payload before it is submitted. An error map holds "field" and "description".
package com.razorpay;

import java.util.Map;

public interface ValidationListener {
    void onValidationError(Map<String, String> error);

    void onValidationSuccess();
}
