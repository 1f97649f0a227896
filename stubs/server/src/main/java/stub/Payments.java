/*
 * Part of the stub server (see StubServer).
 */
package stub;

import com.google.gson.JsonObject;

class Payments {

    static void register(StubServer server) {
        direct(server);
    }

    /**
     * Kurimi, MPay, Jawali and bus trip: the billing stand-in. Each checks its inputs and answers
     * unpaid (ResultCode 0) unless a test has set store.paying. A Jawali pay code stands for the
     * amount of its item in the list "jawali_codes" (pay_code, amount), which only a test fills.
     */
    private static void direct(StubServer server) {
        Store store = server.store;

        server.user("POST", "/api/user/payment/kurimi", request -> {
            double amount = directAmount(request);
            if (request.param("pay_code").length() < 4) throw StubServer.Reply.error(422, "The PIN must have at least 4 digits.");
            return directTopUp(store, request.user, "Kurimi", amount);
        });

        server.user("POST", "/api/user/payment/mpay", request -> {
            if (request.param("pay_code").isEmpty()) throw StubServer.Reply.error(422, "The pay code is required.");
            return directTopUp(store, request.user, "MPay", directAmount(request));
        });

        server.user("POST", "/api/user/payment/jawali", request -> {
            if (!request.param("mobile").matches("7[0-9]{8}")) throw StubServer.Reply.error(422, "The mobile must be 9 digits.");
            String payCode = request.param("pay_code");
            if (payCode.isEmpty()) throw StubServer.Reply.error(422, "The pay code is required.");
            if (!store.paying) return directResult(0, null, "The Jawali payment was not made: no payment was received.");
            JsonObject code = store.find("jawali_codes", "pay_code", payCode);
            if (code == null) return directResult(0, null, "The Jawali pay code " + payCode + " is not valid.");
            return directTopUp(store, request.user, "Jawali", code.get("amount").getAsDouble());
        });

        server.user("POST", "/api/user/payment/bustrip", request -> {
            String busCode = request.param("bus_code");
            if (busCode.isEmpty()) throw StubServer.Reply.error(422, "The bus code is required.");
            directAmount(request);
            if (!store.paying) return directResult(0, null, "The bus trip payment was not made: no payment was received.");
            return directResult(1, null, "Paid " + request.param("amount") + " for the trip of bus " + busCode + ".");
        });
    }

    /** The "amount" parameter: a number above 0, else a 422. */
    private static double directAmount(StubServer.Request request) throws StubServer.Reply {
        double amount = request.number("amount");
        if (amount <= 0) throw StubServer.Reply.error(422, "The amount must be more than 0.");
        return amount;
    }

    /** Unpaid unless store.paying; when paid, the amount goes into the user's wallet. */
    private static JsonObject directTopUp(Store store, JsonObject user, String provider, double amount) {
        if (!store.paying) return directResult(0, null, "The " + provider + " payment was not made: no payment was received.");
        JsonObject transaction = store.changeWallet(user, amount, provider + " payment");
        return directResult(1, transaction.get("id").getAsString(), "The " + provider + " payment was added to your wallet.");
    }

    private static JsonObject directResult(int resultCode, String refId, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("ResultCode", resultCode);
        answer.addProperty("refID", refId);
        answer.addProperty("ResultMessage", message);
        return answer;
    }
}
