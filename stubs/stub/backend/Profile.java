/*
 * Stand-in backend: the customer's profile (More > My profile). The profile is the customer's own
 * record (number, id, and the name and email the journey or an edit stored under "firstName",
 * "lastName", "emailId"); a mobile number change needs an OTP sent to the current number and a
 * valid number no other customer holds.
 */
package stub.backend;

import java.util.HashMap;
import java.util.Map;

public final class Profile {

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
    }

    static Map<String, Object> details(Customers.Customer customer) {
        Map<String, Object> personal = new HashMap<>();
        personal.put("firstName", customer.data.getOrDefault("firstName", ""));
        personal.put("lastName", customer.data.getOrDefault("lastName", ""));
        personal.put("customerId", customer.customerId);
        Map<String, Object> contact = new HashMap<>();
        contact.put("mobileNumber", customer.mobileNumber);
        contact.put("emailId", customer.data.getOrDefault("emailId", ""));
        Map<String, Object> details = new HashMap<>();
        details.put("personalDetails", personal);
        details.put("contactDetails", contact);
        details.put("approvedFlag", Boolean.TRUE);
        return details;
    }

    static Backend.Reply signedOut() {
        return Backend.Reply.status(4010, "Please login again", "Your session has ended.");
    }
}
