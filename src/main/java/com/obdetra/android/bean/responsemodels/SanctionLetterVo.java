/*
 * Keeps a sanction letter as an unparsed Gson JsonElement, leaving its structure to the caller.
 */
package com.obdetra.android.bean.responsemodels;

import com.google.gson.JsonElement;

public class SanctionLetterVo {
    private JsonElement asplSanctionLetter;

    public JsonElement getAsplSanctionLetter() {
        return asplSanctionLetter;
    }
}
