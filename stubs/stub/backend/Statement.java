/*
 * Stand-in backend: loan statements (customersoa/*). A signed-in customer holds two loans: a cash
 * loan disbursed today (still in its cooling-off period, so it can be cancelled) and a closed EMI
 * loan, plus any cash loan booked through the app. Details list each loan's transactions; the
 * statement of account is made for the dates asked and answered as a link to the PDF. A loan in
 * its cooling-off period can be cancelled: the reason is kept and the amount to repay worked out.
 */
package stub.backend;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Statement {

    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("dd/MM/yyyy");

    private Statement() {
    }

    static void install(Backend backend) {
        backend.route("customersoa/getcustomerloandetails", call -> {
            Customers.Customer customer = call.customer();
            if (customer == null) return Login.signedOut();
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> loan : loans(customer)) {
                Map<String, Object> row = new HashMap<>(loan);
                row.remove("transactions");
                list.add(row);
            }
            Map<String, Object> body = new HashMap<>();
            body.put("loanList", list);
            return Backend.Reply.ok(body);
        });
        backend.route("customersoa/getloandetails", call -> {
            Customers.Customer customer = call.customer();
            if (customer == null) return Login.signedOut();
            Map<String, Object> loan = loan(customer, call.text("accountNo"));
            if (loan == null) return Backend.Reply.status(4008, "Loan not found", "No loan with this number.");
            Map<String, Object> body = new HashMap<>();
            body.put("disbursementDate", loan.get("disbursementDate"));
            body.put("emitenure", loan.get("emiTenure"));
            body.put("financedAmount", loan.get("pricipleAmount"));
            body.put("loanType", loan.get("type"));
            body.put("status", loan.get("status"));
            body.put("lender", "Partner Lender");
            body.put("interestRate", 18.0);
            body.put("eligibleForCancellation", coolingOff(loan));
            body.put("transactionList", loan.get("transactions"));
            return Backend.Reply.ok(body);
        });
        backend.route("customersoa/statementofaccountdownload", call -> {
            Customers.Customer customer = call.customer();
            if (customer == null) return Login.signedOut();
            LocalDate from = LocalDate.parse(call.text("fromDate"), DATE);
            LocalDate to = LocalDate.parse(call.text("toDate"), DATE);
            if (to.isBefore(from)) return Backend.Reply.status(4009, "Wrong dates", "The end date comes before the start date.");
            customer.data.put("statement.sent", from.format(DATE) + "-" + to.format(DATE));
            Map<String, Object> body = new HashMap<>();
            body.put("message", call.backend.baseUrl() + "soa/" + customer.customerRefNum + ".pdf");
            return Backend.Reply.ok(body);
        });
        backend.route("loanbooking3/fetchcancellationdatav3", call -> {
            Customers.Customer customer = call.customer();
            if (customer == null) return Login.signedOut();
            return cancellation(customer, call.text("loanId"));
        });
        backend.route("loanbooking3/savecancellationreasonv3", call -> {
            Customers.Customer customer = call.customer();
            if (customer == null) return Login.signedOut();
            Map<String, Object> loan = loan(customer, call.text("loanId"));
            if (loan == null) return Backend.Reply.status(4008, "Loan not found", "No loan with this number.");
            loan.put("cancelReason", call.text("reason"));
            return Backend.Reply.ok(new HashMap<>());
        });
    }

    /** The cancellation data: the loan's principal is due back, with interest for the days it was held and no fee. */
    private static Backend.Reply cancellation(Customers.Customer customer, String loanNumber) {
        Map<String, Object> loan = loan(customer, loanNumber);
        if (loan == null || !coolingOff(loan)) {
            return Backend.Reply.status(4012, "Cannot cancel", "This loan is past its cooling-off period.");
        }
        double principal = Double.parseDouble((String) loan.get("pricipleAmount"));
        int days = (int) java.time.temporal.ChronoUnit.DAYS.between(LocalDate.parse((String) loan.get("disbursementDate"), DATE), LocalDate.now());
        double interest = Math.round(principal * 0.18 / 365 * days);
        Map<String, Object> body = new HashMap<>();
        body.put("loanId", loanNumber);
        body.put("disbursedAmount", principal);
        body.put("totalDueAmount", principal + interest);
        body.put("interestToBePaid", interest);
        body.put("pfToBePaid", 0.0);
        body.put("interestDays", days);
        body.put("pfDays", 0);
        return Backend.Reply.ok(body);
    }

    /** The dates of the last statement of account made for this mobile number ("from-to"), or null. */
    public static String lastStatement(String mobile) {
        Customers.Customer customer = Backend.get().customers.byMobile(mobile);
        return customer == null ? null : (String) customer.data.get("statement.sent");
    }

    static boolean coolingOff(Map<String, Object> loan) {
        return "Active".equals(loan.get("status"))
                && !LocalDate.parse((String) loan.get("disbursementDate"), DATE).isBefore(LocalDate.now().minusDays(3));
    }

    static Map<String, Object> loan(Customers.Customer customer, String number) {
        for (Map<String, Object> loan : loans(customer)) if (loan.get("loanNumber").equals(number)) return loan;
        return null;
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> loans(Customers.Customer customer) {
        return (List<Map<String, Object>>) customer.data.computeIfAbsent("statement.loans", k -> {
            List<Map<String, Object>> loans = new ArrayList<>();
            loans.add(newLoan("LN" + customer.customerId + "C1", "CASH", "12000", "6", "Active", LocalDate.now()));
            loans.add(newLoan("LN" + customer.customerId + "E1", "EMI", "24000", "12", "Closed", LocalDate.now().minusYears(2)));
            return java.util.Collections.synchronizedList(loans);
        });
    }

    static Map<String, Object> newLoan(String number, String type, String amount, String tenure, String status, LocalDate disbursed) {
        Map<String, Object> loan = new HashMap<>();
        loan.put("loanNumber", number);
        loan.put("type", type);
        loan.put("pricipleAmount", amount);
        loan.put("emiTenure", tenure);
        loan.put("status", status);
        loan.put("disbursementDate", disbursed.format(DATE));
        List<Map<String, Object>> transactions = new ArrayList<>();
        transactions.add(Map.of("message", "Loan disbursed", "transactionAmount", amount,
                "transactionDate", disbursed.format(DATE), "transactionType", "DEBIT"));
        if ("Closed".equals(status)) {
            transactions.add(Map.of("message", "Loan closed", "transactionAmount", amount,
                    "transactionDate", disbursed.plusMonths(Long.parseLong(tenure)).format(DATE), "transactionType", "CREDIT"));
        }
        loan.put("transactions", transactions);
        return loan;
    }
}
