/*
 * Stand-in backend: the start-up calls. GET_PUBLIC_CERTIFICATE and GET_KEYS answer only a client
 * that sends this world's HK; the app-click calls tell a signed-in customer from a new or signed-out
 * one by the Authorization token; permissions saved are kept per customer.
 */
package stub.backend;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

final class Startup {

    /** key1: the capture SDK's app id. */
    static final String APP_ID = "standin-key-1";

    private Startup() {
    }

    static void install(Backend backend) {
        backend.route("customeronboarding/getcertificate", call -> {
            if (!Keys.HK.equals(call.text("value"))) return unknownClient();
            Map<String, Object> body = new HashMap<>();
            body.put("certificate", call.backend.keys.certificate);
            return Backend.Reply.ok(body);
        });
        backend.route("customeronboarding/getkeys", call -> {
            if (!Keys.HK.equals(call.text("value"))) return unknownClient();
            Map<String, Object> body = new HashMap<>();
            body.put("values", masterKeys());
            return Backend.Reply.ok(body);
        });
        backend.route("customeronboarding/appclicknew", call -> Backend.Reply.ok(appClick(call, null)));
        backend.route("customeronboarding/appclick", call -> Backend.Reply.ok(appClick(call, call.customer())));
        backend.route("customeronboarding/savepermission", call -> {
            Customers.Customer customer = call.customer();
            if (customer != null) {
                @SuppressWarnings("unchecked")
                List<Object> saved = (List<Object>) customer.data.computeIfAbsent("permissions", k -> new CopyOnWriteArrayList<>());
                saved.add(call.data.get("permissionActivity"));
            }
            return Backend.Reply.ok(null);
        });
    }

    private static Backend.Reply unknownClient() {
        return Backend.Reply.status(4003, "Unknown client", "This app is not known to the server.");
    }

    /** values.key1..key31: this world's keys (key22/key31 in the form of Cognito pool ids). */
    private static Map<String, String> masterKeys() {
        Map<String, String> values = new LinkedHashMap<>();
        for (int i = 1; i <= 31; i++) values.put("key" + i, "standin-key-" + i);
        values.put("key1", APP_ID);
        values.put("key6", "rzp_test_standin6");
        values.put("key22", "ap-south-1:00000000-0000-4000-8000-000000000022");
        values.put("key31", "ap-south-1:00000000-0000-4000-8000-000000000031");
        return values;
    }

    /** AppClickMainResponse; appClickResponseVo.isLogout is true when the token belongs to nobody. */
    private static Map<String, Object> appClick(Backend.Call call, Customers.Customer customer) {
        Map<String, Object> vo = new HashMap<>();
        vo.put("isLogout", call.path.endsWith("appclick") && customer == null);
        vo.put("updateVersionUrl", "");
        vo.put("updateAppDesc", "");
        vo.put("updateVersion", "3.2.7");
        vo.put("isUpdate", false);
        Map<String, Object> body = new HashMap<>();
        body.put("isSocialLoginNeeded", false);
        body.put("showReferralScreen", false);
        body.put("showRepayTile", false);
        body.put("isPersistenceEnabledKYC", false);
        body.put("isPersistenceEnabledDDS", false);
        body.put("offerSectionURL", call.backend.baseUrl() + "pages/offers?sso=<SSO_TOKEN>");
        body.put("cirSectionURL", call.backend.baseUrl() + "pages/cir?sso=<SSO_TOKEN>");
        body.put("welcomeScreen", "");
        body.put("esplRegion", "ap-south-1");
        body.put("swRegion", "ap-south-1");
        body.put("appClickResponseVo", vo);
        return body;
    }
}
