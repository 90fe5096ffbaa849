/*
 * Stand-in backend: the customers it knows, in memory. A customer is made by the first OTP login of
 * a mobile number and is found again by that number or by the token of a login.
 */
package stub.backend;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public final class Customers {

    public static final class Customer {
        public final String customerId;
        public final String customerRefNum;
        public volatile String mobileNumber;
        public volatile String token;
        public volatile String ssoToken;
        /** What the feature handlers keep for this customer, by their own keys. */
        public final Map<String, Object> data = new ConcurrentHashMap<>();

        Customer(String customerId, String customerRefNum, String mobileNumber) {
            this.customerId = customerId;
            this.customerRefNum = customerRefNum;
            this.mobileNumber = mobileNumber;
        }
    }

    private final AtomicLong nextId = new AtomicLong(100001);
    private final Map<String, Customer> byMobile = new ConcurrentHashMap<>();
    private final Map<String, Customer> byToken = new ConcurrentHashMap<>();

    public Customer byMobile(String mobileNumber) {
        return mobileNumber == null ? null : byMobile.get(mobileNumber);
    }

    public Customer byToken(String token) {
        return token == null ? null : byToken.get(token);
    }

    /** The customer of this id, or null. */
    public Customer byId(String customerId) {
        for (Customer customer : byMobile.values()) if (customer.customerId.equals(customerId)) return customer;
        return null;
    }

    /** The customer of this number, made if new. */
    Customer forMobile(String mobileNumber) {
        return byMobile.computeIfAbsent(mobileNumber, m -> {
            long id = nextId.getAndIncrement();
            return new Customer(String.valueOf(id), "CRN" + id, m);
        });
    }

    /** The customer's number changes: the customer is found by the new number from now on. */
    void changeMobile(Customer customer, String mobileNumber) {
        byMobile.remove(customer.mobileNumber, customer);
        customer.mobileNumber = mobileNumber;
        byMobile.put(mobileNumber, customer);
    }

    /** A new session for the customer: fresh tokens, the old ones no longer accepted. */
    void signIn(Customer customer) {
        if (customer.token != null) byToken.remove(customer.token);
        customer.token = UUID.randomUUID().toString();
        customer.ssoToken = UUID.randomUUID().toString();
        byToken.put(customer.token, customer);
    }

    /** Ends the customer's session: the token is no longer accepted. */
    void signOut(Customer customer) {
        if (customer.token != null) byToken.remove(customer.token);
        customer.token = null;
    }
}
