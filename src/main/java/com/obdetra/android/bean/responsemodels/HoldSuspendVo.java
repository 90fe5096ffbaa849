/*
 * Pairs a reason message with an Integer type code; type stays null until setType runs, so
 * unboxing it before then throws NullPointerException.
 */
package com.obdetra.android.bean.responsemodels;

public class HoldSuspendVo {
    private String reasonMessage;
    private Integer type;

    public String getReasonMessage() {
        return reasonMessage;
    }

    public Integer getType() {
        return type;
    }

    public void setReasonMessage(String reasonMessage) {
        this.reasonMessage = reasonMessage;
    }

    public void setType(Integer type) {
        this.type = type;
    }

}
