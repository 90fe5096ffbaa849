/*
 * Holds one order's merchant, course, amount and disbursal details and exposes them read-only. It
 * has no setters and no constructor taking values, so each field keeps its Java default (null for
 * strings, 0 for numbers) unless it is filled reflectively.
 */
package com.obdetra.android.bean.responsemodels;

public class ActiveOrders{
    private String displayName;
    private int merchantId;
    private String merchantPlatformLink;
    private String merchantSmallImage;
    private long orderValueLogId;
    private long customerToken;
    /**
     * The amount is a whole-number long, and a missing value reads as 0.
     */
    private long orderAmount;
    private String merchantLargeImage;
    private String merchantName;
    private String coursePageDesc;
    private String courseName;
    /**
     * This is kept as text rather than a boolean, so callers compare strings instead of testing a
     * flag.
     */
    private String readyForDisburse;

    public String getCourseName() {
        return courseName;
    }

    public String getCoursePageDesc() {
        return coursePageDesc;
    }

    public long getCustomerToken() {
        return customerToken;
    }

    public String getDisplayName() {
        return displayName;
    }

    public int getMerchantId() {
        return merchantId;
    }

    public String getMerchantLargeImage() {
        return merchantLargeImage;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public String getMerchantPlatformLink() {
        return merchantPlatformLink;
    }

    public String getMerchantSmallImage() {
        return merchantSmallImage;
    }

    public long getOrderAmount() {
        return orderAmount;
    }

    public long getOrderValueLogId() {
        return orderValueLogId;
    }

    public String getReadyForDisburse() {
        return readyForDisburse;
    }
}
