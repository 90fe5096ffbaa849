/*
 * Stand-in backend: the KYC journey of the signed-in customer. Each step's status is kept per
 * customer (the selfie counts as taken at application; address proof by Aadhaar OTP, then PAN, then
 * bank details stay PENDING until done). Aadhaar OTP: a captcha session with its text (captchaText
 * reads it, as a person reads the picture), an OTP sent for a 12-digit Aadhaar number with the right
 * captcha (lastOtp reads it, as the Aadhaar-linked phone would), and its verification; a wrong
 * security code or OTP is refused with the attempts left, the third blocks the Aadhaar route (the
 * limits go out as wrongGetOtpCount / wrongOtpCount). Re-KYC adds a video KYC call, which the
 * customer starts (vkyc/videokyc gives the call's link) and can rejoin. DigiLocker: the access code DigiLocker
 * hands back on its redirect fetches the customer's Aadhaar from it (address proof done). Saved steps:
 * bank details (account number and IFSC checked, kept for auto-debit), documents by their uploaded
 * paths, and the permanent address (a 6-digit pincode). The IFSC look-up (Razorpay's public IFSC
 * host, reached through the base URL) names the bank and branch of an IFSC of a bank it knows.
 */
package stub.backend;

import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Kyc {

    private Kyc() {
    }

    /** The text of the captcha last shown to this customer, or null. */
    public static String captchaText(String mobile) {
        return (String) AutoDebit.customerData(mobile).get("kyc.captcha");
    }

    /** The Aadhaar OTP last sent for this customer and not yet used, or null. */
    public static String lastOtp(String mobile) {
        return (String) AutoDebit.customerData(mobile).get("kyc.otp");
    }

    static void install(Backend backend) {
        backend.route("customerkyc/getkycdetails", call -> {
            Customers.Customer customer = call.customer();
            if (customer == null) return AutoDebit.signedOut();
            if ("RE_KYC".equals(call.text("journeyType"))) {
                // Re-KYC: the documents on file stand; the customer is asked for a video KYC call.
                for (String step : new String[] {"poaStatus", "poiStatus", "bankDetailsStatus"}) customer.data.putIfAbsent("kyc." + step, "COMPLETED");
                customer.data.putIfAbsent("kyc.vkycStatus", "PENDING");
            }
            return Backend.Reply.ok(details(customer));
        });
        backend.route("customerkyc/getbank", call -> {
            if (call.customer() == null) return AutoDebit.signedOut();
            List<Map<String, Object>> banks = new ArrayList<>();
            String[][] rows = {{"1", "HDFC Bank", "HDFC"}, {"2", "State Bank of India", "SBIN"}, {"3", "ICICI Bank", "ICIC"}};
            for (String[] row : rows) {
                Map<String, Object> bank = new HashMap<>();
                bank.put("bankId", Integer.parseInt(row[0]));
                bank.put("bankName", row[1]);
                bank.put("code", row[2]);
                bank.put("name", row[1]);
                bank.put("bankShortName", row[2]);
                banks.add(bank);
            }
            Map<String, Object> info = new HashMap<>();
            info.put("bankInfo", banks);
            info.put("topBanksInfo", banks); // the bank statement screen's grid
            Map<String, Object> body = new HashMap<>();
            body.put("bankInfoDetails", info);
            return Backend.Reply.ok(body);
        });
        backend.route("vkyc/videokyc", call -> {
            Customers.Customer customer = call.customer();
            if (customer == null) return AutoDebit.signedOut();
            if (!"PENDING".equals(customer.data.get("kyc.vkycStatus"))) {
                return Backend.Reply.status(4007, "No video KYC due", "Your KYC needs no video call.");
            }
            customer.data.putIfAbsent("kyc.vkycAt", System.currentTimeMillis());
            Map<String, Object> body = new HashMap<>();
            body.put("videoKycResponse", Map.of("url", videoLink(customer)));
            return Backend.Reply.ok(body);
        });
        backend.route("vkyc/getcaptcha", call -> {
            Customers.Customer customer = call.customer();
            if (customer == null) return AutoDebit.signedOut();
            String session = Keys.randomDigits(10);
            customer.data.put("kyc.captchaSession", session);
            customer.data.put("kyc.captcha", Keys.randomDigits(5));
            Map<String, Object> captcha = new HashMap<>();
            captcha.put("sessionId", session);
            captcha.put("captchaPath", call.backend.baseUrl() + "captcha/" + session + ".png");
            captcha.put("blockMsg", "");
            Map<String, Object> body = new HashMap<>();
            body.put("captchaResponse", captcha);
            return Backend.Reply.ok(body);
        });
        backend.route("vkyc/getotp", call -> {
            Customers.Customer customer = call.customer();
            if (customer == null) return AutoDebit.signedOut();
            JsonObject otpRequest = call.data.getAsJsonObject("otpRequest");
            String aadhaar = otpRequest == null ? null : otpRequest.get("aadhaar").getAsString();
            if (aadhaar == null || !aadhaar.matches("[2-9][0-9]{11}")) {
                return Backend.Reply.status(4001, "Invalid Aadhaar number", "Enter your 12-digit Aadhaar number.");
            }
            String session = otpRequest.has("sessionId") ? otpRequest.get("sessionId").getAsString() : null;
            if (session == null || !session.equals(customer.data.get("kyc.captchaSession"))
                    || !otpRequest.get("securityCode").getAsString().equals(customer.data.get("kyc.captcha"))) {
                return wrongAttempt(customer, "kyc.wrongCodes", 4003, 1023, "getOtpResponse", "Incorrect security code",
                        "Enter the characters shown in the picture.");
            }
            customer.data.remove("kyc.wrongCodes");
            customer.data.put("kyc.aadhaar", aadhaar);
            customer.data.put("kyc.otp", Keys.randomDigits(6));
            return Backend.Reply.ok(details(customer));
        });
        backend.plain("ifsc.razorpay.com", (ifsc, query) -> {
            String bank = Map.of("HDFC", "HDFC Bank", "SBIN", "State Bank of India", "ICIC", "ICICI Bank").get(ifsc.length() == 11 ? ifsc.substring(0, 4) : "");
            if (bank == null || !ifsc.matches("[A-Z]{4}0[0-9]{6}")) throw new IllegalArgumentException("Not Found");
            Map<String, Object> branch = new HashMap<>();
            branch.put("IFSC", ifsc);
            branch.put("BANK", bank);
            branch.put("BANKCODE", ifsc.substring(0, 4));
            branch.put("BRANCH", "Branch " + Integer.parseInt(ifsc.substring(5)));
            return branch;
        });
        backend.route("customerkyc/digilocker", call -> {
            Customers.Customer customer = call.customer();
            if (customer == null) return AutoDebit.signedOut();
            String code = call.text("code");
            if (code == null || code.isEmpty() || !"authorization_code".equals(call.text("grant_type"))) {
                return Backend.Reply.status(4004, "DigiLocker not linked", "DigiLocker did not share your documents. Try again.");
            }
            customer.data.put("kyc.digiLockerCode", code);
            customer.data.put("kyc.poaStatus", "COMPLETED");
            return Backend.Reply.ok(details(customer));
        });
        backend.route("customerkyc/savedocumentdetails", call -> {
            if (call.data.get("suspendAndHoldData") instanceof JsonObject) return Documents.save(call);
            if (call.data.get("bankStatement") instanceof JsonObject) return Income.saveStatement(call);
            Customers.Customer customer = call.customer();
            if (customer == null) return AutoDebit.signedOut();
            String type = String.valueOf(call.text("requestType"));
            if (type.equals("SAVE_BANK_DETAILS")) {
                JsonObject bank = call.data.getAsJsonObject("bankDetails");
                String account = bank == null || !bank.has("accountNumber") ? "" : bank.get("accountNumber").getAsString();
                String ifsc = bank == null || !bank.has("ifscCode") ? "" : bank.get("ifscCode").getAsString();
                if (!account.matches("[0-9]{9,18}") || !ifsc.matches("[A-Z]{4}0[A-Z0-9]{6}")) {
                    return Backend.Reply.status(4005, "Bank details not verified", "Check your account number and IFSC.");
                }
                customer.data.put("kyc.accountNumber", account);
                customer.data.put("kyc.ifsc", ifsc);
                customer.data.put("kyc.bankDetailsStatus", "COMPLETED");
                return Backend.Reply.ok(details(customer));
            }
            if (!call.data.has("filePath") || call.data.getAsJsonArray("filePath").isEmpty()) {
                return Backend.Reply.status(4001, "Upload failed", "No document was attached.");
            }
            String step = Map.of("SAVE_POA", "poaStatus", "SAVE_POI", "poiStatus", "SAVE_EPAN", "poiStatus", "SAVE_SELFIE", "selfieStatus")
                    .getOrDefault(type, "additionalDocStatus");
            customer.data.put("kyc." + step, "COMPLETED");
            return Backend.Reply.ok(details(customer));
        });
        backend.route("customerkyc/saveaddressdetails", call -> {
            Customers.Customer customer = call.customer();
            if (customer == null) return AutoDebit.signedOut();
            JsonObject address = call.data.getAsJsonObject("address");
            String pincode = address == null || !address.has("pincode") ? "" : address.get("pincode").getAsString();
            if (!pincode.matches("[1-9][0-9]{5}") || !address.has("addressLine1")) {
                return Backend.Reply.status(4006, "Address incomplete", "Enter your address with its 6-digit pincode.");
            }
            customer.data.put("kyc.address", address.toString());
            customer.data.put("kyc.permanentAddressStatus", "COMPLETED");
            return Backend.Reply.ok(details(customer));
        });
        backend.route("vkyc/verifyotp", call -> {
            Customers.Customer customer = call.customer();
            if (customer == null) return AutoDebit.signedOut();
            JsonObject verify = call.data.getAsJsonObject("verifyOtpRequest");
            String otp = verify == null ? null : verify.get("otp").getAsString();
            if (otp == null || !otp.equals(customer.data.get("kyc.otp")) || WRONG_LIMIT <= (Integer) customer.data.getOrDefault("kyc.wrongOtps", 0)) {
                return wrongAttempt(customer, "kyc.wrongOtps", 4002, 1022, "verifyOtpResponse", "Incorrect OTP",
                        "The OTP you entered is not correct.");
            }
            customer.data.remove("kyc.wrongOtps");
            customer.data.remove("kyc.otp");
            customer.data.put("kyc.poaStatus", "COMPLETED");
            return Backend.Reply.ok(details(customer));
        });
    }

    /** Wrong security codes, and wrong OTPs, a customer may give before the Aadhaar route is blocked. */
    private static final int WRONG_LIMIT = 3;

    /**
     * Counts a wrong entry under [counter]: refused ([code]) with the attempts left, or at the limit
     * blocked ([blockedCode], the block message in the body's [field] as the app reads it).
     */
    private static Backend.Reply wrongAttempt(Customers.Customer customer, String counter, int code, int blockedCode, String field, String title, String message) {
        int wrong = (Integer) customer.data.merge(counter, 1, (a, b) -> (Integer) a + 1);
        if (wrong < WRONG_LIMIT) {
            int left = WRONG_LIMIT - wrong;
            return Backend.Reply.status(code, title, message + " " + left + (left == 1 ? " attempt" : " attempts") + " left.");
        }
        Map<String, Object> block = new HashMap<>();
        block.put("blockMsg", "Too many wrong attempts. Verify your Aadhaar by DigiLocker or try again tomorrow.");
        Map<String, Object> body = new HashMap<>();
        body.put(field, block);
        return Backend.Reply.status(blockedCode, title, message, body);
    }

    private static String status(Customers.Customer customer, String step, String initial) {
        return (String) customer.data.getOrDefault("kyc." + step, initial);
    }

    /** KycMainResponse: the customer's steps, the modes offered for each, saved bank and address. */
    static Map<String, Object> details(Customers.Customer customer) {
        Map<String, Object> journey = new HashMap<>();
        journey.put("selfieStatus", status(customer, "selfieStatus", "COMPLETED"));
        journey.put("poaStatus", status(customer, "poaStatus", "PENDING"));
        journey.put("poiStatus", status(customer, "poiStatus", "PENDING"));
        journey.put("permanentAddressStatus", status(customer, "permanentAddressStatus", "COMPLETED"));
        journey.put("permanentAddressType", "AADHAAR");
        journey.put("bankDetailsStatus", status(customer, "bankDetailsStatus", "PENDING"));
        journey.put("bankDocStatus", "COMPLETED");
        journey.put("vkycStatus", status(customer, "vkycStatus", "COMPLETED"));
        journey.put("pennyDropStatus", "PENDING");
        journey.put("rpdStatus", "PENDING");
        journey.put("offlineKycStatus", "PENDING");
        journey.put("isEmailVerificationReq", "N");
        journey.put("loadCaptchaCount", 3);
        journey.put("wrongGetOtpCount", WRONG_LIMIT);
        journey.put("wrongOtpCount", WRONG_LIMIT);
        journey.put("poaCount", 0);
        journey.put("poiCount", 0);
        journey.put("vKyc", videoCall(customer));
        Map<String, Object> details = new HashMap<>();
        details.put("kycJourneyDetails", journey);
        details.put("kycOption", options("AADHAR", "DIGI_LOCKER", "UPLOAD_KYC"));
        details.put("panOption", options("CLICK_PAN", "UPLOAD_E_PAN"));
        details.put("bankDetailsOption", options("BANK_DETAIL", "REVERSE_PENNY_DROP"));
        details.put("additionalDocOption", options("ADDITION_DOC"));
        Map<String, Object> bank = new HashMap<>();
        bank.put("reHitImps", false);
        details.put("bankDetails", bank);
        details.put("addressDetails", new HashMap<>());
        Map<String, Object> penny = new HashMap<>();
        details.put("additionalDocPennyDrop", penny);
        Map<String, Object> body = new HashMap<>();
        body.put("kycDetails", details);
        return body;
    }

    /** The customer's video KYC call: asked for, then, once started, its time and link to rejoin it (from 15 minutes before). */
    private static Map<String, Object> videoCall(Customers.Customer customer) {
        Map<String, Object> call = new HashMap<>();
        if (!"PENDING".equals(customer.data.get("kyc.vkycStatus"))) return call;
        call.put("isVideoKycRequire", true);
        Long at = (Long) customer.data.get("kyc.vkycAt");
        if (at == null) return call;
        call.put("scheduleDate", new java.text.SimpleDateFormat("dd MMM yyyy, hh:mm a", java.util.Locale.ENGLISH).format(new java.util.Date(at)));
        call.put("is15MinBeforeCall", at - System.currentTimeMillis() <= 15 * 60_000L);
        call.put("videoLink", videoLink(customer));
        return call;
    }

    private static String videoLink(Customers.Customer customer) {
        return "https://vkyc.lender.example/call/" + customer.customerRefNum;
    }

    private static List<Map<String, Object>> options(String... types) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 0; i < types.length; i++) {
            Map<String, Object> option = new HashMap<>();
            option.put("type", types[i]);
            option.put("isRecommended", i == 0);
            option.put("isSelected", false);
            list.add(option);
        }
        return list;
    }
}
