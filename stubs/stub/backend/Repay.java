/*
 * Stand-in backend: repayment (repayservice/repayserviceauth). The dues are worked out from the
 * customer's active loans (the ones the statement stand-in holds): each loan's EMI at 1.5% a month
 * over its tenure is due next, and its principal is outstanding.
 */
package stub.backend;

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
            if (!"repayService".equals(call.text("event"))) {
                return Backend.Reply.status(4011, "Payment not found", "No payment was made for this order.");
            }
            return Backend.Reply.ok(Map.of("repayMentData", dues(customer)));
        });
    }

    private static Map<String, Object> dues(Customers.Customer customer) {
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
        data.put("paymentMode", "");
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
