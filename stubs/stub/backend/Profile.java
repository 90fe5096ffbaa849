/*
 * Stand-in backend: the customer's profile (More > My profile). The profile is the customer's own
 * record (number, id, the name the journey saved, and the email an edit stored under "emailId"); a
 * mobile number change needs an OTP sent to the current number and a valid number no other customer
 * holds: its own OTP proves it, the submit keeps it, the update moves the customer to it. Bank
 * details are kept when well formed.
 */
package stub.backend;

import com.google.gson.JsonObject;
import java.util.HashMap;
import java.util.Map;

public final class Profile {

    private static final String PENDING_MOBILE = "pendingMobile";
    private static final String BANK = "bankDetails";

    private Profile() {
    }

    static void install(Backend backend) {
        backend.route("dashboardmenus/edit_profile/view", call -> {
            Customers.Customer customer = call.customer();
            if (customer == null) return signedOut();
            Map<String, Object> body = new HashMap<>();
            body.put("editProfileDetails", details(customer));
            return Backend.Reply.flat(body);
        });
        backend.route("dashboardmenus/edit_profile/view_details", call -> {
            Customers.Customer customer = call.customer();
            if (customer == null) return signedOut();
            Map<String, Object> body = new HashMap<>();
            body.put("editProfileDetails", details(customer));
            return Backend.Reply.flat(body);
        });
        backend.route("dashboardmenus/edit_profile/submit_details", call -> {
            Customers.Customer customer = call.customer();
            if (customer == null) return signedOut();
            JsonObject model = call.data.getAsJsonObject("profileDataModel");
            JsonObject contact = model == null ? null : model.getAsJsonObject("contactDetails");
            String mobile = contact == null || !contact.has("mobileNumber") ? null : contact.get("mobileNumber").getAsString();
            if (mobile != null) {
                // The new number waits for its update: it must be the one its OTP proved and nobody's yet.
                if (!mobile.equals(customer.data.get(Login.VERIFIED_MOBILE))) {
                    return Backend.Reply.status(4002, "Verify the new number", "Enter the OTP sent to the new number.");
                }
                if (call.backend.customers.byMobile(mobile) != null) {
                    return Backend.Reply.status(4001, "Number already registered", "This number belongs to another account.");
                }
                customer.data.put(PENDING_MOBILE, mobile);
            } else if (contact != null && contact.has("emailId")) {
                customer.data.put("emailId", contact.get("emailId").getAsString());
            } else if (model != null && model.has("bankDetails")) {
                // The account the customer's loans pay into: a numeric account number and an IFSC of the usual form.
                Map<String, Object> bank = Backend.GSON.fromJson(model.get("bankDetails"), Map.class);
                if (!String.valueOf(bank.get("accountNumber")).matches("[0-9]{9,18}")
                        || !String.valueOf(bank.get("ifscCode")).matches("[A-Z]{4}0[A-Z0-9]{6}")) {
                    return Backend.Reply.status(4001, "Invalid bank details", "Check the account number and IFSC.");
                }
                customer.data.put(BANK, bank);
            }
            return Backend.Reply.ok(new HashMap<>());
        });
        backend.route("dashboardmenus/edit_profile/mobile_update", call -> {
            Customers.Customer customer = call.customer();
            if (customer == null) return signedOut();
            Object mobile = customer.data.remove(PENDING_MOBILE);
            if (mobile == null) return Backend.Reply.status(4001, "Nothing to update", "Submit the new number first.");
            call.backend.customers.changeMobile(customer, (String) mobile);
            return Backend.Reply.ok(null);
        });
    }

    /** The id of the customer this mobile number belongs to now, or null. */
    public static String customerOf(String mobile) {
        Customers.Customer customer = Backend.get().customers.byMobile(mobile);
        return customer == null ? null : customer.customerId;
    }

    /** The bank account the customer with this mobile number last saved, or null. */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> bankOf(String mobile) {
        return (Map<String, Object>) Backend.get().customers.byMobile(mobile).data.get(BANK);
    }

    static Map<String, Object> details(Customers.Customer customer) {
        Map<String, Object> personal = new HashMap<>();
        personal.put("firstName", Journey.name(customer, "firstName"));
        personal.put("lastName", Journey.name(customer, "lastName"));
        personal.put("customerId", customer.customerId);
        Map<String, Object> contact = new HashMap<>();
        contact.put("mobileNumber", customer.mobileNumber);
        contact.put("emailId", customer.data.getOrDefault("emailId", ""));
        Map<String, Object> details = new HashMap<>();
        details.put("personalDetails", personal);
        details.put("contactDetails", contact);
        details.put("approvedFlag", Boolean.TRUE);
        if (customer.data.containsKey(BANK)) details.put("bankDetails", customer.data.get(BANK));
        return details;
    }

    static Backend.Reply signedOut() {
        return Backend.Reply.status(3010, "Please login again", "Your session has ended.");
    }
}
