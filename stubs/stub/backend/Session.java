/*
 * Stand-in backend: the session after login. SOCIAL_LOGIN registers the signed-in customer's social
 * account (its e-mail must be given); LOGOUT ends the signed-in customer's session (the
 * token is no longer accepted); a request without a live session is told to log in again.
 */
package stub.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class Session {

    /** Customer data key of the registered social account's e-mail. */
    static final String SOCIAL_ACCOUNT = "socialAccount";

    private Session() {
    }

    static void install(Backend backend) {
        backend.route("customeronboarding/sociallogin", call -> {
            Customers.Customer customer = call.customer();
            if (customer == null) return Backend.Reply.status(3010, "Please login again", "Your session has ended.");
            JsonObject details = call.data.getAsJsonObject("socialLoginDetails");
            JsonElement email = details == null ? null : details.get("email");
            if (email == null || email.isJsonNull() || email.getAsString().isEmpty()) {
                return Backend.Reply.status(4005, "Could not sign in with Google", "No e-mail came with the account.");
            }
            customer.data.put(SOCIAL_ACCOUNT, email.getAsString());
            return Backend.Reply.ok(null);
        });
        backend.route("dashboardmenus/logout", call -> {
            Customers.Customer customer = call.customer();
            if (customer == null) return Backend.Reply.status(3010, "Please login again", "Your session has ended.");
            call.backend.customers.signOut(customer);
            return Backend.Reply.status(200, "You are logged out", "");
        });
    }
}
