/*
 * Part of the stub server (see StubServer): the wallet and the user's coupons.
 */
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.text.DecimalFormat;
import java.util.Collections;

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

        // The billing stand-in: a top-up is paid only when a test's own call has set store.paying.
        server.user("POST", "/api/user/add/money", request -> {
            double amount = request.number("amount");
            if (amount <= 0) throw StubServer.Reply.error(422, "The amount must be more than 0.");
            if (!store.paying)
                throw StubServer.Reply.error(402, "Payment declined: the payment provider did not confirm the top-up.");
            store.changeWallet(request.user, amount, "Added to wallet");
            return Collections.singletonMap("message", new DecimalFormat("0.##").format(amount) + " added to your wallet.");
        });
    }
}
