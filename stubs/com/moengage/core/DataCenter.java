// Stand-in for the MoEngage SDK's DataCenter (com.moengage.core, not served): which of the SDK's
// servers an app's data belongs to.
package com.moengage.core;

public enum DataCenter {
    DATA_CENTER_1
}
