/*
 * Stand-in backend: login by OTP. Sending an OTP draws six digits and keeps them for the mobile
 * number (lastOtp reads them, as a phone would); verifying accepts only those digits, once, and
 * signs the customer in with a fresh token (a returning customer not yet registered with a social
 * account is asked to register; one with a loan due gets the home screen's repayment tile). The
 * existing-customer pair does the same for the signed-in customer's own number.
 */
package stub.backend;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Login {

    private static final Map<String, String> sentOtps = new ConcurrentHashMap<>();
    /** The customer data key of the number a signed-in customer last proved with its OTP. */
    static final String VERIFIED_MOBILE = "verifiedMobile";

    private Login() {
    }

    /** The OTP last sent to this mobile number and not yet used, or null. */
    public static String lastOtp(String mobileNumber) {
        return sentOtps.get(mobileNumber);
    }

    static void install(Backend backend) {
        backend.route("customeronboarding/sendotplogin", call -> sendOtp(call.text("mobileNumber")));
        backend.route("customeronboarding/verifyotplogin", call -> {
            String mobile = call.text("mobileNumber");
            if (!accept(mobile, call.text("otpCode"))) return wrongOtp();
            Customers customers = call.backend.customers;
            boolean existed = customers.byMobile(mobile) != null;
            Customers.Customer customer = customers.forMobile(mobile);
            customers.signIn(customer);
            Map<String, Object> body = new HashMap<>();
            body.put("customerRefNum", customer.customerRefNum);
            body.put("customerId", customer.customerId);
            body.put("mobileNumber", customer.mobileNumber);
            body.put("token", customer.token);
            body.put("ssoToken", customer.ssoToken);
            // A returning customer who has not registered with a social account is asked to.
            body.put("isSocialLoginNeeded", existed && !customer.data.containsKey(Session.SOCIAL_ACCOUNT));
            body.put("showReferralScreen", false);
            body.put("showRepayTile", Dashboard.nextDue(customer) > 0);
            body.put("isExist", existed);
            body.put("welcomeScreen", "");
            body.put("requestId", call.text("requestId"));
            return Backend.Reply.ok(body);
        });
        backend.route("customeronboarding/sendotpexistingcustomer", call -> {
            Customers.Customer customer = call.customer();
            if (customer == null) return signedOut();
            // A number the customer changes to gets its own OTP; otherwise the current number does.
            String to = call.text("mobileNumber");
            return sendOtp(to != null ? to : customer.mobileNumber);
        });
        backend.route("customeronboarding/verifyotpexistingcustomer", call -> {
            Customers.Customer customer = call.customer();
            if (customer == null) return signedOut();
            String to = call.text("mobileNumber");
            if (!accept(to != null ? to : customer.mobileNumber, call.text("otpCode"))) return wrongOtp();
            if (to != null) customer.data.put(VERIFIED_MOBILE, to);
            customer.data.put("otp.verified." + call.text("templateType"), true);
            Map<String, Object> body = new HashMap<>();
            body.put("requestId", call.text("requestId"));
            return Backend.Reply.ok(body);
        });
    }

    static Backend.Reply sendOtp(String mobile) {
        if (mobile == null || !mobile.matches("[6-9][0-9]{9}")) {
            return Backend.Reply.status(4001, "Invalid mobile number", "Enter a valid 10-digit mobile number.");
        }
        sentOtps.put(mobile, Keys.randomDigits(6));
        return Backend.Reply.ok(null);
    }

    static boolean accept(String mobile, String otp) {
        return mobile != null && otp != null && sentOtps.remove(mobile, otp);
    }

    private static Backend.Reply wrongOtp() {
        return Backend.Reply.status(4002, "Incorrect OTP", "The OTP you entered is not correct.");
    }

    static Backend.Reply signedOut() {
        return Backend.Reply.status(3010, "Please login again", "Your session has ended.");
    }
}
