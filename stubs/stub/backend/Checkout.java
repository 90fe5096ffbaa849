/*
 * Stand-in backend: merchant checkout (app-es-checkout/*). A signed-in customer starts with one
 * order placed at a partner merchant; the active-orders list answers the orders still open, and
 * deactivating an order takes it off the list.
 */
package stub.backend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Checkout {

    private Checkout() {
    }

    static void install(Backend backend) {
        backend.route("app-es-checkout/getActiveOrders", call -> {
            Customers.Customer customer = call.customer();
            if (customer == null) return Login.signedOut();
            Map<String, Object> body = new HashMap<>();
            body.put("activeOrders", orders(customer));
            body.put("customerRefId", customer.customerRefNum);
            body.put("heroSection", Map.of("title", "Shop on EasyEMI", "description", "Pay for your order in easy EMIs", "customerCount", 5000));
            return Backend.Reply.ok(body);
        });
        backend.route("app-es-checkout/deactivateOrder", call -> {
            Customers.Customer customer = call.customer();
            if (customer == null) return Login.signedOut();
            int id = call.data.get("orderValueLogId").getAsInt();
            if (!orders(customer).removeIf(order -> order.get("orderValueLogId").equals(id))) {
                return Backend.Reply.status(4006, "Order not found", "This order is no longer active.");
            }
            return Backend.Reply.ok(new HashMap<>());
        });
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> orders(Customers.Customer customer) {
        return (List<Map<String, Object>>) customer.data.computeIfAbsent("checkout.orders", k -> {
            List<Map<String, Object>> orders = new ArrayList<>();
            Map<String, Object> order = new HashMap<>();
            order.put("orderValueLogId", Integer.parseInt(customer.customerId));
            order.put("orderId", "ORD" + customer.customerId);
            order.put("merchantId", 7);
            order.put("merchantName", "Partner Electronics");
            order.put("displayName", "Partner Electronics");
            order.put("orderAmount", "24000");
            order.put("showDeactivateButton", true);
            order.put("journeyType", "CHECKOUT");
            order.put("tenureMode", "MULTIPLE_TENURE");
            orders.add(order);
            return java.util.Collections.synchronizedList(orders);
        });
    }
}
