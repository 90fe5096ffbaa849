/*
 * Read-only view of a card service response: card number, holder name, expiry, CVV, activity and
 * e-commerce flags, a status code and request reference, plus nested response data with block and
 * reason codes and an error detail with messages. The four nested classes are non-static inner
 * classes, so each instance belongs to an enclosing SalaryCardResponse. Apart from the setters on
 * BlockCodes, nothing assigns these fields, so they keep Java defaults unless set reflectively.
 */
package com.obdetra.android.bean.responsemodels;

import java.util.ArrayList;
import java.util.List;

public class SalaryCardResponse {


    private String cardNo;
    private String name;
    private String message;
    private String expiryDate;
    private Boolean isActive;

    /**
     * Getters and fields are interleaved here; member order has no effect in Java.
     */
    public Boolean getPhysicalCardStatus() {
        return physicalCardStatus;
    }

    private Boolean isEcomTransaction;
    private Boolean physicalCardStatus;
    private String pCardNo;
    private String cvv;

    public String getResponseCode() {
        return responseCode;
    }

    public int getStatus() {
        return status;
    }

    public String getCard_details() {
        return card_details;
    }

    public Boolean getActive() {
        return isActive;
    }

    public Boolean getEcomTransaction() {
        return isEcomTransaction;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public String getMessage() {
        return message;
    }

    public String getName() {
        return name;
    }

    public String getRequestReferenceNo() {
        return requestReferenceNo;
    }

    public ResponseData getResponseData() {
        return responseData;
    }

    public String getCardNo() {
        return cardNo;
    }

    private ResponseData responseData;
    private String requestReferenceNo;
    private String responseCode;
    /**
     * status is a primitive int and reads 0 when never set, unlike the boxed flags, which read
     * null.
     */
    private int status;
    private String card_details;

    public String getCvv() {
        return cvv;
    }

    /**
     * getpCardNo keeps the lowercase p of the field name pCardNo.
     */
    public String getpCardNo() {
        return pCardNo;
    }

    private ErrorDetail errorDetail;

    public ErrorDetail getErrorDetail() {
        return errorDetail;
    }

    public class BlockCodes {

        private String blockCode;
        private String blockType;
        private String blockDescription;

        public String getBlockCode() {
            return blockCode;
        }

        public String getBlockType() {
            return blockType;
        }


        public String getBlockDescription() {
            return blockDescription;
        }


        public void setBlockCode(String blockCode) {
            this.blockCode = blockCode;
        }

        public void setBlockType(String blockType) {
            this.blockType = blockType;
        }

        public void setBlockDescription(String blockDescription) {
            this.blockDescription = blockDescription;
        }
    }

    public class ResponseData {
        /**
         * ResponseData exposes its fields both as public members and through getters, so code may
         * read or replace the lists directly.
         */
        public String cardNumber;
        public List<BlockCodes> blockCodes;

        public List<ReasonCodes> getReasonCodes() {
            return reasonCodes;
        }

        public List<ReasonCodes> reasonCodes;

        public String getCardNumber() {
            return cardNumber;
        }

        public List<BlockCodes> getBlockCodes() {
            return blockCodes;
        }

    }

    public class ErrorDetail {

        /**
         * errorMessage is returned as the same ArrayList, so a caller sees and can change the
         * stored list; it is null when absent.
         */
        private ArrayList<String> errorMessage;

        public ArrayList<String> getErrorMessage() {
            return errorMessage;
        }
    }

    public class ReasonCodes {

        private String reasonCode;
        private String reasonDescription;

        public String getReasonCode() {
            return reasonCode;
        }

        public String getReasonDescription() {
            return reasonDescription;
        }

    }
}
