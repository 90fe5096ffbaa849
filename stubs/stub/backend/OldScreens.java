/*
 * Stand-in backend: the routes of the older (ES*) screens, whose request bus sends the request
 * model as plain JSON and reads the body as its response model. The customer is the one the request
 * names by customerId; what a customer did (a loan, a KYC, an opt-out) is kept per customer id.
 */
package stub.backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class OldScreens {

    /** What each customer id did on the old screens, by the handlers' own keys. */
    private static final Map<String, Map<String, Object>> customers = new ConcurrentHashMap<>();

    private OldScreens() {
    }

    static void install(Backend backend) {
        // App click: a customer id the backend never saw is logged out; the current version needs no update.
        Backend.Handler appClick = call -> {
            String id = call.text("customerId");
            Map<String, Object> customerVo = new HashMap<>();
            customerVo.put("customerId", id == null ? 0 : Long.parseLong(id));
            customerVo.put("verificationStatus", id == null ? 0 : state(id).getOrDefault("verificationStatus", 0));
            customerVo.put("fbFlag", false);
            Map<String, Object> appClickVo = new HashMap<>();
            appClickVo.put("updateVer", "2.8.2");
            appClickVo.put("updateFlag", false);
            appClickVo.put("logoutFlag", id != null && !customers.containsKey(id));
            Map<String, Object> body = new HashMap<>();
            body.put("customerVo", customerVo);
            body.put("appClickResponseVo", appClickVo);
            return Backend.Reply.ok(body);
        };
        backend.old("customeronboarding/appclick", appClick);
        backend.old("customeronboarding/appclicknew", appClick);
        backend.old("es/product_list_request", OldScreens::productList);
        backend.old("es/creation_emi_request", OldScreens::emiQuote);
        // Offline Aadhaar KYC status: done once the customer's Aadhaar zip was uploaded (DOCUMENT_UPLOAD); with the
        // customer's mobile number and e-mail, which the Aadhaar read checks.
        backend.old("es/offline_kyc_status_request", call -> {
            String id = call.text("customerId");
            Map<String, Object> kycVo = new HashMap<>();
            Customers.Customer customer = backend.customers.byId(id);
            if (customer != null) {
                kycVo.put("mobileNumber", Long.parseLong(customer.mobileNumber));
                kycVo.put("emailId", customer.data.getOrDefault("emailId", ""));
            }
            kycVo.put("isOfflineCompleted", id != null && state(id).containsKey("offlineKyc"));
            Map<String, Object> body = new HashMap<>();
            body.put("validFlag", true);
            body.put("offlineKycVo", kycVo);
            return Backend.Reply.ok(body);
        });
        // Document upload (DOCUMENT_UPLOAD): the stored files' keys by proof id; the offline KYC (proof 83) is done
        // when its zip came with a read the SDK reports as succeeded (hyperData statusCode 200).
        backend.old("customerkyc/savedocumentdetails", call -> {
            String id = String.valueOf(call.text("customerId"));
            JsonObject files = call.data.has("filePath") ? call.data.getAsJsonObject("filePath") : new JsonObject();
            for (String proof : files.keySet()) state(id).put("documents-" + proof, files.get(proof).toString());
            String hyperData = call.text("hyperData");
            if ("83".equals(call.text("proofId")) && files.has("83") && hyperData != null
                    && JsonParser.parseString(hyperData).getAsJsonObject().get("statusCode").getAsInt() == 200) {
                state(id).put("offlineKyc", hyperData);
            }
            Map<String, Object> body = new HashMap<>();
            body.put("validFlag", true);
            return Backend.Reply.ok(body);
        });
        // Partner loan payout: the first request starts it (PENDING); once started, it is paid (SUCCESS).
        backend.old("es/third_party_disb", call -> {
            String key = "payout-" + call.text("tpId");
            Map<String, Object> customer = state(String.valueOf(call.text("customerId")));
            String status = customer.containsKey(key) ? "SUCCESS" : "PENDING";
            customer.put(key, status);
            Map<String, Object> payout = new HashMap<>();
            payout.put("disbStatus", status);
            Map<String, Object> body = new HashMap<>();
            body.put("statusCode", 200);
            body.put("tpDisbursement", payout);
            return Backend.Reply.ok(body);
        });
        // The OTP before a loan (MOBILE_OTP_REQUEST, on the login OTP's route): sent to the number as a login OTP is.
        backend.old("customeronboarding/sendotplogin", call -> {
            Backend.Reply sent = Login.sendOtp(call.text("mobileNumber"));
            return Backend.Reply.ok(answer(sent.statusCode == 200, sent.statusDes));
        });
        // Its check: the OTP last sent to the customer's own number; the answer is sealed under the older screens' key.
        backend.old("es/verify_otp_loan_creation", call -> {
            String id = call.text("customerId");
            Customers.Customer customer = backend.customers.byId(id);
            boolean valid = customer != null && Login.accept(customer.mobileNumber, call.text("otpCode"));
            if (valid) state(id).put("loanOtp", true);
            String sealed = sealOld(Backend.GSON.toJson(answer(valid, valid ? "OTP verified" : "The OTP you entered is not correct.")));
            return Backend.Reply.ok(Map.of("responseData", sealed));
        });
        // A shop or travel loan (LOAN_CREATION), booked once its OTP was verified: it joins the customer's loans.
        backend.old("es/loan_creation", call -> {
            Customers.Customer customer = verified(call);
            if (customer == null) return Backend.Reply.ok(answer(false, "Verify the OTP sent to your number first."));
            String number = book(customer, call);
            return Backend.Reply.ok(answer(true, "Your loan " + number + " of Rs " + call.text("loanAmount") + " is booked."));
        });
        // The card-bill loan: the customer's payout contact (CCPL_CREATE_CONTACT), the card added to it as a fund account
        // (RAYZORPAY_PUBLIC_URL, answered 201 with the fund account), and the loan paid to that card once its OTP was verified.
        backend.old("es/ccpl_create_contact", call -> {
            String id = call.text("customerId");
            if (backend.customers.byId(id) == null) return Backend.Reply.ok(answer(false, "Please login again."));
            Map<String, Object> body = answer(true, "");
            body.put("contact_id", state(id).computeIfAbsent("ccplContact", k -> "cont_" + id));
            return Backend.Reply.ok(body);
        });
        backend.old("es/rayzorpay_public_url", call -> {
            String number = call.data.has("card") ? call.data.getAsJsonObject("card").get("number").getAsString() : "";
            String contact = String.valueOf(call.text("contact_id"));
            Map<String, Object> owner = contact.startsWith("cont_") ? state(contact.substring(5)) : Map.of();
            if (!contact.equals(owner.get("ccplContact")) || !number.matches("[0-9]{12,19}")) {
                return Backend.Reply.status(400, "Bad request", "Unknown contact or card number");
            }
            String last4 = number.substring(number.length() - 4);
            Map<String, Object> account = new HashMap<>();
            account.put("id", "fa_" + contact.substring(5) + "_" + last4);
            account.put("entity", "fund_account");
            account.put("contact_id", contact);
            account.put("account_type", "card");
            account.put("card", Map.of("last4", last4));
            account.put("active", true);
            owner.put("ccplFundAccount", account.get("id"));
            return Backend.Reply.of(201, account);
        });
        backend.old("es/ccpl_create_loan", call -> {
            JsonObject account = call.data.has("fund_account") ? call.data.getAsJsonObject("fund_account") : new JsonObject();
            if (!account.has("id") || !account.get("id").getAsString().equals(state(String.valueOf(call.text("customerId"))).get("ccplFundAccount"))) {
                return Backend.Reply.ok(answer(false, "Add your credit card first."));
            }
            Customers.Customer customer = verified(call);
            if (customer == null) return Backend.Reply.ok(answer(false, "Verify the OTP sent to your number first."));
            Map<String, Object> params = new HashMap<>();
            params.put("amount", Double.parseDouble(call.text("loanAmount")));
            params.put("status", 200);
            params.put("header", "Loan " + book(customer, call) + " created");
            params.put("subHeader", "Your card bill is being paid");
            params.put("message", "Rs " + call.text("loanAmount") + " is on its way to your card ending "
                    + account.getAsJsonObject("card").get("last4").getAsString() + ".");
            Map<String, Object> body = answer(true, "");
            body.put("ccplParams", params);
            return Backend.Reply.ok(body);
        });
        // The dues of the customer's active loans (REPAY_SERVICE_REQUEST), each loan's own dues among them.
        backend.old("es/repay_service_request", call -> {
            Customers.Customer customer = backend.customers.byId(call.text("customerId"));
            if (customer == null) return Backend.Reply.ok(answer(false, "Please login again."));
            Map<String, Object> dues = Repay.dues(customer);
            List<Map<String, Object>> loans = new ArrayList<>();
            for (Map<String, Object> loan : Statement.loans(customer)) {
                if (!"Active".equals(loan.get("status"))) continue;
                double principal = Double.parseDouble((String) loan.get("pricipleAmount"));
                String months = (String) loan.get("emiTenure");
                double emi = Math.round(principal * 0.015 / (1 - Math.pow(1.015, -Integer.parseInt(months))));
                Map<String, Object> data = new HashMap<>();
                data.put("loanNumber", loan.get("loanNumber"));
                data.put("type", loan.get("type"));
                data.put("emiAmount", emi);
                data.put("totalDueAmount", emi);
                data.put("emiMessage", "EMI of Rs " + (long) emi);
                data.put("dueDateMessage", dues.get("dueDateMessage"));
                data.put("nextDueDate", LocalDate.now().plusMonths(1).withDayOfMonth(5).toString()); // "due on the 5th"
                data.put("noPaidEmi", "0/" + months);
                data.put("totalLoanAmount", principal);
                data.put("totalAmountTobePaid", principal);
                data.put("buttonFlags", dues.get("buttonFlags"));
                data.put("buttonFlag", true);
                data.put("overDueFlag", false);
                data.put("prePayMsg", "Close the loan by paying what is left");
                for (String zero : new String[] {"totalPaidAmount", "referralBenefit", "prepaidAmt", "prePayAmt", "totalCharge", "salaryCardDue"}) {
                    data.put(zero, 0.0);
                }
                // The loan's EMIs from next month's 5th on (ESRepaymentLoanScheduleFragment lists them), none paid yet.
                List<Map<String, Object>> schedule = new ArrayList<>();
                for (int month = 1; month <= Integer.parseInt(months); month++) {
                    schedule.add(Map.of("dueDate", LocalDate.now().plusMonths(month).withDayOfMonth(5).toString(), "emiAmount", emi,
                            "emiStatus", month == 1 ? "Upcoming" : "To be paid", "paidAmount", 0.0));
                }
                loans.add(Map.of("loanwiseData", data, "listRepaySchedule", schedule));
            }
            dues.put("activeLoanList", loans);
            return Backend.Reply.ok(Map.of("repayMentData", dues));
        });
        // The partner loan's KYC steps (NEW_KYC_JOURNEY_STATUS): the customer's own KYC, bank details as saved.
        backend.old("es/new_kyc_journey_status", call -> {
            Customers.Customer customer = backend.customers.byId(call.text("customerId"));
            if (customer == null) return Backend.Reply.ok(answer(false, "Please login again."));
            @SuppressWarnings("unchecked")
            Map<String, Object> steps = new HashMap<>((Map<String, Object>) ((Map<String, Object>) Kyc.details(customer).get("kycDetails")).get("kycJourneyDetails"));
            steps.put("showEKyc", false);
            if (customer.data.containsKey("kyc.accountNumber")) {
                steps.put("bankDetailsObject", Map.of("accountNumber", customer.data.get("kyc.accountNumber"), "ifscCode", customer.data.get("kyc.ifsc")));
            }
            Map<String, Object> body = answer(true, "");
            body.put("getNewKycData", steps);
            return Backend.Reply.ok(body);
        });
        // The moratorium opt-out page (its address comes with the dashboard's moratorium sheet): the saving posted.
        backend.old("moratorium/optout", call -> {
            String amount = call.text("amount");
            if (amount == null || Integer.parseInt(amount) <= 0) {
                return Backend.Reply.ok("<html><body><p>There is nothing to save on your loans.</p></body></html>");
            }
            return Backend.Reply.ok("<html><body><h1>Opt out of the moratorium</h1><p>Save up to Rs " + amount
                    + " of interest by repaying now.</p></body></html>");
        });
    }

    /** Cash loan products (the calculator): amount band, tenure in months, yearly rate. */
    private static final double[][] CASH = {{1000, 5000, 3, 24}, {5000, 20000, 6, 24}, {20000, 50000, 12, 24}};

    /** Shop, travel and card-bill offers by product type: heading, note, limit. */
    private static final Map<String, String[][]> SHOP = Map.of(
            "Shop", new String[][] {{"Amazon", "Vouchers for anything on Amazon", "10000", "AMAZON"}, {"Flipkart", "Shop electronics on EMI", "20000", "FLIPKART"}},
            "TRAVEL", new String[][] {{"MakeMyTrip", "Flights and hotels on EMI", "25000", "MMT"}},
            "CCPL", new String[][] {{"Credit card bill", "Pay your card bill with a loan", "50000", "CCPL"}});
    /** The EMI products of the offers above, by product id: limit, tenure in months (24 % a year). */
    private static final Map<Integer, int[]> EMI_PRODUCTS = new ConcurrentHashMap<>();

    private static Backend.Reply productList(Backend.Call call) {
        String type = call.text("type");
        Map<String, Object> body = new HashMap<>();
        if ("Cash".equals(type)) {
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = 0; i < CASH.length; i++) {
                Map<String, Object> product = new HashMap<>();
                product.put("productId", i + 1);
                product.put("minAmount", CASH[i][0]);
                product.put("maxAmount", CASH[i][1]);
                product.put("tenure", (int) CASH[i][2]);
                product.put("intRate", CASH[i][3]);
                list.add(product);
            }
            body.put("validFlag", true);
            body.put("calculatorProductList", list);
            return Backend.Reply.ok(body);
        }
        String[][] offers = SHOP.get(type);
        if (offers == null) return Backend.Reply.status(400, "Unknown product type", "No products of type " + type);
        List<Map<String, Object>> list = new ArrayList<>();
        int productId = Map.of("Shop", 100, "TRAVEL", 200, "CCPL", 300).get(type);
        for (String[] offer : offers) {
            productId += 10;
            Map<String, Object> product = new HashMap<>();
            product.put("heading", offer[0]);
            product.put("subHeading", offer[1]);
            product.put("productType", offer[3]);
            product.put("productmaxLimit", Double.parseDouble(offer[2]));
            product.put("defualtTeunre", "3");
            List<Map<String, Object>> subProducts = new ArrayList<>();
            for (int tenure : new int[] {3, 6}) {
                Map<String, Object> sub = new HashMap<>();
                sub.put("productId", productId + tenure);
                EMI_PRODUCTS.put(productId + tenure, new int[] {(int) Double.parseDouble(offer[2]), tenure});
                sub.put("productMinLimit", 1000);
                sub.put("productmaxLimit", (int) Double.parseDouble(offer[2]));
                sub.put("tenure", tenure);
                sub.put("isProductActive", true);
                sub.put("emiName", tenure + " month EMI");
                subProducts.add(sub);
            }
            product.put("subProducts", subProducts);
            list.add(product);
        }
        body.put("validFlag", true);
        body.put("productVo", list);
        return Backend.Reply.ok(body);
    }

    /** The quote of an EMI product for an amount: monthly instalment at 24 % a year, repayment dates a month apart. */
    private static Backend.Reply emiQuote(Backend.Call call) {
        int[] product = EMI_PRODUCTS.get(Integer.parseInt(call.text("productId")));
        long amount = Long.parseLong(call.text("loanAmount"));
        Map<String, Object> body = new HashMap<>();
        if (product == null || amount > product[0]) {
            body.put("validFlag", false);
            body.put("dashMessage", product == null ? "This product is not offered." : "The amount is above your limit of Rs " + product[0] + ".");
            return Backend.Reply.ok(body);
        }
        int months = product[1];
        double rate = 0.24 / 12, factor = Math.pow(1 + rate, months);
        double emi = Math.round(amount * rate * factor / (factor - 1) * 100) / 100.0;
        List<String> dates = new ArrayList<>();
        for (int i = 1; i <= months; i++) dates.add(LocalDate.now().plusMonths(i).toString());
        Map<String, Object> detail = new HashMap<>();
        detail.put("productId", Integer.parseInt(call.text("productId")));
        detail.put("emiAmount", emi);
        detail.put("noOfRepayment", months);
        detail.put("repaymentDate", dates);
        detail.put("rateOfInterest", 24);
        detail.put("totalInterestAmount", Math.round((emi * months - amount) * 100) / 100.0);
        detail.put("finalFeeCharges", amount / 50);
        detail.put("stampDuty", 0);
        detail.put("otherFeeCharges", 0);
        Map<String, Object> quote = new HashMap<>();
        Customers.Customer customer = call.backend.customers.byId(call.text("customerId"));
        if (customer != null) quote.put("mdn", Long.parseLong(customer.mobileNumber)); // the number the loan's OTP goes to
        quote.put("loanAmount", amount);
        quote.put("emiAmount", Math.round(emi));
        quote.put("productDetail", detail);
        body.put("validFlag", true);
        body.put("creationRequest", quote);
        return Backend.Reply.ok(body);
    }

    /** An answer of the older screens: its valid flag and the message they show. */
    private static Map<String, Object> answer(boolean valid, String dashMessage) {
        Map<String, Object> body = new HashMap<>();
        body.put("validFlag", valid);
        body.put("dashMessage", dashMessage);
        return body;
    }

    /** Text sealed as the older screens open it (Utility.decryptAes: AES-CBC under the legacy key and IV of stubs/native/keys.c). */
    private static String sealOld(String json) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec("s7Kq2LmP9xWv4RtB".getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec("J3nV8pQ1zX6cL0aM".getBytes(StandardCharsets.UTF_8)));
        return Base64.getEncoder().encodeToString(cipher.doFinal(json.getBytes(StandardCharsets.UTF_8)));
    }

    /** The customer whose loan OTP was verified, taking that verification up; null when there is none. */
    private static Customers.Customer verified(Backend.Call call) {
        String id = String.valueOf(call.text("customerId"));
        return state(id).remove("loanOtp") == null ? null : call.backend.customers.byId(id);
    }

    /** Books the requested loan (amount, repayments of its product) among the customer's loans; its number. */
    private static String book(Customers.Customer customer, Backend.Call call) {
        List<Map<String, Object>> loans = Statement.loans(customer);
        String number = "LN" + customer.customerId + "E" + loans.size();
        String months = call.data.getAsJsonObject("productDetail").get("noOfRepayment").getAsString();
        loans.add(Statement.newLoan(number, "EMI", call.text("loanAmount"), months, "Active", LocalDate.now()));
        return number;
    }

    /** The kept state of a customer id (made on first use). */
    static Map<String, Object> state(String customerId) {
        return customers.computeIfAbsent(customerId, id -> new ConcurrentHashMap<>());
    }
}
