// Stand-in for the MoEngage SDK's TokenAvailableListener (com.moengage.core.listeners, not served).
package com.moengage.core.listeners;

import com.moengage.core.model.Token;

public interface TokenAvailableListener {
    void onTokenAvailable(Token token);
}
