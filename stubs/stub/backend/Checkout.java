/*
 * Stand-in backend: merchant checkout (app-es-checkout/*). A signed-in customer starts with one
 * order placed at a partner merchant; the active-orders list answers the orders still open, and
 * deactivating an order takes it off the list. An order is paid on EMI: the customer picks one of
 * the tenures (listed longest first), pays a tenth of the order up front (the down payment) and borrows the rest at 1.5%
 * a month. Booking the loan opens a transit loan; the down payment goes through Razorpay (an order
 * for exactly the down payment), and its status is paid only when the app reports the payment's id
 * for that order, which then turns the transit loan into the loan and closes the merchant order.
 */
package stub.backend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Checkout {

    private Checkout() {
    }

    static void install(Backend backend) {
        backend.route("app-es-checkout/getActiveOrders", call -> {
            Customers.Customer customer = call.customer();
            if (customer == null) return Login.signedOut();
            Map<String, Object> body = new HashMap<>();
            body.put("activeOrders", orders(customer));
            body.put("customerRefId", customer.customerRefNum);
            body.put("heroSection", Map.of("title", "Shop on EasyEMI", "description", "Pay for your order in easy EMIs", "customerCount", 5000));
            return Backend.Reply.ok(body);
        });
        backend.route("app-es-checkout/deactivateOrder", call -> {
            Customers.Customer customer = call.customer();
            if (customer == null) return Login.signedOut();
            int id = call.data.get("orderValueLogId").getAsInt();
            if (!orders(customer).removeIf(order -> order.get("orderValueLogId").equals(id))) {
                return Backend.Reply.status(4006, "Order not found", "This order is no longer active.");
            }
            return Backend.Reply.ok(new HashMap<>());
        });
        backend.route("app-es-checkout/getMultipleTenures", call -> {
            Customers.Customer customer = call.customer();
            if (customer == null) return Login.signedOut();
            Map<String, Object> order = order(customer, call.data.get("orderValueLogId").getAsInt());
            if (order == null) return Backend.Reply.status(4006, "Order not found", "This order is no longer active.");
            List<Map<String, Object>> tiles = new ArrayList<>();
            for (int tenure : TENURES) {
                tiles.add(Map.of("tenure", tenure, "tenureTileText", tenure + " months", "selected", false));
            }
            Map<String, Object> body = new HashMap<>(Map.of("orderId", order.get("orderId"), "orderValueLogId", order.get("orderValueLogId"),
                    "merchantName", order.get("merchantName"), "displayOrderAmount", order.get("orderAmount"),
                    "headerText", "Choose your EMI plan", "headerSubText", "Pay a tenth now and the rest in EMIs"));
            body.put("tenureTiles", tiles);
            return Backend.Reply.ok(body);
        });
        backend.route("app-es-checkout/getOrderDetails", call -> {
            Customers.Customer customer = call.customer();
            if (customer == null) return Login.signedOut();
            Map<String, Object> order = order(customer, call.data.get("orderValueLogId").getAsInt());
            if (order == null) return Backend.Reply.status(4006, "Order not found", "This order is no longer active.");
            String selected = call.text("selectedTenure");
            double amount = (Double) order.get("amount");
            boolean school = "SCHOOL_DIY".equals(order.get("journeyType"));
            double down = school ? 0 : Math.round(amount / 10);
            List<Map<String, Object>> tenures = new ArrayList<>();
            for (int tenure : TENURES) {
                if (selected != null && Integer.parseInt(selected) != tenure) continue;
                double loan = amount - down;
                long emi = Math.round(loan * 0.015 / (1 - Math.pow(1.015, -tenure)));
                Map<String, Object> plan = new HashMap<>();
                plan.put("orderId", order.get("orderId"));
                plan.put("productId", 900 + tenure);
                plan.put("tenure", tenure);
                plan.put("loanAmount", loan);
                plan.put("currency", "INR");
                plan.put("lenderName", "Partner Lender");
                plan.put("emiAmount", String.valueOf(emi));
                plan.put("emiTenure", tenure + " months");
                plan.put("interest", "1.5% a month");
                plan.put("ctaMessage", school ? "Pay fees in " + tenure + " EMIs" : "Pay \u20b9" + (long) down + " down payment");
                plan.put("isDownpaymentApplied", !school);
                if (!school) plan.put("downPaymentDetail", Map.of("downPaymentAmount", "\u20b9" + (long) down, "downPaymentAmountDouble", down,
                        "downPaymentTenure", 1, "downPaymentText", "Pay now", "downPaymentType", "PERCENT", "downPaymentValue", 10.0));
                plan.put("acknowledgementScreen", Map.of("lenderName", "Partner Lender", "loanAcknowledgementData", new ArrayList<>()));
                tenures.add(plan);
            }
            Map<String, Object> body = new HashMap<>();
            for (String field : new String[] {"orderId", "merchantId", "merchantName", "displayName"}) {
                body.put(field, order.get(field));
            }
            body.put("orderAmount", String.valueOf((long) amount));
            body.put("customerRefNum", customer.customerRefNum);
            body.put("tenureData", tenures);
            body.put("validFlag", true);
            return Backend.Reply.ok(body);
        });
        backend.route("app-es-checkout/getMasterFeesInfoEnc", call -> {
            Customers.Customer customer = call.customer();
            if (customer == null) return Login.signedOut();
            if (schoolOrder(customer, call.text("orderId")) == null) return Backend.Reply.status(4006, "Order not found", "This order is no longer active.");
            Map<String, Object> body = new HashMap<>();
            body.put("feeDistribution", FEES);
            body.put("message", "");
            body.put("statusCode", 200);
            return Backend.Reply.ok(body);
        });
        backend.route("app-es-checkout/updateSchoolOrderAmount", call -> {
            Customers.Customer customer = call.customer();
            if (customer == null) return Login.signedOut();
            Map<String, Object> order = order(customer, call.data.get("orderValueLogId").getAsInt());
            if (order == null || !order.equals(schoolOrder(customer, call.text("orderId")))) {
                return Backend.Reply.status(4006, "Order not found", "This order is no longer active.");
            }
            int fee = 0;
            for (Map<String, Object> type : FEES) {
                if (type.get("feeType").equals(call.text("feeType"))) fee = (Integer) type.get("fees");
            }
            double amount = Double.parseDouble(call.text("orderAmount"));
            if (fee == 0 || amount < fee) return Backend.Reply.status(4015, "Amount too low", "Pay at least the fee the school asks for.");
            order.put("amount", amount);
            order.put("orderAmount", "\u20b9" + (long) amount);
            return Backend.Reply.ok(new HashMap<>());
        });
        backend.route("app-es-checkout/createLoan", call -> {
            Customers.Customer customer = call.customer();
            if (customer == null) return Login.signedOut();
            Map<String, Object> order = order(customer, call.data.get("orderValueLogId").getAsInt());
            if (order == null) return Backend.Reply.status(4006, "Order not found", "This order is no longer active.");
            orders(customer).remove(order);
            Map<String, Object> body = new HashMap<>();
            body.put("loanAmount", String.valueOf(((Double) order.get("amount")).longValue()));
            body.put("loanAccountNo", "LN" + order.get("orderValueLogId"));
            body.put("paidTo", order.get("merchantName"));
            body.put("productName", "EasyEMI");
            body.put("loanCreatedOn", java.time.LocalDate.now().format(java.time.format.DateTimeFormatter.ofPattern("dd/MM/yyyy")));
            body.put("header", "Fees paid");
            body.put("status", "SUCCESS");
            return Backend.Reply.ok(body);
        });
        backend.route("loanbooking3/createtransitloan", call -> {
            Customers.Customer customer = call.customer();
            if (customer == null) return Login.signedOut();
            int merchantId = call.data.get("merchantId").getAsInt();
            Map<String, Object> order = null;
            for (Map<String, Object> open : orders(customer)) {
                if (open.get("merchantId").equals(merchantId)) order = open;
            }
            if (order == null) return Backend.Reply.status(4006, "Order not found", "No open order at this merchant.");
            double down = call.data.get("downPaymentAmount").getAsDouble();
            int transitLoanId = 7000 + Integer.parseInt(customer.customerId) % 1000;
            customer.data.put("checkout.transit", new HashMap<>(Map.of("transitLoanId", transitLoanId, "downPayment", down,
                    "loanAmount", call.data.get("loanAmount").getAsDouble(), "order", order)));
            return Backend.Reply.ok(Map.of("transitLoanId", transitLoanId, "carrierId", Integer.parseInt(customer.customerId)));
        });
    }

    /** The down payment's repay-service events: the payment modes for it, and its status once paid. */
    @SuppressWarnings("unchecked")
    static Backend.Reply downPayment(Backend.Call call) {
        Customers.Customer customer = call.customer();
        if (customer == null) return Login.signedOut();
        Map<String, Object> transit = (Map<String, Object>) customer.data.get("checkout.transit");
        if (transit == null) return Backend.Reply.status(4012, "No loan booked", "Book the loan before paying its down payment.");
        if (!"downpaymentStatus".equals(call.text("event_type"))) {
            return Backend.Reply.ok(Map.of("repayMentData", Map.of("razorpayKey", "rzp_test_partner", "isShowRazorPayUpi", true, "isShowUpi", true)));
        }
        String paymentId = call.text("payment_reference");
        if (paymentId == null || paymentId.isEmpty() || !transit.containsKey("rzpOrder")) {
            return Backend.Reply.status(202, "Payment failed", "No payment was received for the down payment.");
        }
        customer.data.remove("checkout.transit");
        Map<String, Object> order = (Map<String, Object>) transit.get("order");
        orders(customer).remove(order);
        Map<String, Object> body = new HashMap<>();
        body.put("transactionId", paymentId);
        body.put("transferredTo", order.get("merchantName"));
        body.put("amount", transit.get("downPayment"));
        body.put("loanAmount", String.valueOf(((Double) transit.get("loanAmount")).longValue()));
        body.put("loan_account_no", "LN" + transit.get("transitLoanId"));
        body.put("paymentDate", java.time.LocalDate.now().format(java.time.format.DateTimeFormatter.ofPattern("dd/MM/yyyy")));
        body.put("header", "Down payment received");
        body.put("subHeader", "Your order at " + order.get("merchantName") + " is placed");
        return Backend.Reply.ok(body);
    }

    /** A Razorpay order for the booked loan's down payment; any other amount is refused. */
    @SuppressWarnings("unchecked")
    static Backend.Reply downPaymentOrder(Backend.Call call) {
        Customers.Customer customer = call.customer();
        if (customer == null) return Login.signedOut();
        Map<String, Object> transit = (Map<String, Object>) customer.data.get("checkout.transit");
        com.google.gson.JsonElement amount = call.data.getAsJsonObject("repaymentRequest").get("repayAmount");
        if (transit == null || amount == null || amount.isJsonNull() || amount.getAsDouble() != (Double) transit.get("downPayment")) {
            return Backend.Reply.status(4014, "Wrong amount", "Pay the down payment of the booked loan.");
        }
        // Razorpay gives every order a new id, but this stub builds the id from the customer id
        // alone, so each down-payment order of one customer carries the same id; downPayment only
        // checks that such an order was recorded, not which one.
        String id = "order_dp_" + customer.customerId;
        transit.put("rzpOrder", id);
        return Backend.Reply.ok(Map.of("order", Map.of("id", id, "customer_id", "cust_" + customer.customerId)));
    }

    private static final int[] TENURES = {9, 6, 3};

    /** The fee types the school asks for, each with its parts. */
    private static final List<Map<String, Object>> FEES = List.of(
            Map.of("classSectionId", 31, "feeMappingId", 1, "feeType", "Tuition fee", "fees", 30000, "distribution", List.of(
                    Map.of("distributionAmount", 20000, "distributionId", 1, "distributionType", "Term 1"),
                    Map.of("distributionAmount", 10000, "distributionId", 2, "distributionType", "Term 2"))),
            Map.of("classSectionId", 31, "feeMappingId", 2, "feeType", "Transport fee", "fees", 12000, "distribution", List.of(
                    Map.of("distributionAmount", 12000, "distributionId", 3, "distributionType", "Year"))));

    /** The customer's school places an order for its fees, the amount left for the parent to fill in. */
    public static void schoolOrder(String mobile) {
        Customers.Customer customer = Backend.get().customers.byMobile(mobile);
        Map<String, Object> order = new HashMap<>();
        order.put("orderValueLogId", Integer.parseInt(customer.customerId) + 500000);
        order.put("orderId", "SCH" + customer.customerId);
        order.put("merchantId", 8);
        order.put("merchantName", "Partner School");
        order.put("displayName", "Partner School");
        order.put("orderAmount", "\u20b90");
        order.put("amount", 0.0);
        order.put("showDeactivateButton", false);
        order.put("journeyType", "SCHOOL_DIY");
        order.put("tenureMode", "SINGLE_TENURE");
        orders(customer).add(order);
    }

    private static Map<String, Object> schoolOrder(Customers.Customer customer, String orderId) {
        for (Map<String, Object> order : orders(customer)) {
            if (order.get("orderId").equals(orderId) && "SCHOOL_DIY".equals(order.get("journeyType"))) return order;
        }
        return null;
    }

    /** Whether this mobile number has a Razorpay order open for its down payment that is not paid yet. */
    @SuppressWarnings("unchecked")
    public static boolean awaitingDownPayment(String mobile) {
        Map<String, Object> transit = (Map<String, Object>) Backend.get().customers.byMobile(mobile).data.get("checkout.transit");
        return transit != null && transit.containsKey("rzpOrder");
    }

    /** The merchant closes every open order of this mobile number (an order placed on another device, since cancelled). */
    public static void closeOrders(String mobile) {
        orders(Backend.get().customers.byMobile(mobile)).clear();
    }

    private static Map<String, Object> order(Customers.Customer customer, int orderValueLogId) {
        for (Map<String, Object> order : orders(customer)) {
            if (order.get("orderValueLogId").equals(orderValueLogId)) return order;
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> orders(Customers.Customer customer) {
        return (List<Map<String, Object>>) customer.data.computeIfAbsent("checkout.orders", k -> {
            List<Map<String, Object>> orders = new ArrayList<>();
            Map<String, Object> order = new HashMap<>();
            order.put("orderValueLogId", Integer.parseInt(customer.customerId));
            order.put("orderId", "ORD" + customer.customerId);
            order.put("merchantId", 7);
            order.put("merchantName", "Partner Electronics");
            order.put("displayName", "Partner Electronics");
            order.put("orderAmount", "\u20b924000");
            order.put("amount", 24000.0);
            order.put("showDeactivateButton", true);
            order.put("journeyType", "CHECKOUT");
            order.put("tenureMode", "MULTIPLE_TENURE");
            orders.add(order);
            return java.util.Collections.synchronizedList(orders);
        });
    }
}
