/*
 * Part of the stub server (see StubServer): the wallet and the user's coupons.
 */
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

class Wallet {

    static void register(StubServer server) {
        Store store = server.store;

        server.user("GET", "/api/user/promocodes", request -> {
            JsonArray coupons = new JsonArray();
            for (JsonElement coupon : store.list("coupons")) {
                if (coupon.getAsJsonObject().get("user_id").getAsInt() == request.user.get("id").getAsInt()) coupons.add(coupon);
            }
            return coupons;
        });

        server.user("GET", "/api/user/wallet/passbook", request -> {
            JsonArray transactions = new JsonArray();
            for (JsonElement transaction : store.list("transactions")) {
                if (transaction.getAsJsonObject().get("user_id").getAsInt() == request.user.get("id").getAsInt()) transactions.add(transaction);
            }
            return transactions;
        });
    }
}
