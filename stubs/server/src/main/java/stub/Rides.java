/*
 * Part of the stub server (see StubServer): services, rate cards, fare estimates and ride requests.
 */
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

class Rides {

    private static final SecureRandom RANDOM = new SecureRandom();
    /** The outstation driver's allowance per day. */
    static final double DRIVER_ALLOWANCE = 1000;

    static void register(StubServer server) {
        Store store = server.store;

        server.user("GET", "/api/user/services", request -> store.list("services"));

        server.user("GET", "/api/user/service/rate-card", request -> service(store, request));

        server.user("GET", "/api/user/estimated/fare", request -> "outstation".equals(request.param("service_required"))
                ? outstation(store, service(store, request), request)
                : estimate(store, service(store, request), distance(request), new Date()));

        server.user("POST", "/api/user/send/request", request -> {
            if (!"approved".equals(request.user.get("status").getAsString()))
                throw StubServer.Reply.field("error", "Your account may not book rides.");
            int userId = request.user.get("id").getAsInt();
            JsonObject service = service(store, request);
            double distance = distance(request);
            Date at = new Date();
            String status = "SEARCHING";
            if (!request.param("schedule_date").isEmpty() || !request.param("schedule_time").isEmpty()) {
                try {
                    at = new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(request.param("schedule_date") + " " + request.param("schedule_time"));
                } catch (ParseException e) {
                    throw StubServer.Reply.error(422, "The schedule date and time are invalid.");
                }
                if (!at.after(new Date())) throw StubServer.Reply.error(422, "The schedule time must be in the future.");
                status = "SCHEDULED";
            } else {
                for (JsonElement item : store.list("rides")) {
                    JsonObject ride = item.getAsJsonObject();
                    if (ride.get("user_id").getAsInt() == userId
                            && !Arrays.asList("SCHEDULED", "COMPLETED", "CANCELLED").contains(ride.get("status").getAsString()))
                        // an "error" body: BookRideFragment toasts it alone (a "message" body it toasts twice)
                        throw StubServer.Reply.field("error", "You already have a ride in progress.");
                }
            }
            JsonObject ride = new JsonObject();
            ride.addProperty("user_id", userId);
            ride.addProperty("status", status);
            for (String field : new String[]{"s_address", "d_address", "payment_mode"}) {
                ride.addProperty(field, request.param(field));
            }
            // a request that names no kind of ride (a scheduled one) is a normal ride
            ride.addProperty("service_required", request.param("service_required").isEmpty() ? "normal" : request.param("service_required"));
            for (String field : new String[]{"s_latitude", "s_longitude", "d_latitude", "d_longitude"}) {
                ride.addProperty(field, request.number(field));
            }
            ride.addProperty("service_type_id", service.get("id").getAsInt());
            ride.addProperty("use_wallet", "1".equals(request.param("use_wallet")) ? 1 : 0);
            if (!request.param("booked").isEmpty()) ride.addProperty("booked", (int) request.number("booked"));
            if (!request.param("promocode_id").isEmpty()) ride.addProperty("promocode_id", (int) request.number("promocode_id"));
            ride.addProperty("distance", distance);
            boolean outstation = "outstation".equals(request.param("service_required"));
            JsonObject fare = outstation ? outstation(store, service, request) : estimate(store, service, distance, at);
            ride.addProperty("estimated_fare", fare.get("estimated_fare").getAsDouble());
            if (outstation) {
                ride.addProperty("day", request.param("day"));
                ride.addProperty("outstation_days", fare.get("outstation_days").getAsInt());
            }
            if (status.equals("SCHEDULED")) ride.addProperty("schedule_at", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(at));
            ride.addProperty("otp", String.valueOf(1000 + RANDOM.nextInt(9000)));
            ride.addProperty("created_at", Store.now());
            store.add("rides", ride);
            ride.addProperty("booking_id", "TRX" + (100000 + ride.get("id").getAsInt()));
            JsonObject answer = new JsonObject();
            answer.addProperty("message", "New request created");
            answer.addProperty("request_id", ride.get("id").getAsInt());
            return answer;
        });
    }

