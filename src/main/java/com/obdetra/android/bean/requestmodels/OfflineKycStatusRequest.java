/*
 * Request carrying two flags, agreement and whether it came from a menu; both are false until set.
 */
package com.obdetra.android.bean.requestmodels;

public class OfflineKycStatusRequest extends BaseRequest {

    private boolean agreeFlag,isFromMenu;

    public boolean isFromMenu() {
        return isFromMenu;
    }

    /**
     * Uses a get-prefix for this boolean, while isFromMenu uses the is-prefix.
     */
    public boolean getAgreeFlag() {
        return agreeFlag;
    }

    public void setAgreeFlag(boolean agreeFlag) {
        this.agreeFlag = agreeFlag;
    }

    /**
     * Writes isFromMenu; the parameter name differs from the field, so no this qualifier is
     * needed.
     */
    public void setFromMenu(boolean fromMenu) {
        isFromMenu = fromMenu;
    }
}
