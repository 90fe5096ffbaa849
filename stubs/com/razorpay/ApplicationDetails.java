// Stand-in for Razorpay custom UI's ApplicationDetails (com.razorpay, not served): an installed
// UPI app, as listed by BaseRazorpay.getAppsWhichSupportAutoPayIntent.
package com.razorpay;

public class ApplicationDetails {
    private final String appName;
    private final String packageName;

    public ApplicationDetails(String appName, String packageName) {
        this.appName = appName;
        this.packageName = packageName;
    }

    public String getAppName() {
        return appName;
    }

    public String getPackageName() {
        return packageName;
    }
}
