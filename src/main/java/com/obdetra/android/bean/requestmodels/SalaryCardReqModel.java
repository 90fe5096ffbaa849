/*
 * A mutable, serializable holder that callers fill with the service name, request type, answers
 * and tmsp through plain accessors with no checks.
 */
package com.obdetra.android.bean.requestmodels;

/**
 * Base of the salary-card requests: the service called, the request type and the security answers.
 */
public class SalaryCardReqModel implements java.io.Serializable {
    private String serviceName;
    private String requestType;
    /**
     * Answers reuse the SecurityQuestion response type. The list is stored and returned as the
     * same reference, so a change made through either side shows in both.
     */
    private java.util.ArrayList<com.obdetra.android.bean.responsemodels.SecurityQuestion> securityAnswer;
    private String tmsp;

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getRequestType() {
        return requestType;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }

    public java.util.ArrayList<com.obdetra.android.bean.responsemodels.SecurityQuestion> getSecurityAnswer() {
        return securityAnswer;
    }

    public void setSecurityAnswer(java.util.ArrayList<com.obdetra.android.bean.responsemodels.SecurityQuestion> securityAnswer) {
        this.securityAnswer = securityAnswer;
    }

    public String getTmsp() {
        return tmsp;
    }

    public void setTmsp(String tmsp) {
        this.tmsp = tmsp;
    }
}
