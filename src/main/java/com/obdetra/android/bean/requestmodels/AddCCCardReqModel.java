package com.obdetra.android.bean.requestmodels;

/** A card to add as the customer's fund account: the contact it belongs to and the card itself. */
public class AddCCCardReqModel implements java.io.Serializable {

    private String contact_id;
    private String account_type;
    private CardDetails card;

    public String getContact_id() {
        return contact_id;
    }

    public void setContact_id(String contact_id) {
        this.contact_id = contact_id;
    }

    public String getAccount_type() {
        return account_type;
    }

    public void setAccount_type(String account_type) {
        this.account_type = account_type;
    }

    public CardDetails getCard() {
        return card;
    }

    public void setCard(CardDetails card) {
        this.card = card;
    }

    /** The card number and the name on the card. */
    public static class CardDetails implements java.io.Serializable {

        private String number;
        private String name;

        public CardDetails(String number, String name) {
            this.number = number;
            this.name = name;
        }

        public String getNumber() {
            return number;
        }

        public String getName() {
            return name;
        }
    }
}
