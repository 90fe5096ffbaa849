// Stand-in for the MoEngage SDK's UserGender (com.moengage.core.model, not served).
package com.moengage.core.model;

public enum UserGender {
    MALE,
    FEMALE,
    OTHER
}
