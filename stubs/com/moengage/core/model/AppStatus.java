// Stand-in for the MoEngage SDK's AppStatus (com.moengage.core.model, not served).
package com.moengage.core.model;

public enum AppStatus {
    INSTALL,
    UPDATE
}
