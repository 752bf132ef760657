/*
 * Stand-in for the store's billing service (not rebuilt here). It answers unpaid: a purchase does
 * not go through and a restore finds nothing. Prices come from its own small table.
 */
package storebilling;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class StoreBilling {
    private static final Map<String, String> PRICES = new HashMap<>();

    static {
        PRICES.put("glamme_sub_yearly", "49.99");
        PRICES.put("glamme_sub_monthly", "9.99");
        PRICES.put("glamme_sub_weekly", "4.99");
        PRICES.put("sub_yearly", "39.99");
        PRICES.put("sub_yearly_7dt", "39.99");
        PRICES.put("sub_week", "4.99");
        PRICES.put("sub_month", "9.99");
    }

    /** Whether purchases go through: never, in the app. */
    static boolean paid;

    static final List<String> owned = new ArrayList<>();

    private StoreBilling() {
    }

    public static String price(String sku) {
        return PRICES.get(sku);
    }

    public static String currencyCode(String sku) {
        return PRICES.containsKey(sku) ? "USD" : null;
    }

    public static boolean purchase(String sku) {
        if (paid && PRICES.containsKey(sku)) {
            owned.add(sku);
            return true;
        }
        return false;
    }

    public static List<String> restore() {
        return new ArrayList<>(owned);
    }
}
