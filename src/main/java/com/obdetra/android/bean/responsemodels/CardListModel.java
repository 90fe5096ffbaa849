/*
 * Declares six private card fields with no accessors or constructor, so the class offers no way to
 * set or read them.
 */
package com.obdetra.android.bean.responsemodels;

public class CardListModel {

    private String issuer;
    private String name;
    private String network;
    private String type;
    private String sub_type;
    private String last4;
}
