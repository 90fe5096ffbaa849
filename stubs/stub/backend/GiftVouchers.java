/*
 * Stand-in backend: the customer's gift vouchers (More > Gift vouchers). They are the vouchers kept
 * for the customer under "giftVouchers" (each a map of couponType, merchantName, validDate,
 * coupenCode, coupenValue, pin), which rewards put there when coins are redeemed; none at first.
 */
package stub.backend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class GiftVouchers {

    private GiftVouchers() {
    }

    static void install(Backend backend) {
        backend.route("dashboardmenus/get-coupons", call -> {
            Customers.Customer customer = call.customer();
            if (customer == null) return Profile.signedOut();
            Object kept = customer.data.get("giftVouchers");
            List<?> vouchers = kept instanceof List ? (List<?>) kept : new ArrayList<>();
            Map<String, Object> body = new HashMap<>();
            body.put("couponModels", vouchers);
            return Backend.Reply.ok(body);
        });
    }
}
