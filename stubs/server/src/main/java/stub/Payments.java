/*
 * Part of the stub server (see StubServer).
 */
package stub;

import com.google.gson.JsonObject;

import java.security.SecureRandom;

class Payments {

    static void register(StubServer server) {
        direct(server);
        otpPayments(server);
    }

    /**
     * Kurimi, MPay, Jawali and bus trip: the billing stand-in. Each checks its inputs (refusing bad
     * ones with ResultCode 0 and the reason) and answers unpaid (ResultCode 0) unless a test has set store.paying. A Jawali pay code stands for the
     * amount of its item in the list "jawali_codes" (pay_code, amount), which only a test fills; it pays once.
     */
    private static void direct(StubServer server) {
        Store store = server.store;

        server.user("POST", "/api/user/payment/kurimi", request -> {
            if (store.profile(request.user).get("kurimi_activate").getAsInt() != 1)
                throw refused("Kurimi payments are not supported in your zone.");
            double amount = amount(request);
            if (request.param("pay_code").length() < 4) throw refused("The PIN must have at least 4 digits.");
            return directTopUp(store, request.user, "Kurimi", amount);
        });

        server.user("POST", "/api/user/payment/mpay", request -> {
            if (request.param("pay_code").isEmpty()) throw refused("The pay code is required.");
            return directTopUp(store, request.user, "MPay", amount(request));
        });

        server.user("POST", "/api/user/payment/jawali", request -> {
            if (!request.param("mobile").matches("7[0-9]{8}")) throw refused("The mobile must be 9 digits.");
            String payCode = request.param("pay_code");
            if (payCode.isEmpty()) throw refused("The pay code is required.");
            if (!store.paying) return result(0, null, "The Jawali payment was not made: no payment was received.");
            JsonObject code = store.find("jawali_codes", "pay_code", payCode);
            if (code == null) return result(0, null, "The Jawali pay code " + payCode + " is not valid.");
            if (code.has("used")) return result(0, null, "The Jawali pay code " + payCode + " has already been used.");
            code.addProperty("used", true);
            return directTopUp(store, request.user, "Jawali", code.get("amount").getAsDouble());
        });

        server.user("POST", "/api/user/payment/bustrip", request -> {
            String busCode = request.param("bus_code");
            if (busCode.isEmpty()) throw refused("The bus code is required.");
            amount(request);
            if (!store.paying) return result(0, null, "The bus trip payment was not made: no payment was received.");
            return result(1, null, "Paid " + request.param("amount") + " for the trip of bus " + busCode + ".");
        });
    }

    /** A refusal as the payment screens read it: ResultCode 0 with the reason. */
    private static StubServer.Reply refused(String message) {
        return new StubServer.Reply(200, result(0, null, message));
    }

    /** The "amount" parameter: a number above 0, else refused. */
    private static double amount(StubServer.Request request) throws StubServer.Reply {
        double amount;
        try {
            amount = Double.parseDouble(request.param("amount"));
        } catch (NumberFormatException e) {
            amount = 0;
        }
        if (!(amount > 0)) throw refused("The amount must be a number above 0.");
        return amount;
    }

    /** Unpaid unless store.paying; when paid, the amount goes into the user's wallet. */
    private static JsonObject directTopUp(Store store, JsonObject user, String provider, double amount) {
        if (!store.paying) return result(0, null, "The " + provider + " payment was not made: no payment was received.");
        JsonObject transaction = store.changeWallet(user, amount, provider + " payment");
        return result(1, transaction.get("id").getAsString(), "The " + provider + " payment was added to your wallet.");
    }

    // Cash, SabaCash, Floosak, Pyes and Tadamon: a start call, then a confirm call with a one-time code

    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * POST /api/user/payment/{provider}/init and /confirm. The start call is the billing stand-in:
     * unpaid unless store.paying; when paying it holds a new reference with a one-time code in the
     * store's list "payment_otps" (where a test reads the code). The confirm call takes that
     * reference with that code once, then adds the amount to the user's wallet.
     */
    private static void otpPayments(StubServer server) {
        Store store = server.store;
        for (String provider : new String[]{"cash", "sabacash", "floosak", "pyes", "tadamon"}) {
            server.user("POST", "/api/user/payment/" + provider + "/init", request -> {
                boolean cash = provider.equals("cash");
                if (!request.param(cash ? "mobile" : "from_account").matches("7[01378][0-9]{7}"))
                    return result(0, null, "The " + (cash ? "mobile" : "account") + " must be a mobile number of 9 digits.");
                double amount = amount(request);
                if (cash && request.param("pay_code").isEmpty()) return result(0, null, "The pay code is required.");
                if (!store.paying) return result(0, null, "The payment was not made: no billing service is connected.");
                JsonObject pending = new JsonObject();
                pending.addProperty("provider", provider);
                pending.addProperty("user_id", request.user.get("id").getAsInt());
                pending.addProperty("amount", amount);
                pending.addProperty("code", String.valueOf(1000 + RANDOM.nextInt(9000)));
                pending.addProperty("ref", provider.toUpperCase() + "-" + System.nanoTime());
                store.add("payment_otps", pending);
                return result(1, pending.get("ref").getAsString(), "Enter the code sent to confirm the payment.");
            });
            server.user("POST", "/api/user/payment/" + provider + "/confirm", request -> {
                JsonObject pending = store.find("payment_otps", "ref", request.param("ref_id"));
                if (pending == null || !pending.get("provider").getAsString().equals(provider)
                        || pending.get("user_id").getAsInt() != request.user.get("id").getAsInt())
                    return result(0, null, "No such payment to confirm.");
                if (!pending.get("code").getAsString().equals(request.param("otp"))) return result(0, null, "The code is not right.");
                if (!store.paying) return result(0, null, "The payment was not made: no billing service is connected.");
                store.list("payment_otps").remove(pending);
                double amount = pending.get("amount").getAsDouble();
                store.changeWallet(request.user, amount, provider + " payment " + pending.get("ref").getAsString());
                return result(1, pending.get("ref").getAsString(), "The amount was added to your wallet.");
            });
        }
    }

    private static JsonObject result(int code, String ref, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("ResultCode", code);
        answer.addProperty("refID", ref);
        answer.addProperty("ResultMessage", message);
        return answer;
    }
}
