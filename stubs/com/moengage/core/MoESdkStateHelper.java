// Stand-in for the MoEngage SDK's MoESdkStateHelper (com.moengage.core, not served): turns the
// SDK's tracking on for the default instance.
package com.moengage.core;

import android.content.Context;

import com.moengage.core.internal.CoreRepository;

public final class MoESdkStateHelper {

    private MoESdkStateHelper() {
    }

    public static void enableSdk(Context context) {
        CoreRepository repository = CoreRepository.getInstance();
        if (repository != null) {
            repository.setSdkEnabled(true);
        }
    }
}
