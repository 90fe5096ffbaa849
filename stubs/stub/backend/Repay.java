/*
 * Stand-in backend: repayment (repayservice/repayserviceauth). The dues are worked out from the
 * customer's active loans (the ones the statement stand-in holds): each loan's EMI at 1.5% a month
 * over its tenure is due next, and its principal is outstanding. Payments go through Razorpay
 * (razorpay_service/payment_service opens an order for an amount up to what is owed); the app then
 * asks for the order's status with the payment's id, and a paid order's amount comes off the dues.
 */
package stub.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Repay {

    private Repay() {
    }

    static void install(Backend backend) {
        backend.route("repayservice/repayserviceauth", call -> {
            Customers.Customer customer = call.customer();
            if (customer == null) return Login.signedOut();
            if ("DOWNPAYMENT".equals(call.text("inputTypes")) || "DOWNPAYMENT".equals(call.text("event_state"))) return Checkout.downPayment(call);
            if ("transactionStatus".equals(call.text("event"))) return paymentStatus(customer, call.text("orderId"));
            if (!"repayService".equals(call.text("event"))) {
                return Backend.Reply.status(4011, "Payment not found", "No payment was made for this order.");
            }
            return Backend.Reply.ok(Map.of("repayMentData", dues(customer)));
        });
        backend.route("razorpay_service/payment_service", call -> {
            Customers.Customer customer = call.customer();
            if (customer == null) return Login.signedOut();
            JsonObject request = call.data.getAsJsonObject("repaymentRequest");
            if (request != null && "downpayment".equals(text(request, "txtInputType"))) return Checkout.downPaymentOrder(call);
            if (request == null || !"order".equals(text(request, "transactionType"))) return AutoDebit.mandateOrder(call);
            double amount = request.get("amount").getAsDouble();
            double outstanding = (Double) dues(customer).get("totalOutStanding");
            if (amount <= 0 || amount > outstanding) {
                return Backend.Reply.status(4014, "Wrong amount", "The amount must be more than zero and at most what you owe.");
            }
            String id = "order_" + customer.customerId + "_" + System.nanoTime();
            customer.data.put("repay.order", Map.of("id", id, "amount", amount));
            return Backend.Reply.ok(Map.of("order", Map.of("id", id, "customer_id", "cust_" + customer.customerId)));
        });
    }

    /**
     * The outcome of the customer's open order, as the app reports it with the payment's id: an
     * order with a payment id is paid and its amount comes off the dues; no order or no id, failed.
     */
    @SuppressWarnings("unchecked")
    private static Backend.Reply paymentStatus(Customers.Customer customer, String paymentId) {
        Map<String, Object> order = (Map<String, Object>) customer.data.get("repay.order");
        if (order == null || paymentId == null || paymentId.isEmpty()) {
            return Backend.Reply.status(202, "Payment failed", "No payment was received for this order.");
        }
        customer.data.remove("repay.order");
        double amount = (Double) order.get("amount");
        customer.data.merge("repay.paid", amount, (a, b) -> (Double) a + (Double) b);
        Map<String, Object> body = new HashMap<>();
        body.put("transactionId", paymentId);
        body.put("transferredTo", "Partner Lender");
        body.put("amount", amount);
        body.put("paymentDate", java.time.LocalDate.now().format(java.time.format.DateTimeFormatter.ofPattern("dd/MM/yyyy")));
        body.put("header", "Payment successful");
        body.put("subHeader", "Your payment is received");
        return Backend.Reply.ok(body);
    }

    /** The amount paid so far by this mobile number, or null before any payment. */
    public static Double paid(String mobile) {
        Customers.Customer customer = Backend.get().customers.byMobile(mobile);
        return customer == null ? null : (Double) customer.data.get("repay.paid");
    }

    private static String text(JsonObject object, String field) {
        JsonElement value = object.get(field);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    static Map<String, Object> dues(Customers.Customer customer) {
        double nextDue = 0;
        double outstanding = 0;
        ArrayList<String> numbers = new ArrayList<>();
        for (Map<String, Object> loan : Statement.loans(customer)) {
            if (!"Active".equals(loan.get("status"))) continue;
            double principal = Double.parseDouble((String) loan.get("pricipleAmount"));
            int months = Integer.parseInt((String) loan.get("emiTenure"));
            nextDue += Math.round(principal * 0.015 / (1 - Math.pow(1.015, -months)));
            outstanding += principal;
            numbers.add((String) loan.get("loanNumber"));
        }
        double paid = (Double) customer.data.getOrDefault("repay.paid", 0.0);
        outstanding -= paid;
        nextDue = Math.max(0, nextDue - paid);
        String message = numbers.isEmpty() ? "You have no dues" : "Next EMI due on the 5th";
        Map<String, Object> flags = Map.of("isShowAnyAmount", true, "isShowLoanClose", true, "isShowNextDue", nextDue > 0,
                "isShowSalaryCard", false);
        Map<String, Object> amounts = Map.of("prepaidAmt", 0.0, "referAmount", 0.0, "repaymentAmount", nextDue,
                "totalCharge", 0.0, "totalDueAmount", nextDue);
        List<Map<String, Object>> duesList = new ArrayList<>();
        if (nextDue > 0) duesList.add(Map.of("isOverdue", false, "message", message));
        Map<String, Object> product = new HashMap<>();
        product.put("allLoanAccNos", numbers);
        product.put("buttonFlag", nextDue > 0);
        product.put("buttonFlags", flags);
        product.put("dueDateMessage", message);
        product.put("duesList", duesList);
        product.put("nextDueAmount", nextDue);
        product.put("nextDueDate", "05/01/2027");
        product.put("nextDueObject", amounts);
        product.put("otherDueDateMessage", "");
        product.put("otherLoanwiseData", new ArrayList<>());
        product.put("overDueFlag", false);
        product.put("prePayAmt", 0.0);
        product.put("prePayMsg", "");
        product.put("salaryCardAccounts", new ArrayList<>());
        product.put("salaryCardDue", 0.0);
        product.put("scAmountToAdd", 0.0);
        product.put("totalAmountTobePaid", outstanding);
        product.put("type", "CASH");
        product.put("nextDueAmountMap", Map.of("CASH", nextDue));
        Map<String, Object> data = new HashMap<>();
        data.put("activeLoanData", Map.of("dueDateMessage", message, "productWiseData", List.of(product)));
        data.put("activeLoanList", new ArrayList<>());
        data.put("advancePayment", 0.0);
        data.put("billDeskProductId", "FIBE");
        data.put("buttonFlag", nextDue > 0);
        data.put("buttonFlags", flags);
        data.put("customerId", customer.customerId);
        data.put("dueDateMessage", message);
        data.put("duesList", duesList);
        data.put("es_bank_name", "Partner Bank");
        data.put("es_ifsc_code", "PBNK0000001");
        data.put("isShowRazorPayUpi", true);
        data.put("isShowUpi", true);
        data.put("loan_id_list", new ArrayList<>());
        data.put("message", "");
        data.put("nachStatus", "");
        data.put("nextDueAmountMap", Map.of("CASH", nextDue));
        data.put("nextDueValues", amounts);
        data.put("overDueAmount", 0.0);
        data.put("overDueFlag", false);
        data.put("payee_Name", "Partner Lender");
        data.put("paymentMode", "RAZORPAY");
        data.put("razorpayKey", "rzp_stub_" + customer.customerId);
        data.put("bankDetail", Map.of("topBankList", List.of(Map.of("code", "PBNK", "index", 0, "name", "Partner Bank", "path", "", "shortName", "PBNK")),
                "bankList", List.of(Map.of("bankId", 1, "bankName", "Partner Bank", "code", "PBNK", "name", "Partner Bank"))));
        data.put("prePayAmt", 0.0);
        data.put("prePayMsg", "");
        data.put("rp_customer_id", "cust_" + customer.customerId);
        data.put("salaryCardAccounts", new ArrayList<>());
        data.put("salaryCardDue", 0.0);
        data.put("showDebitCard", true);
        data.put("showGoCash", false);
        data.put("showNetBanking", true);
        data.put("totalOutStanding", outstanding);
        data.put("upiId", "");
        data.put("validFlag", true);
        data.put("virtualAccNum", "");
        return data;
    }
}
