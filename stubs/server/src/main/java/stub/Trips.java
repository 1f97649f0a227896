/*
 * Part of the stub server (see StubServer): the user's upcoming (scheduled) trips.
 */
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

class Trips {

    static void register(StubServer server) {
        Store store = server.store;

        // The user's scheduled rides, soonest first, each with its driver once one is assigned.
        server.user("GET", "/api/user/upcoming/trips", request -> {
            List<JsonObject> rides = new ArrayList<>();
            for (JsonElement item : store.list("rides")) {
                JsonObject ride = item.getAsJsonObject();
                if (ride.get("user_id").getAsInt() == request.user.get("id").getAsInt()
                        && "SCHEDULED".equals(ride.get("status").getAsString())) rides.add(ride.deepCopy());
            }
            rides.sort(Comparator.comparing(ride -> ride.get("schedule_at").getAsString()));
            JsonArray answer = new JsonArray();
            for (JsonObject ride : rides) {
                JsonElement providerId = ride.get("provider_id");
                JsonObject driver = providerId == null || providerId.isJsonNull() ? null
                        : store.find("drivers", "id", providerId.getAsString());
                if (driver != null) ride.add("provider", driver);
                answer.add(ride);
            }
            return answer;
        });
    }
}
