package com.obdetra.android.bean.responsemodels;

import g.b.c.q;

/**
 * Has only a getter, so the field stays null unless it is filled from outside the class.
 */
public class SanctionLetterVo {
    private q asplSanctionLetter;

    public q getAsplSanctionLetter() {
        return asplSanctionLetter;
    }
}
