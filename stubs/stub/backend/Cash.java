/*
 * Stand-in backend: the instant-cash loan (loanbooking3/*). A signed-in customer has a cash limit;
 * the journey answers which screen to show from the customer's loan (none yet: the products to pick
 * an amount from; a disbursed loan is active), tenures are listed longest first (that one picked) and priced from the amount asked (each tenure's product is numbered
 * by its months; a year's tenure offers an insurance add-on, its premium a hundredth of the amount, financed in the EMI),
 * one promo code is known, and a loan is booked for an amount within the limit on the tenure of the product picked.
 * The status check reports the booked loan as disbursed.
 */
package stub.backend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Cash {

    static final int LIMIT = 50000;
    static final int MIN = 1000;
    static final String PROMO = "FIBE100";
    private static final double MONTHLY_RATE = 0.015;

    private Cash() {
    }

    /** The cash loan booked for this mobile number, or null. */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> loanOf(String mobile) {
        Customers.Customer customer = Backend.get().customers.byMobile(mobile);
        return customer == null ? null : (Map<String, Object>) customer.data.get("cash.loan");
    }

    static void install(Backend backend) {
        backend.route("loanbooking3/cashdisbursementjourney", call -> {
            Customers.Customer customer = call.customer();
            if (customer == null) return Login.signedOut();
            @SuppressWarnings("unchecked")
            Map<String, Object> loan = (Map<String, Object>) customer.data.get("cash.loan");
            Map<String, Object> body = new HashMap<>();
            if (loan == null) {
                body.put("disbursementJourneyType", "CASH_PRODUCTS_AVAILABLE");
                body.put("disbursementJourneyData", offer(customer));
            } else {
                body.put("loanId", loan.get("loanAccountNumber"));
                Object status = loan.get("status");
                body.put("disbursementJourneyType", "CASH_LOAN_DISBURSED".equals(status) ? "CASH_LOAN_ACTIVE" : status);
                body.put("disbursementJourneyData", loan);
            }
            return Backend.Reply.ok(body);
        });
        backend.route("loanbooking3/cashtenuredata", call -> {
            if (call.customer() == null) return Login.signedOut();
            double amount = call.data.get("loanAmount").getAsDouble();
            if (amount < MIN || amount > LIMIT) return outOfLimit();
            String promo = call.text("promoCode");
            boolean promoOk = PROMO.equalsIgnoreCase(promo);
            List<Map<String, Object>> tenures = new ArrayList<>();
            for (int months : new int[] {12, 6, 3}) tenures.add(tenure(amount, months, promoOk, months == 6));
            Map<String, Object> body = new HashMap<>();
            body.put("bankName", "State Bank");
            body.put("bankAccountNo", "XXXXXX4321");
            body.put("loanAmount", amount);
            body.put("isPromoCodeApplied", promoOk);
            body.put("isShowIncomeConsent", false);
            if (promo != null && !promoOk) body.put("promoCodeErrorMessage", "This promo code is not valid");
            body.put("tenureData", tenures);
            body.put("loanDetails", Map.of("header", "Money will reach your bank account", "amount", "₹" + (long) amount));
            return Backend.Reply.ok(body);
        });
        backend.route("loanbooking3/promocodedata", call -> {
            if (call.customer() == null) return Login.signedOut();
            Map<String, Object> code = new HashMap<>();
            code.put("code", PROMO);
            code.put("description", "No processing fee on your first cash loan");
            code.put("isSelected", false);
            Map<String, Object> body = new HashMap<>();
            body.put("promoCodeData", List.of(code));
            return Backend.Reply.ok(body);
        });
        backend.route("loanbooking3/loancreationv3", call -> {
            Customers.Customer customer = call.customer();
            if (customer == null) return Login.signedOut();
            double amount = call.data.get("loanAmount").getAsDouble();
            if (amount < MIN || amount > LIMIT) return outOfLimit();
            if (customer.data.containsKey("cash.loan")) {
                return Backend.Reply.status(4003, "Loan already booked", "You already have a cash loan in progress.");
            }
            Map<String, Object> loan = new HashMap<>();
            loan.put("status", "CASH_LOAN_PENDING");
            loan.put("loanAccountNumber", "LN" + customer.customerId);
            loan.put("loanAmount", String.valueOf((long) amount));
            com.google.gson.JsonObject product = call.data.getAsJsonObject("productDetail");
            loan.put("tenure", product == null ? null : product.get("productId").getAsString());
            loan.put("transferredTo", "State Bank XXXXXX4321");
            loan.put("customerName", "Customer " + customer.customerId);
            customer.data.put("cash.loan", loan);
            Map<String, Object> body = new HashMap<>();
            body.put("loanId", loan.get("loanAccountNumber"));
            body.put("disbursementJourneyType", "CASH_LOAN_PENDING");
            body.put("disbursementJourneyData", loan);
            return Backend.Reply.ok(body);
        });
        backend.route("loanbooking3/loanstatus", call -> {
            Customers.Customer customer = call.customer();
            if (customer == null) return Login.signedOut();
            @SuppressWarnings("unchecked")
            Map<String, Object> loan = (Map<String, Object>) customer.data.get("cash.loan");
            if (loan == null) return Backend.Reply.status(4004, "No loan found", "You have no cash loan in progress.");
            loan.put("status", "CASH_LOAN_DISBURSED");
            Map<String, Object> body = new HashMap<>();
            body.put("loanId", loan.get("loanAccountNumber"));
            body.put("disbursementJourneyType", loan.get("status"));
            body.put("disbursementJourneyData", loan);
            return Backend.Reply.ok(body);
        });
    }

    private static Map<String, Object> offer(Customers.Customer customer) {
        Map<String, Object> product = new HashMap<>();
        product.put("productMaxLimit", (double) LIMIT);
        product.put("productMinLimit", (double) MIN);
        product.put("rateOfInterest", "1.5%");
        Map<String, Object> data = new HashMap<>();
        data.put("customerName", "Customer " + customer.customerId);
        data.put("maxCreditLimit", "₹" + LIMIT);
        data.put("minCreditLimit", "₹" + MIN);
        data.put("availableCreditLimit", "₹" + LIMIT);
        data.put("customerCount", 1000);
        data.put("productDetails", List.of(product));
        return data;
    }

    private static Map<String, Object> tenure(double amount, int months, boolean promo, boolean recommended) {
        double emi = amount * MONTHLY_RATE / (1 - Math.pow(1 + MONTHLY_RATE, -months));
        long fee = promo ? 0 : Math.round(amount * 0.02);
        Map<String, Object> t = new HashMap<>();
        t.put("tenure", months);
        t.put("emiTenure", months + " months");
        t.put("emiAmount", String.valueOf(Math.round(emi)));
        t.put("interestAmount", String.valueOf(Math.round(emi * months - amount)));
        t.put("interestRatePerMonth", "1.5%");
        t.put("fee", String.valueOf(fee));
        t.put("feeWithGST", String.valueOf(Math.round(fee * 1.18)));
        t.put("isOfferApplied", promo);
        t.put("limit", amount);
        t.put("showModal", false);
        t.put("isSelected", months == 12);
        t.put("isRecommended", recommended);
        t.put("isPrimePlus", false);
        t.put("ctaMessage", "Continue");
        t.put("clickAndWrapAgreement", new HashMap<>());
        t.put("kfsAgreementDetails", new HashMap<>());
        t.put("otpAgreeUrl", "");
        t.put("kfsAgreementUrl", "");
        t.put("lenderName", "Partner Lender");
        t.put("apr", "19.6%");
        t.put("aprModalData", new HashMap<>());
        t.put("productId", months);
        if (months == 12) t.put("crossSellData", insurance(amount, months));
        return t;
    }

    private static Map<String, Object> insurance(double amount, int months) {
        long premium = Math.round(amount * 0.01);
        double financed = amount + premium;
        Map<String, Object> details = new HashMap<>();
        details.put("uin", "INS" + months + "M");
        details.put("premium", String.valueOf(premium));
        details.put("policyProvider", "CARE");
        details.put("insuranceBookedMsg", "Your loan is insured");
        Map<String, Object> data = new HashMap<>();
        data.put("emiAmount", String.valueOf(Math.round(financed * MONTHLY_RATE / (1 - Math.pow(1 + MONTHLY_RATE, -months)))));
        data.put("apr", "19.6%");
        data.put("insuranceText", "Insure your loan for ₹" + premium + " with");
        data.put("crossSellProductDetails", details);
        data.put("clickAndWrapAgreement", new HashMap<>());
        data.put("kfsAgreementDetails", new HashMap<>());
        return data;
    }

    private static Backend.Reply outOfLimit() {
        return Backend.Reply.status(4005, "Amount not allowed", "Choose an amount between ₹" + MIN + " and ₹" + LIMIT + ".");
    }
}
