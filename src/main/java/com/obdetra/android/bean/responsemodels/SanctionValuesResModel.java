/*
 * Mutable sanction values: carrier and sanction ids, a salary date, a sanction amount, a multiple
 * and a top amount, each with a plain getter and setter.
 */
package com.obdetra.android.bean.responsemodels;

import java.math.BigDecimal;
import java.util.Date;

public class SanctionValuesResModel {

    private Integer carrier_id;

    private Double multiple_of;

    /**
     * salaryDate is a mutable java.util.Date that is stored and returned by reference, so changing
     * it elsewhere alters this object.
     */
    private Date salaryDate;
    private Integer sanction_id;
    /**
     * santionAmount is a BigDecimal and exact in decimal, while multiple_of and top_amount are
     * Double, so arithmetic that mixes them needs a conversion.
     */
    private BigDecimal santionAmount;
    private Double top_amount;

    public Integer getCarrier_id() {
        return carrier_id;
    }

    public Double getMultiple_of() {
        return multiple_of;
    }

    public Date getSalaryDate() {
        return salaryDate;
    }

    public Integer getSanction_id() {
        return sanction_id;
    }

    public BigDecimal getSantionAmount() {
        return santionAmount;
    }

    public Double getTop_amount() {
        return top_amount;
    }

    public void setCarrier_id(Integer carrier_id) {
        this.carrier_id = carrier_id;
    }

    public void setMultiple_of(Double multiple_of) {
        this.multiple_of = multiple_of;
    }

    public void setSalaryDate(Date salaryDate) {
        this.salaryDate = salaryDate;
    }

    public void setSanction_id(Integer sanction_id) {
        this.sanction_id = sanction_id;
    }

    public void setSantionAmount(BigDecimal santionAmount) {
        this.santionAmount = santionAmount;
    }

    public void setTop_amount(Double top_amount) {
        this.top_amount = top_amount;
    }
}
