// Stand-in for Razorpay custom UI's RzpUpiSupportedAppsCallback (com.razorpay, not served): receives
// the UPI apps found on the device.
package com.razorpay;

import java.util.List;

public interface RzpUpiSupportedAppsCallback {
    void onReceived(List<ApplicationDetails> apps);
}
