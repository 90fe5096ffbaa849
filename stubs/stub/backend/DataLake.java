/*
 * Stand-in backend: the data lake's tracking calls. Each record (errorExceptionData) is kept with
 * the signed-in customer it came with; the default_tracking path keeps records of callers that are
 * not signed in. The login path refuses a call whose token belongs to nobody.
 */
package stub.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class DataLake {

    private static final List<Map<String, String>> anonymous = new CopyOnWriteArrayList<>();

    private DataLake() {
    }

    /** The records the customer with this mobile number sent while signed in. */
    @SuppressWarnings("unchecked")
    public static List<Map<String, String>> sent(String mobileNumber) {
        Customers.Customer customer = Backend.get().customers.byMobile(mobileNumber);
        if (customer == null) return new ArrayList<>();
        return (List<Map<String, String>>) customer.data.getOrDefault("dataLake", new ArrayList<>());
    }

    /** The records sent without a signed-in customer. */
    public static List<Map<String, String>> sentWithoutLogin() {
        return anonymous;
    }

    @SuppressWarnings("unchecked")
    static void install(Backend backend) {
        backend.route("dashboardmenus/datalake/tracking", call -> {
            Customers.Customer customer = call.customer();
            if (customer == null) return Backend.Reply.status(401, "Session expired", "Please log in again.");
            ((List<Map<String, String>>) customer.data.computeIfAbsent("dataLake", k -> new CopyOnWriteArrayList<>()))
                    .add(record(call));
            return Backend.Reply.ok(null);
        });
        backend.route("dashboardmenus/datalake/default_tracking", call -> {
            anonymous.add(record(call));
            return Backend.Reply.ok(null);
        });
    }

    private static Map<String, String> record(Backend.Call call) {
        Map<String, String> record = new HashMap<>();
        JsonElement data = call.data.get("errorExceptionData");
        if (data != null && data.isJsonObject()) {
            for (Map.Entry<String, JsonElement> field : ((JsonObject) data).entrySet()) {
                if (field.getValue().isJsonPrimitive()) record.put(field.getKey(), field.getValue().getAsString());
            }
        }
        return record;
    }
}
