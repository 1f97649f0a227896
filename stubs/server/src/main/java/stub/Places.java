/*
 * Part of the stub server (see StubServer): the user's saved home and work addresses.
 */
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class Places {

    static void register(StubServer server) {
        Store store = server.store;

        server.user("GET", "/api/user/location", request -> {
            JsonObject answer = new JsonObject();
            answer.add("home", new JsonArray());
            answer.add("work", new JsonArray());
            for (JsonElement item : store.list("addresses")) {
                JsonObject address = item.getAsJsonObject();
                if (address.get("user_id").getAsInt() == request.user.get("id").getAsInt())
                    answer.getAsJsonArray(address.get("type").getAsString()).add(address);
            }
            return answer;
        });
    }
}