    /**
     * An outstation fare: the estimate over the distance (both ways for a round trip) plus the
     * driver's allowance for each day, from the leave date (schedule_date) to the return_date.
     */
    static JsonObject outstation(Store store, JsonObject service, StubServer.Request request) throws StubServer.Reply {
        boolean round = "round".equals(request.param("day"));
        int days = 1;
        if (round) {
            try {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                long leave = format.parse(request.param("schedule_date")).getTime();
                long back = format.parse(request.param("return_date")).getTime();
                if (back < leave) throw StubServer.Reply.error(422, "The return date must not be before the leave date.");
                days += (int) ((back - leave) / 86400000L);
            } catch (ParseException e) {
                throw StubServer.Reply.error(422, "The leave and return dates are required.");
            }
        }
        JsonObject answer = estimate(store, service, distance(request) * (round ? 2 : 1), new Date());
        answer.addProperty("estimated_fare", answer.get("estimated_fare").getAsDouble() + DRIVER_ALLOWANCE * days);
        answer.addProperty("outstation_days", days);
        return answer;
    }

    /** The service of the request's service_type. */
    static JsonObject service(Store store, StubServer.Request request) throws StubServer.Reply {
        JsonObject service = store.find("services", "id", request.param("service_type"));
        if (service == null) throw StubServer.Reply.error(422, "The selected service type is invalid.");
        return service;
    }

    /** The great-circle distance in km between the request's source and destination. */
    static double distance(StubServer.Request request) throws StubServer.Reply {
        double lat1 = Math.toRadians(request.number("s_latitude"));
        double lat2 = Math.toRadians(request.number("d_latitude"));
        double dLat = lat2 - lat1;
        double dLon = Math.toRadians(request.number("d_longitude") - request.number("s_longitude"));
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLon / 2), 2);
        return Math.round(6371 * 2 * Math.asin(Math.sqrt(a)) * 100) / 100.0;
    }

    /**
     * The fare of the service for the distance at the given time: base fare + price per km + price
     * per minute (at 30 km/h), plus the peak price per minute of a package whose hours hold the time.
     */
    static JsonObject estimate(Store store, JsonObject service, double distance, Date at) {
        long minutes = minutes(distance);
        double peak = peak(store, service, minutes, at);
        double fare = service.get("fixed").getAsDouble() + service.get("price").getAsDouble() * distance
                + service.get("minute").getAsDouble() * minutes + peak;
        JsonArray packages = new JsonArray();
        for (JsonElement item : store.list("time_packages")) {
            if (item.getAsJsonObject().get("service_type_id").getAsInt() == service.get("id").getAsInt()) packages.add(item);
        }
        String surge = peak > 0 ? "Peak hours" : "";
        JsonObject answer = new JsonObject();
        answer.addProperty("estimated_fare", Math.round(fare * 100) / 100.0);
        answer.addProperty("distance", distance);
        answer.addProperty("time", minutes + " mins");
        answer.addProperty("surge_value", surge);
        answer.addProperty("non_geo_price", 0);
        answer.add("time_package", packages);
        return answer;
    }

    /** The minutes a ride of the distance takes, at 30 km/h. */
    static long minutes(double distance) {
        return Math.max(1, Math.round(distance * 2));
    }

    /** The peak price per minute of each of the service's packages whose hours hold the time, for the minutes. */
    static double peak(Store store, JsonObject service, long minutes, Date at) {
        String time = new SimpleDateFormat("HH:mm").format(at);
        double peak = 0;
        for (JsonElement item : store.list("time_packages")) {
            JsonObject timePackage = item.getAsJsonObject();
            JsonObject times = timePackage.getAsJsonObject("times");
            if (timePackage.get("service_type_id").getAsInt() == service.get("id").getAsInt()
                    && time.compareTo(times.get("from_time").getAsString()) >= 0 && time.compareTo(times.get("to_time").getAsString()) < 0)
                peak += timePackage.get("peak_price").getAsDouble() * minutes;
        }
        return peak;
    }
}
