/*
 * Part of the stub server (see StubServer): zones, registration with OTP, the profile (with its
 * update and the password change).
 */
package stub;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.Base64;
import java.util.Collections;
import java.util.Map;
import java.util.UUID;

class Accounts {

    private static final SecureRandom RANDOM = new SecureRandom();

    static void register(StubServer server) {
        Store store = server.store;

        server.open("GET", "/api/user/geo-list", request -> {
            JsonObject answer = new JsonObject();
            answer.addProperty("success", 1);
            answer.add("geozone", store.list("zones"));
            return answer;
        });

        server.open("POST", "/api/user/verify-mobile", request ->
                Collections.singletonMap("status", store.find("users", "mobile", request.param("mobile")) != null));

        server.open("POST", "/api/user/send-otp", request -> otp(store, request));
        server.open("POST", "/api/user/voice-otp", request -> otp(store, request));

        server.open("POST", "/api/user/signup", request -> {
            String mobile = request.param("mobile");
            if (!mobile.matches("7[0-9]{8}")) throw StubServer.Reply.field("mobile", "The mobile must be 9 digits.");
            if (store.find("users", "mobile", mobile) != null)
                throw StubServer.Reply.field("mobile", "The mobile has already been taken.");
            for (String field : new String[]{"first_name", "last_name"}) {
                if (request.param(field).isEmpty()) throw StubServer.Reply.error(422, "The " + field.replace('_', ' ') + " field is required.");
            }
            JsonObject zone = store.find("zones", "id", request.param("zone_id"));
            if (zone == null) throw StubServer.Reply.error(422, "The selected zone is invalid.");
            String referral = request.param("referral_code");
            if (!referral.isEmpty() && store.find("users", "referral_code", referral) == null)
                throw StubServer.Reply.field("referral_code", "The referral code is invalid.");
            JsonObject user = new JsonObject();
            for (String field : new String[]{"first_name", "last_name", "mobile", "emergency_contact1", "emergency_contact2", "password"}) {
                user.addProperty(field, request.param(field));
            }
            user.addProperty("email", "");
            user.addProperty("zone_id", zone.get("id").getAsInt());
            user.addProperty("wallet_balance", 0);
            user.addProperty("rating", "5.00");
            user.addProperty("status", "approved");
            user.addProperty("referral_code", "R" + mobile);
            user.addProperty("token", UUID.randomUUID().toString());
            store.add("users", user);
            JsonObject token = new JsonObject();
            token.addProperty("token_type", "Bearer");
            token.addProperty("access_token", user.get("token").getAsString());
            token.addProperty("refresh_token", UUID.randomUUID().toString());
            return token;
        });

        server.user("GET", "/api/user/details", request -> store.profile(request.user));

        server.user("POST", "/api/user/update/profile", request -> {
            for (String field : new String[]{"first_name", "last_name"}) {
                if (request.param(field).isEmpty()) throw StubServer.Reply.error(422, "The " + field + " field is required.");
            }
            for (String field : new String[]{"first_name", "last_name", "email", "emergency_contact1", "emergency_contact2"}) {
                if (request.params.containsKey(field)) request.user.addProperty(field, request.param(field));
            }
            byte[] bytes = request.files.get("picture");
            if (bytes != null) {
                // The picture's bytes stay in the "pictures" list; the user's picture field names them.
                JsonObject picture = new JsonObject();
                picture.addProperty("user_id", request.user.get("id").getAsInt());
                picture.addProperty("bytes", Base64.getEncoder().encodeToString(bytes));
                request.user.addProperty("picture", "picture-" + store.add("pictures", picture).get("id").getAsInt());
            }
            return store.profile(request.user);
        });

        server.user("POST", "/api/user/change/password", request -> {
            if (!request.param("old_password").equals(request.user.get("password").getAsString()))
                throw StubServer.Reply.error(422, "The old password is incorrect.");
            if (request.param("password").isEmpty()) throw StubServer.Reply.error(422, "The password field is required.");
            request.user.addProperty("password", request.param("password"));
            return Collections.singletonMap("message", "Password changed successfully.");
        });
    }

    /** A new random 4-digit code for the mobile; the app compares it itself. */
    private static Map<String, Integer> otp(Store store, StubServer.Request request) throws StubServer.Reply {
        if (!request.param("mobile").matches("7[0-9]{8}")) throw StubServer.Reply.error(422, "The mobile must be 9 digits.");
        JsonObject sent = new JsonObject();
        sent.addProperty("mobile", request.param("mobile"));
        sent.addProperty("otp", 1000 + RANDOM.nextInt(9000));
        return Collections.singletonMap("otp", store.add("otps", sent).get("otp").getAsInt());
    }
}
