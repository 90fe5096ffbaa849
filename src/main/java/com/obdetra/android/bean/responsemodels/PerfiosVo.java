/*
 * Wraps one boolean flag, which reads false until setPerfiosFlag sets it.
 */
package com.obdetra.android.bean.responsemodels;

public class PerfiosVo
{
    private boolean perfiosFlag;

    public boolean isPerfiosFlag() {
        return perfiosFlag;
    }

    public void setPerfiosFlag(boolean perfiosFlag) {
        this.perfiosFlag = perfiosFlag;
    }
}
