// Stand-in for the MoEngage Firebase module's MoEFireBaseHelper (com.moengage.firebase, not
// served): hands the push token the SDK holds (stored under "registration_id") to token listeners.
// Firebase messaging is not part of the app, so a token is there only once one was stored.
package com.moengage.firebase;

import com.moengage.core.internal.CoreRepository;
import com.moengage.core.listeners.TokenAvailableListener;
import com.moengage.core.model.Token;

import java.util.LinkedHashSet;
import java.util.Set;

public final class MoEFireBaseHelper {

    private static final MoEFireBaseHelper INSTANCE = new MoEFireBaseHelper();

    private final Set<TokenAvailableListener> listeners = new LinkedHashSet<>();

    private MoEFireBaseHelper() {
    }

    public static MoEFireBaseHelper getInstance() {
        return INSTANCE;
    }

    public void addTokenListener(TokenAvailableListener listener) {
        listeners.add(listener);
        CoreRepository repository = CoreRepository.getInstance();
        String token = repository == null ? null : repository.getValue("registration_id");
        if (token != null && !token.isEmpty()) {
            listener.onTokenAvailable(new Token(token));
        }
    }
}
