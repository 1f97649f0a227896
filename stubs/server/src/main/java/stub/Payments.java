/*
 * Part of the stub server (see StubServer).
 */
package stub;

import com.google.gson.JsonObject;

import java.security.SecureRandom;

class Payments {

    static void register(StubServer server) {
        otpPayments(server);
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
                double amount;
                try {
                    amount = Double.parseDouble(request.param("amount"));
                } catch (NumberFormatException e) {
                    amount = 0;
                }
                if (!(amount > 0)) return result(0, null, "The amount must be a number above 0.");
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
