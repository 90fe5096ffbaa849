/*
 * Serializable holder of an amount and three text fields that exposes getters only; with no
 * setters or constructor, amount starts at 0 and the strings at null.
 */
package com.obdetra.android.bean.responsemodels;

import java.io.Serializable;

public class InPrincipalApproval implements Serializable {

  private long amount;

  private String otherText;

  private String subtitle;

  private String title;

  public long getAmount() {
    return amount;
  }

  public String getOtherText() {
    return otherText;
  }

  public String getSubtitle() {
    return subtitle;
  }

  public String getTitle() {
    return title;
  }


}
