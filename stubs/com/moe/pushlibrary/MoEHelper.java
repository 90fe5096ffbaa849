// Stand-in for the MoEngage SDK's MoEHelper (com.moe.pushlibrary, not served): user attributes,
// stored by the default instance (see com.moengage.core.internal.CoreRepository).
package com.moe.pushlibrary;

import android.content.Context;

import com.moengage.core.internal.CoreRepository;

import java.util.Date;

public final class MoEHelper {

    private static final MoEHelper INSTANCE = new MoEHelper();

    private MoEHelper() {
    }

    public static MoEHelper getInstance(Context context) {
        return INSTANCE;
    }

    public void setUserAttribute(String name, String value) {
        set(name, value);
    }

    public void setUserAttribute(String name, boolean value) {
        set(name, value);
    }

    public void setUserAttribute(String name, int value) {
        set(name, value);
    }

    /** Stored as the date attribute USER_ATTRIBUTE_USER_BDAY. */
    public void setBirthDate(Date birthDate) {
        set("USER_ATTRIBUTE_USER_BDAY", birthDate);
    }

    private static void set(String name, Object value) {
        CoreRepository repository = CoreRepository.getInstance();
        if (repository != null) {
            repository.setUserAttribute(name, value);
        }
    }
}
