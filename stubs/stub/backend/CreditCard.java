/*
 * Stand-in backend: the credit card's onboarding service (cc-onboarding-live). Each customer's card
 * journey is kept in memory: a new customer waits for the card's launch (WAITLIST), asking to be
 * told of it moves them to NOTIFICATION_ENABLED. The status call answers the journey with the
 * pitch texts the marketing screen shows. The card account's service (cc-lcm-live) opens the inner
 * request with the key the app wraps for the certificate getkey hands out, echoes its requestUUID
 * and seals the answer under that key; its sign-in OTP is drawn and kept per customer. An approved
 * card's first preference update issues it. The card keeps the customer's spends (a test's own
 * purchases); a closed billing cycle turns them into a statement. Balances, cashback (1%), EMI
 * quotes and conversions of eligible spends, statement e-mails and the card's offers (cashback at the
 * merchants it was used at) are worked out from them. Its number and CVV open with the holder's birth
 * date; its usage by channel and a temporary block are kept as the card controls set them.
 * A customer offered the card gives the bank's OTP to open their details at the bank; the
 * application then asks the questions below (their saved answers kept) and
 * checks the delivery pincode; the bank's OTP submits it when every question is answered, and the
 * bank approves the card.
 */
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class CreditCard {

    static final String JOURNEY = "cc.journey";
    private static final double EMI_MONTHLY_RATE = 0.015;
    private static final List<String> CARD_STAGES = List.of("APPROVED", "ACCOUNT_CREATED", "CARD_ISSUED");
    private static final Map<String, String> cardOtps = new ConcurrentHashMap<>();
    private static final String ANSWERS = "cc.answers";
    private static final String BANK_OTP = "cc.bankOtp";
    private static final String NO_CARD_OTP = "cc.noCardOtp";
    private static final List<String> QUESTIONS = List.of("DISPLAY_NAME", "DELIVERY_ADDRESS", "ANNUAL_INCOME", "RESIDENCE_TYPE");

    /** A card account operation: the inner request's body in, the answer's body out (null: refused; a Reply: that status). */
    interface Operation {
        Object answer(Customers.Customer customer, JsonObject body) throws Exception;
    }

    private CreditCard() {
    }

    static void install(Backend backend) {
        backend.route("cc-onboarding-live/getcardstatus", call -> {
            Customers.Customer customer = call.customer();
            if (customer == null) return signedOut();
            Map<String, Object> body = new HashMap<>();
            Map<String, Object> status = status(journey(customer));
            if (CARD_STAGES.contains(journey(customer))) status.put("cardDetails", cardDetails(customer));
            if ("APPROVED".equals(journey(customer))) status.put("marketingScreenDetails", activationPages());
            body.put("statusDetailsResponse", status);
            return Backend.Reply.ok(body);
        });
        backend.route("cc-onboarding-live/enablenotification", call -> {
            Customers.Customer customer = call.customer();
            if (customer == null) return signedOut();
            if ("WAITLIST".equals(journey(customer))) customer.data.put(JOURNEY, "NOTIFICATION_ENABLED");
            return Backend.Reply.ok(new HashMap<>());
        });
        backend.route("cc-onboarding-live/getquestions", call -> {
            Customers.Customer customer = call.customer();
            if (customer == null) return signedOut();
            List<Map<String, Object>> questions = new ArrayList<>();
            for (String id : QUESTIONS) {
                Map<String, Object> question = new HashMap<>();
                question.put("questionId", id);
                if ("DISPLAY_NAME".equals(id)) question.put("displayNames", displayNames(customer));
                if ("DELIVERY_ADDRESS".equals(id)) {
                    // The address the bank holds (the app fills it in), when the customer gave one.
                    question.put("availableAddresses", customer.data.containsKey("kyc.address")
                            ? List.of(Map.of("addressSource", "BANK", "title", "Bank address", "isSelected", true)) : new ArrayList<>());
                    question.put("addtionalAction", "ADD_NEW_ADDRESS");
                }
                JsonElement answer = answers(customer).get(id);
                question.put("isAnswered", answer != null);
                if (answer != null) question.put("answer", answer);
                questions.add(question);
            }
            return Backend.Reply.ok(Map.of("custJourneyQue", questions));
        });
        backend.route("cc-onboarding-live/saveanswers", call -> {
            Customers.Customer customer = call.customer();
            if (customer == null) return signedOut();
            keepAnswers(customer, call.data.getAsJsonArray("custJourneyAns"));
            return Backend.Reply.ok(new HashMap<>());
        });
        backend.route("cc-onboarding-live/verifypincode", call -> {
            if (call.customer() == null) return signedOut();
            // Cards go to civil post offices: the 9 zone (army post) is not served.
            String pincode = call.text("pincode");
            if (pincode == null || pincode.length() != 6 || pincode.startsWith("9")) {
                return Backend.Reply.status(550, "Pincode not serviceable", "We can't deliver the card to this pincode yet.");
            }
            return Backend.Reply.ok(new HashMap<>());
        });
        backend.route("cc-onboarding-live/generateotp", call -> {
            Customers.Customer customer = call.customer();
            if (customer == null) return signedOut();
            String reference = java.util.UUID.randomUUID().toString();
            customer.data.put(BANK_OTP, reference + ":" + Keys.randomDigits(6));
            return Backend.Reply.ok(Map.of("tokenReferenceId", reference));
        });
        backend.route("cc-onboarding-live/getuserdetails", call -> {
            // The bank's OTP opens the applicant's details the bank holds: the card's serial
            // number and the address of their KYC, if any; the application starts.
            Customers.Customer customer = call.customer();
            if (customer == null) return signedOut();
            if (!customer.data.remove(BANK_OTP, call.text("tokenReferenceId") + ":" + call.text("tokenValue"))) {
                return Backend.Reply.status(4001, "Incorrect OTP", "Enter the OTP the bank sent.");
            }
            if ("USER_DETAILS_CONTEXT".equals(journey(customer))) customer.data.put(JOURNEY, "JOURNEY_STARTED");
            Map<String, Object> details = new HashMap<>();
            details.put("serNo", cardDetails(customer).get("cardSerialNumber"));
            if (customer.data.containsKey("kyc.address")) details.put("addressDetails", bankAddress(customer));
            return Backend.Reply.ok(details);
        });
        backend.route("cc-onboarding-live/submitapplication", call -> {
            Customers.Customer customer = call.customer();
            if (customer == null) return signedOut();
            if (!customer.data.remove(BANK_OTP, call.text("tokenReferenceId") + ":" + call.text("tokenValue"))) {
                return Backend.Reply.status(4001, "Incorrect OTP", "Enter the OTP the bank sent.");
            }
            keepAnswers(customer, call.data.getAsJsonArray("custJourneyAns"));
            if (!answers(customer).keySet().containsAll(QUESTIONS)) {
                return Backend.Reply.status(4002, "Application incomplete", "Answer every question before you submit.");
            }
            customer.data.put(JOURNEY, "APPROVED");
            return Backend.Reply.ok(Map.of("statusDetailsResponse", Map.of("journeyStatus", "APP_SUBMITTED")));
        });
        backend.route("cc-lcm-live/getkey", call -> {
            Map<String, Object> body = new HashMap<>();
            body.put("response", call.backend.keys.certificate);
            return Backend.Reply.ok(body);
        });
        lcm(backend, "cc-lcm-live/generate-otp", (customer, body) -> {
            String reference = body.has("otpReferenceId") ? body.get("otpReferenceId").getAsString() : null;
            if (reference == null) return null;
            if (customer.data.containsKey(NO_CARD_OTP)) return Map.of("isOTPGenerated", false);
            cardOtps.put(customer.mobileNumber, reference + ":" + Keys.randomDigits(6));
            Map<String, Object> answer = new HashMap<>();
            answer.put("isOTPGenerated", true);
            answer.put("otpReferenceId", reference);
            return answer;
        });
        lcm(backend, "cc-lcm-live/validate-otp", (customer, body) -> {
            String sent = body.get("otpReferenceId").getAsString() + ":" + body.get("otp").getAsString();
            // A wrong OTP is refused by its status (the OTP sheet reads only the status code).
            if (!cardOtps.remove(customer.mobileNumber, sent)) return Backend.Reply.status(4001, "Incorrect OTP", "Enter the OTP the bank sent.");
            Map<String, Object> answer = new HashMap<>();
            answer.put("isOTPValidated", true);
            answer.put("validationToken", java.util.UUID.randomUUID().toString());
            return answer;
        });
        lcm(backend, "cc-lcm-live/card-details", (customer, body) -> {
            // The card's number, expiry and CVV, once the birth date (dd-MM-yy) is the card holder's.
            String dob = java.time.LocalDate.parse((String) cardDetails(customer).get("dob"))
                    .format(java.time.format.DateTimeFormatter.ofPattern("dd-MM-yy"));
            if (!body.has("dateOfBirth") || !dob.equals(body.get("dateOfBirth").getAsString())) {
                return Backend.Reply.status(551, "Birth date does not match", "Enter the birth date of the card holder.");
            }
            Map<String, Object> answer = account(customer);
            answer.put("GetCardDetailsResponse", card(customer));
            return answer;
        });
        lcm(backend, "cc-lcm-live/account-summary-details", (customer, body) -> account(customer));
        lcm(backend, "cc-lcm-live/card-status", (customer, body) -> {
            Map<String, Object> answer = account(customer);
            answer.put("FetchCardStatusResponse", Map.of("cardStatus", customer.data.getOrDefault("cc.cardStatus", "000")));
            return answer;
        });
        lcm(backend, "cc-lcm-live/fetch-all-cashback", (customer, body) -> {
            Map<String, Object> answer = account(customer);
            double spent = 0;
            for (Object spend : spends(customer)) spent += amount(spend);
            for (Map<String, Object> statement : statements(customer)) spent += total(statement);
            answer.put("FetchAvailableCashbackResponse", Map.of("rewardPoints", String.valueOf(cashback(spent))));
            return answer;
        });
        lcm(backend, "cc-lcm-live/fetch-last-statement-consice", (customer, body) -> {
            // The last statement generated: what it billed, its cashback and its dues (5% of it the minimum).
            List<Map<String, Object>> generated = statements(customer);
            Map<String, Object> last = generated.isEmpty() ? null : generated.get(generated.size() - 1);
            double billed = last == null ? 0 : total(last);
            Map<String, Object> statement = new HashMap<>();
            statement.put("lastStatementDate", last == null ? "" : last.get("generateDateTime"));
            statement.put("dueDate", last == null ? "" : java.time.LocalDate.parse(((String) last.get("billingDate")).substring(0, 10)).plusDays(20) + " 00:00:00");
            statement.put("closingBalance", String.valueOf(Math.round(billed)));
            statement.put("totalAmountDue", String.valueOf(Math.round(billed)));
            statement.put("minimumAmountDue", String.valueOf(Math.round(billed * 0.05)));
            statement.put("minDueAmount", (double) Math.round(billed * 0.05));
            statement.put("cashbackEarned", cashback(billed));
            statement.put("cashbackRedeemed", 0);
            statement.put("cashbackBalance", cashback(billed));
            Map<String, Object> answer = account(customer);
            answer.put("FetchLastStatementConciseResponse", statement);
            return answer;
        });
        lcm(backend, "cc-lcm-live/acp-inquiry", (customer, body) -> {
            // The card's usage as kept (a channel is on with enabled 1 and limit 0); the physical
            // card counts as delivered once activated.
            Map<String, Object> answer = new HashMap<>(usage(customer));
            answer.put("contactLessFlag", 0);
            answer.put("deliveryFlag", Boolean.TRUE.equals(cardDetails(customer).get("physicalCardActivation")) ? "Y" : "N");
            return answer;
        });
        lcm(backend, "cc-lcm-live/acp-update", (customer, body) -> {
            // The approved card's first update switches on its usage: the bank has issued it.
            if ("APPROVED".equals(journey(customer))) customer.data.put(JOURNEY, "CARD_ISSUED");
            Map<String, Integer> usage = usage(customer);
            if (body.has("creditLimitOnline")) usage.put("onLineAuthenabled", 1);
            // A domestic limit of 0 switches its channel on, 1 off; the international tab reads a
            // channel as on unless enabled 1 with limit 0.
            String[][] channels = {{"Ecom", "onLine"}, {"Atm", "atm"}, {"Network", "contactLess"}, {"Pos", "pos"}};
            for (String[] channel : channels) {
                if (body.has("domestic" + channel[0] + "Limit")) usage.put(channel[1] + "Authenabled", 1 - body.get("domestic" + channel[0] + "Limit").getAsInt());
                if (body.has("international" + channel[0] + "Limit")) usage.put(channel[1] + "AuthenabledIntl", body.get("international" + channel[0] + "Limit").getAsInt());
            }
            // Overall ATM and POS use stopped: the card is blocked for now ("I").
            if (body.has("overallATM") && body.get("overallATM").getAsInt() == 0 && body.get("overallPOS").getAsInt() == 0) {
                customer.data.put("cc.cardStatus", "I");
            }
            Map<String, Object> answer = new HashMap<>();
            answer.put("code", 0);
            answer.put("description", "Card preferences updated");
            return answer;
        });
        lcm(backend, "cc-lcm-live/block-card", (customer, body) -> {
            // The card named takes the status asked for (BLCK: blocked for good).
            boolean own = body.has("cardSerNo") && cardDetails(customer).get("cardSerialNumber").equals(body.get("cardSerNo").getAsString());
            if (own) customer.data.put("cc.cardStatus", body.get("cardStatus").getAsString());
            return new HashMap<>(Map.of("status", own ? "success" : "failed"));
        });
        lcm(backend, "cc-lcm-live/transaction-summary", (customer, body) -> {
            // Without a statement date: the spends not billed yet and the dates of the statements
            // generated so far; with one: that statement's spends.
            Map<String, Object> answer = account(customer);
            String date = body.has("dateFrom") ? body.get("dateFrom").getAsString() : null;
            if (date == null) {
                answer.put("Transaction", spends(customer));
                List<Map<String, Object>> dates = new ArrayList<>();
                for (Map<String, Object> statement : statements(customer)) {
                    dates.add(Map.of("billingDate", statement.get("billingDate"), "generateDateTime", statement.get("generateDateTime")));
                }
                answer.put("GetGeneratedStatementsResponse", Map.of("stmtGeneratedDates", dates));
                return answer;
            }
            Map<String, Object> statement = statement(customer, date);
            if (statement == null) return null;
            answer.put("Transaction", statement.get("Transaction"));
            return answer;
        });
        lcm(backend, "cc-lcm-live/send-email", (customer, body) -> {
            // Mails the statement of that date of the card named to its holder; a date with no statement sends nothing.
            if (!body.has("cardSerNo") || !cardDetails(customer).get("cardSerialNumber").equals(body.get("cardSerNo").getAsString())) return null;
            String date = body.get("statementDt").getAsString();
            boolean sent = statement(customer, date) != null;
            if (sent) emailed(customer).add(date);
            Map<String, Object> answer = new HashMap<>();
            answer.put("emailSent", sent);
            answer.put("description", Map.of("statement", date, "sent", sent));
            return answer;
        });
        lcm(backend, "cc-lcm-live/get-emi", (customer, body) -> {
            // A reducing-balance instalment at the card's monthly rate, and a one-off fee.
            double amount = Double.parseDouble(body.get("loanAmount").getAsString());
            int months = Integer.parseInt(body.get("tenure").getAsString());
            if (amount <= 0 || months <= 0) return null;
            double rate = EMI_MONTHLY_RATE;
            double emi = amount * rate * Math.pow(1 + rate, months) / (Math.pow(1 + rate, months) - 1);
            Map<String, Object> answer = new HashMap<>();
            answer.put("emiAmount", Math.round(emi * 100) / 100.0);
            answer.put("processingFee", Math.max(99, Math.round(amount * 0.01)));
            answer.put("quotationId", "Q" + customer.customerId + "-" + months);
            return answer;
        });
        lcm(backend, "cc-lcm-live/covert-txn-to-instalment", (customer, body) -> {
            // Only a spend of this card marked EMI-eligible converts, and only once.
            String serial = body.get("transactionSerNo").getAsString();
            Map<?, ?> spend = null;
            List<Object> all = new ArrayList<>(spends(customer));
            for (Map<String, Object> statement : statements(customer)) all.addAll((List<?>) statement.get("Transaction"));
            for (Object each : all) {
                Map<?, ?> details = (Map<?, ?>) ((Map<?, ?>) each).get("Details");
                if (serial.equals(details.get("trxnSerNo"))) spend = details;
            }
            boolean converted = spend != null && "E".equals(spend.get("emiEligibility"))
                    && converted(customer).putIfAbsent(serial, body.get("tenure").getAsString()) == null;
            return new HashMap<>(Map.of("status", converted ? "success" : "failed"));
        });
        backend.route("cc-lcm-live/beneficiary-account-details", call -> {
            // The card's own repayment account at the bank, which a transfer from any app pays into.
            Customers.Customer customer = call.customer();
            if (customer == null) return signedOut();
            Map<String, Object> account = new HashMap<>();
            account.put("benificiaryName", cardDetails(customer).get("displayName"));
            account.put("bankName", "Partner Bank");
            account.put("accountNumber", "CCPAY" + customer.customerId);
            account.put("ifscCode", "PBNK0000001");
            account.put("branchName", "Card services");
            return Backend.Reply.ok(account);
        });
        backend.route("cc-onboarding-live/topoffers", call -> {
            // The card's offers: cashback at each merchant the card was used at (billed or not).
            Customers.Customer customer = call.customer();
            if (customer == null) return signedOut();
            List<Object> all = new ArrayList<>(spends(customer));
            for (Map<String, Object> statement : statements(customer)) all.addAll((List<?>) statement.get("Transaction"));
            java.util.Set<String> merchants = new java.util.LinkedHashSet<>();
            for (Object spend : all) merchants.add((String) ((Map<?, ?>) ((Map<?, ?>) spend).get("Details")).get("merName"));
            List<Map<String, Object>> offers = new ArrayList<>();
            for (String merchant : merchants) {
                String id = java.net.URLEncoder.encode(merchant, java.nio.charset.StandardCharsets.UTF_8);
                offers.add(Map.of("actionUrl", call.backend.baseUrl() + "pages/card-offers/" + id, "offerImgPath", call.backend.baseUrl() + "img/card-offer-" + id + ".png"));
            }
            return Backend.Reply.ok(Map.of("topCreditOffers", offers));
        });
        backend.route("cc-onboarding-live/getsurveydetails", call -> {
            Map<String, Object> body = new HashMap<>();
            body.put("galneZa", new ArrayList<>());
            return Backend.Reply.ok(body);
        });
    }

    /** The card is offered to the customer with this mobile number: they may apply once the bank has their details (what a test's own call sets). */
    public static void offerCard(String mobile) {
        Backend.get().customers.byMobile(mobile).data.put(JOURNEY, "USER_DETAILS_CONTEXT");
    }

    /** The answers of the application of the customer with this mobile number, by question. */
    public static Map<String, JsonElement> answers(String mobile) {
        return answers(Backend.get().customers.byMobile(mobile));
    }

    /** The bank's OTP last sent for the application of this mobile number and not yet used, or null. */
    public static String lastBankOtp(String mobile) {
        String sent = (String) Backend.get().customers.byMobile(mobile).data.get(BANK_OTP);
        return sent == null ? null : sent.substring(sent.indexOf(':') + 1);
    }

    @SuppressWarnings("unchecked")
    private static Map<String, JsonElement> answers(Customers.Customer customer) {
        return (Map<String, JsonElement>) customer.data.computeIfAbsent(ANSWERS, k -> new ConcurrentHashMap<String, JsonElement>());
    }

    /** Keeps each given answer of a question the application asks. */
    private static void keepAnswers(Customers.Customer customer, JsonArray given) {
        if (given == null) return;
        for (JsonElement each : given) {
            JsonObject answer = each.getAsJsonObject();
            JsonElement value = answer.get("answer");
            String id = answer.has("questionId") ? answer.get("questionId").getAsString() : null;
            if (QUESTIONS.contains(id) && value != null && !value.isJsonNull()) answers(customer).put(id, value);
        }
    }

    /** The customer's KYC address as the bank holds it. */
    private static Map<String, Object> bankAddress(Customers.Customer customer) {
        JsonObject kyc = JsonParser.parseString((String) customer.data.get("kyc.address")).getAsJsonObject();
        Map<String, Object> address = new HashMap<>();
        for (String field : new String[] {"addressLine1", "addressLine2", "city", "state"}) {
            if (kyc.has(field)) address.put(field, kyc.get(field).getAsString());
        }
        address.put("pin", kyc.get("pincode").getAsInt());
        address.put("addressSource", "BANK");
        return address;
    }

    /** The names the card may carry: the customer's full name, and with the initial of the first name. */
    private static List<String> displayNames(Customers.Customer customer) {
        String first = Journey.name(customer, "firstName").trim();
        String last = Journey.name(customer, "lastName").trim();
        List<String> names = new ArrayList<>();
        names.add(first.isEmpty() && last.isEmpty() ? "Customer " + customer.customerId : (first + " " + last).trim());
        if (!first.isEmpty() && !last.isEmpty()) names.add(first.charAt(0) + " " + last);
        return names;
    }

    /** The bank issues the card of the customer with this mobile number (what a test's own call sets). */
    public static void issueCard(String mobile) {
        Backend.get().customers.byMobile(mobile).data.put(JOURNEY, "CARD_ISSUED");
    }

    /** The bank generates no card OTP for the customer with this mobile number (its answer says so). */
    public static void generateNoCardOtp(String mobile) {
        Backend.get().customers.byMobile(mobile).data.put(NO_CARD_OTP, "true");
    }

    /** The bank approved the card of the customer with this mobile number; it waits for activation. */
    public static void approveCard(String mobile) {
        Backend.get().customers.byMobile(mobile).data.put(JOURNEY, "APPROVED");
    }

    /** The pages the approved card's activation shows before its swipe button (MARKETING_3: the one art the app ships). */
    private static List<Map<String, Object>> activationPages() {
        List<Map<String, Object>> pages = new ArrayList<>();
        for (String[] page : new String[][] {{"Your card is approved", "Activate it to start spending", "MARKETING_3"},
                {"Use it online", "Swipe to switch on online usage", "MARKETING_3"}}) {
            Map<String, Object> details = key(page[0], page[1]);
            details.put("imageType", page[2]);
            pages.add(details);
        }
        return pages;
    }

    /** The customer with this mobile number pays [merchant] [amount] rupees with the card (a test's own purchase). */
    public static void spend(String mobile, String merchant, double amount) {
        Customers.Customer customer = Backend.get().customers.byMobile(mobile);
        List<Map<String, Object>> spends = spends(customer);
        Map<String, Object> details = new HashMap<>();
        details.put("trxnSerNo", "T" + customer.customerId + "-" + (spends.size() + 1 + statements(customer).size() * 1000));
        details.put("merName", merchant);
        details.put("trxnAmount", amount);
        details.put("amount", amount);
        details.put("trxnDate", java.time.LocalDate.now().toString());
        details.put("postingDate", java.time.LocalDate.now().toString());
        details.put("transactionCurrency", "INR");
        details.put("transactionDescription", merchant);
        details.put("emiEligibility", amount >= 2500 ? "E" : "N");
        spends.add(Map.of("Details", details));
    }

    /** The card's billing cycle closes: the spends not billed yet make a statement of today. */
    public static void closeStatement(String mobile) {
        Customers.Customer customer = Backend.get().customers.byMobile(mobile);
        List<Map<String, Object>> spends = spends(customer);
        Map<String, Object> statement = new HashMap<>();
        java.time.LocalDateTime now = java.time.LocalDateTime.now().withNano(0);
        statement.put("billingDate", now.toLocalDate() + " 00:00:00");
        statement.put("generateDateTime", now.toString().replace('T', ' '));
        statement.put("Transaction", new ArrayList<>(spends));
        statements(customer).add(statement);
        spends.clear();
    }

    /** The tenure (months) each converted spend of the customer with this mobile number is repaid over. */
    public static Map<String, String> convertedToEmi(String mobile) {
        return converted(Backend.get().customers.byMobile(mobile));
    }

    @SuppressWarnings("unchecked")
    private static Map<String, String> converted(Customers.Customer customer) {
        return (Map<String, String>) customer.data.computeIfAbsent("cc.emis", k -> new ConcurrentHashMap<>());
    }

    /** The statement dates mailed to the customer with this mobile number. */
    public static List<String> emailedStatements(String mobile) {
        return emailed(Backend.get().customers.byMobile(mobile));
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> spends(Customers.Customer customer) {
        return (List<Map<String, Object>>) customer.data.computeIfAbsent("cc.spends", k -> new java.util.concurrent.CopyOnWriteArrayList<>());
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> statements(Customers.Customer customer) {
        return (List<Map<String, Object>>) customer.data.computeIfAbsent("cc.statements", k -> new java.util.concurrent.CopyOnWriteArrayList<>());
    }

    @SuppressWarnings("unchecked")
    private static List<String> emailed(Customers.Customer customer) {
        return (List<String>) customer.data.computeIfAbsent("cc.emailed", k -> new java.util.concurrent.CopyOnWriteArrayList<>());
    }

    private static Map<String, Object> statement(Customers.Customer customer, String date) {
        for (Map<String, Object> statement : statements(customer)) {
            if (statement.get("generateDateTime").equals(date)) return statement;
        }
        return null;
    }

    /** The card account's balances: the limit less what was spent (billed or not); nothing is repaid. */
    private static Map<String, Object> account(Customers.Customer customer) {
        double unbilled = 0;
        double billed = 0;
        for (Map<String, Object> spend : spends(customer)) unbilled += amount(spend);
        for (Map<String, Object> statement : statements(customer)) billed += total(statement);
        Map<String, Object> account = new HashMap<>();
        account.put("totalAssignedCreditLimit", "100000");
        account.put("availableCreditLimit", String.valueOf(Math.round(100000 - unbilled - billed)));
        account.put("unbilledAmount", String.valueOf(Math.round(unbilled)));
        account.put("currentOutstanding", String.valueOf(Math.round(billed)));
        return account;
    }

    /** The card's cashback on spends of this sum: 1%, whole rupees. */
    private static long cashback(double spent) {
        return (long) Math.floor(spent / 100);
    }

    private static double total(Map<String, Object> statement) {
        double sum = 0;
        for (Object spend : (List<?>) statement.get("Transaction")) sum += amount(spend);
        return sum;
    }

    private static double amount(Object spend) {
        return (Double) ((Map<?, ?>) ((Map<?, ?>) spend).get("Details")).get("trxnAmount");
    }

    private static Map<String, Object> cardDetails(Customers.Customer customer) {
        Map<String, Object> card = new HashMap<>();
        card.put("cardSerialNumber", "CS" + customer.customerId);
        card.put("displayName", "Card holder " + customer.customerId);
        card.put("dob", "1990-01-01");
        card.put("mobileNumber", customer.mobileNumber);
        card.put("isSharedLimit", false);
        card.put("physicalCardActivation", false);
        // Spends from 2,500 up to the limit convert to EMIs over these tenures (months).
        card.put("emiBreakup", List.of(Map.of("min", 2500, "max", 100000, "tenures", List.of(3, 6, 9, 12))));
        return card;
    }

    /** The card's number, name, expiry (yyyy-MM) and CVV, drawn when it is first asked for. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> card(Customers.Customer customer) {
        return (Map<String, Object>) customer.data.computeIfAbsent("cc.card", k -> Map.of("cardNumber", "4" + Keys.randomDigits(15),
                "nameOnCard", cardDetails(customer).get("displayName"), "cvv2", Keys.randomDigits(3),
                "cardExpiryDate", java.time.YearMonth.now().plusYears(5).toString()));
    }

    /** The number and CVV of the card of the customer with this mobile number. */
    public static Map<String, Object> card(String mobile) {
        return card(Backend.get().customers.byMobile(mobile));
    }

    /** The card's usage by channel, kept as the card-controls inquiry answers it (all off at first). */
    @SuppressWarnings("unchecked")
    private static Map<String, Integer> usage(Customers.Customer customer) {
        return (Map<String, Integer>) customer.data.computeIfAbsent("cc.usage", k -> {
            Map<String, Integer> usage = new ConcurrentHashMap<>();
            for (String channel : new String[] {"onLine", "atm", "contactLess", "pos"}) {
                for (String field : new String[] {"Authenabled", "AuthLimit", "AuthenabledIntl", "AuthLimitIntl"}) usage.put(channel + field, 0);
            }
            return usage;
        });
    }

    /** Whether the domestic online usage of the card of the customer with this mobile number is on. */
    public static boolean onlineUsage(String mobile) {
        return usage(Backend.get().customers.byMobile(mobile)).get("onLineAuthenabled") == 1;
    }

    /** The status of the card of the customer with this mobile number ("000" while in use). */
    public static String cardStatus(String mobile) {
        return (String) Backend.get().customers.byMobile(mobile).data.getOrDefault("cc.cardStatus", "000");
    }

    /** The card account's sign-in OTP last sent to this mobile number and not yet used, or null. */
    public static String lastCardOtp(String mobile) {
        String sent = cardOtps.get(mobile);
        return sent == null ? null : sent.substring(sent.indexOf(':') + 1);
    }

    /** Routes a cc-lcm-live operation in its double envelope (backend.md 2.4). */
    static void lcm(Backend backend, String path, Operation operation) {
        backend.route(path, call -> {
            Customers.Customer customer = call.customer();
            if (customer == null) return signedOut();
            String key = call.backend.keys.openKey(call.text("enckey"));
            JsonObject inner = JsonParser.parseString(Keys.openData(call.text("requestData"), key)).getAsJsonObject();
            String wrapper = inner.keySet().iterator().next();
            JsonObject request = inner.getAsJsonObject(wrapper);
            Object answer = operation.answer(customer, request.getAsJsonObject(wrapper + "Body"));
            if (answer instanceof Backend.Reply) return (Backend.Reply) answer;
            if (answer == null) return Backend.Reply.status(4001, "Request not valid", "The card service refused the request.");
            String name = wrapper.replaceFirst("Request$", "Response");
            Map<String, Object> header = new HashMap<>();
            header.put("requestUUID", request.getAsJsonObject("SubHeader").get("requestUUID").getAsString());
            Map<String, Object> response = new HashMap<>();
            response.put("SubHeader", header);
            response.put(name + "Body", answer);
            Map<String, Object> sealed = new HashMap<>();
            sealed.put("response", Keys.sealData(Backend.GSON.toJson(Map.of(name, response)), key));
            return Backend.Reply.ok(sealed);
        });
    }

    /** The card journey of the customer with this mobile number. */
    public static String journey(String mobile) {
        return journey(Backend.get().customers.byMobile(mobile));
    }

    static String journey(Customers.Customer customer) {
        return (String) customer.data.getOrDefault(JOURNEY, "WAITLIST");
    }

    private static Map<String, Object> status(String journey) {
        Map<String, Object> status = new HashMap<>();
        status.put("journeyStatus", journey);
        List<Map<String, Object>> keys = new ArrayList<>();
        keys.add(key("Lifetime free", "No joining or annual fee"));
        keys.add(key("Up to 3% cashback", "On every spend"));
        status.put("keyDetails", keys);
        status.put("swipeButton", "NOTIFICATION_ENABLED".equals(journey) ? "Go to dashboard"
                : "WAITLIST".equals(journey) ? "Notify me at launch" : "APPROVED".equals(journey) ? "Activate card" : "Apply now");
        return status;
    }

    private static Map<String, Object> key(String title, String subTitle) {
        Map<String, Object> key = new HashMap<>();
        key.put("title", title);
        key.put("subTitle", subTitle);
        return key;
    }

    static Backend.Reply signedOut() {
        return Backend.Reply.status(3010, "Please login again", "Your session has ended.");
    }
}
