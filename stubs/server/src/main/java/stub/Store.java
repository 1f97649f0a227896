/*
 * Part of the stub server (see StubServer): its in-memory state, seeded from seed.json.
 */
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class Store {

    /**
     * Seeded lists by name: zones, users, transactions, coupons (per user_id), services,
     * time_packages (peak hours per service_type_id), drivers, addresses (per user_id, type home or
     * work), rides. A ride: id, booking_id, user_id, status (SCHEDULED, SEARCHING, ACCEPTED,
     * STARTED, ARRIVED, PICKEDUP, DROPPED, COMPLETED, CANCELLED), the s_/d_ address, latitude and
     * longitude, service_type_id, service_required, payment_mode, use_wallet, booked, promocode_id,
     * distance, estimated_fare, schedule_at, provider_id, otp, payment (the invoice), created_at.
     */
    private final JsonObject data;
    private final Map<String, Integer> lastIds = new HashMap<>();
    /** The billing stand-in: false (unpaid) unless a test's own call has set it. */
    public boolean paying = false;

    Store() {
        data = new JsonParser().parse(new InputStreamReader(
                Store.class.getResourceAsStream("/seed.json"), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** The named list; an unseeded name starts empty. */
    public JsonArray list(String name) {
        if (!data.has(name)) data.add(name, new JsonArray());
        return data.getAsJsonArray(name);
    }

    /** The first item of the named list whose field holds the value, or null. */
    public JsonObject find(String name, String field, Object value) {
        for (JsonElement item : list(name)) {
            JsonObject object = item.getAsJsonObject();
            if (object.has(field) && !object.get(field).isJsonNull()
                    && object.get(field).getAsString().equals(String.valueOf(value))) return object;
        }
        return null;
    }

    /** Adds the item to the named list with the next id of that list. */
    public JsonObject add(String name, JsonObject item) {
        int id = lastIds.getOrDefault(name, 0);
        for (JsonElement existing : list(name)) id = Math.max(id, existing.getAsJsonObject().get("id").getAsInt());
        lastIds.put(name, id + 1);
        item.addProperty("id", id + 1);
        list(name).add(item);
        return item;
    }

    public JsonObject userByToken(String token) {
        return token.isEmpty() ? null : find("users", "token", token);
    }

    /** The user as the app sees it: without token and password, with its zone's Kurimi state. */
    public JsonObject profile(JsonObject user) {
        JsonObject copy = user.deepCopy();
        copy.remove("token");
        copy.remove("password");
        JsonObject zone = find("zones", "id", user.get("zone_id").getAsInt());
        copy.addProperty("kurimi_activate", zone == null ? 0 : zone.get("kurimi_activate").getAsInt());
        return copy;
    }

    /** Changes the user's balance by the amount (negative: a debit) and records the transaction. */
    public JsonObject changeWallet(JsonObject user, double amount, String description) {
        double balance = user.get("wallet_balance").getAsDouble() + amount;
        user.addProperty("wallet_balance", balance);
        JsonObject transaction = new JsonObject();
        transaction.addProperty("user_id", user.get("id").getAsInt());
        transaction.addProperty("amount", Math.abs(amount));
        transaction.addProperty("type", amount >= 0 ? "C" : "D");
        transaction.addProperty("description", description);
        transaction.addProperty("close_balance", balance);
        transaction.addProperty("created_at", now());
        return add("transactions", transaction);
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
