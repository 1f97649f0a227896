/*
 * Part of the stub server (see StubServer): the ride in progress (status check, cancel, dispute)
 * and the driver stand-in. The driver's app can't be had here, so one open call stands for it:
 * POST /api/driver/next?request_id=<ride id> moves the ride to its next status; a scheduled ride
 * first gets its driver (staying SCHEDULED), then starts (ACCEPTED).
 */
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

class RideFlow {

    /** The statuses the driver stand-in moves a ride through, in order. */
    static final List<String> FLOW = Arrays.asList("SEARCHING", "ACCEPTED", "ARRIVED", "PICKEDUP", "DROPPED", "COMPLETED");
    static final List<String> ACTIVE = Arrays.asList("SEARCHING", "ACCEPTED", "STARTED", "ARRIVED", "PICKEDUP", "DROPPED");
    static final List<String> CANCELLABLE = Arrays.asList("SCHEDULED", "SEARCHING", "ACCEPTED", "STARTED", "ARRIVED");
    static final double TAX_PERCENT = 5;

    static void register(StubServer server) {
        Store store = server.store;

        server.user("GET", "/api/user/request/check", request -> {
            JsonObject answer = new JsonObject();
            answer.addProperty("account_status", request.user.get("status").getAsString());
            answer.add("data", new JsonArray());
            JsonObject ride = activeRide(store, request.user);
            if (ride != null) answer.getAsJsonArray("data").add(view(store, ride));
            return answer;
        });

        server.user("POST", "/api/user/cancel/request", request -> {
            JsonObject ride = ownRide(store, request);
            if (!CANCELLABLE.contains(status(ride)))
                throw StubServer.Reply.error(422, "This ride can no longer be cancelled.");
            if (request.param("cancel_reason").isEmpty())
                throw StubServer.Reply.error(422, "The cancel reason field is required.");
            ride.addProperty("status", "CANCELLED");
            ride.addProperty("cancel_reason", request.param("cancel_reason"));
            return message("Your ride was cancelled.");
        });

        server.user("POST", "/api/user/dispute", request -> {
            JsonObject ride = ownRide(store, request);
            if (!status(ride).equals("DROPPED") && !status(ride).equals("COMPLETED"))
                throw StubServer.Reply.error(422, "Only a finished ride can be disputed.");
            if (request.param("dispute_name").isEmpty())
                throw StubServer.Reply.error(422, "The dispute reason field is required.");
            if (store.find("disputes", "request_id", ride.get("id").getAsInt()) != null)
                throw StubServer.Reply.error(422, "A dispute for this ride has already been sent.");
            JsonObject dispute = new JsonObject();
            dispute.addProperty("request_id", ride.get("id").getAsInt());
            dispute.addProperty("user_id", request.user.get("id").getAsInt());
            dispute.addProperty("dispute_name", request.param("dispute_name"));
            dispute.addProperty("created_at", Store.now());
            store.add("disputes", dispute);
            return message("Your dispute was sent.");
        });

        // The driver stand-in: accepted by a free seed driver (a scheduled ride: assigned, then
        // started), arrived, picked up, dropped (with the invoice), completed.
        server.open("POST", "/api/driver/next", request -> {
            JsonObject ride = store.find("rides", "id", request.param("request_id"));
            if (ride == null) throw StubServer.Reply.error(404, "No such ride.");
            boolean scheduled = status(ride).equals("SCHEDULED");
            int at = FLOW.indexOf(status(ride));
            if (!scheduled && (at < 0 || at == FLOW.size() - 1))
                throw StubServer.Reply.error(422, "A " + status(ride) + " ride does not move on.");
            String next = scheduled ? (ride.has("provider_id") ? "ACCEPTED" : "SCHEDULED") : FLOW.get(at + 1);
            if (!ride.has("provider_id") && (scheduled || next.equals("ACCEPTED"))) {
                JsonObject driver = freeDriver(store);
                if (driver == null) throw StubServer.Reply.error(422, "No driver is free.");
                ride.addProperty("provider_id", driver.get("id").getAsInt());
            } else if (next.equals("PICKEDUP")) {
                ride.addProperty("started_at", Store.now());
            } else if (next.equals("DROPPED")) {
                ride.addProperty("finished_at", Store.now());
                ride.add("payment", invoice(store, ride));
            }
            ride.addProperty("status", next);
            return view(store, ride);
        });
    }

    static String status(JsonObject ride) {
        return ride.get("status").getAsString();
    }

    static JsonObject activeRide(Store store, JsonObject user) {
        for (JsonElement item : store.list("rides")) {
            JsonObject ride = item.getAsJsonObject();
            if (ride.get("user_id").getAsInt() == user.get("id").getAsInt() && ACTIVE.contains(status(ride))) return ride;
        }
        return null;
    }

    /** The ride named by request_id, refused unless it is the signed-in user's. */
    static JsonObject ownRide(Store store, StubServer.Request request) throws StubServer.Reply {
        JsonObject ride = store.find("rides", "id", request.param("request_id"));
        if (ride == null || ride.get("user_id").getAsInt() != request.user.get("id").getAsInt())
            throw StubServer.Reply.error(404, "No such ride of yours.");
        return ride;
    }

    static JsonObject freeDriver(Store store) {
        for (JsonElement driver : store.list("drivers")) {
            int id = driver.getAsJsonObject().get("id").getAsInt();
            boolean busy = false;
            for (JsonElement ride : store.list("rides")) {
                JsonObject r = ride.getAsJsonObject();
                busy |= r.has("provider_id") && r.get("provider_id").getAsInt() == id && ACTIVE.contains(status(r));
            }
            if (!busy) return driver.getAsJsonObject();
        }
        return null;
    }

    /** The ride as the app reads it: with its service type, driver, vehicle and geo-fence. */
    static JsonObject view(Store store, JsonObject ride) {
        JsonObject view = ride.deepCopy();
        view.add("service_type", store.find("services", "id", ride.get("service_type_id").getAsInt()));
        if (ride.has("provider_id")) {
            JsonObject driver = store.find("drivers", "id", ride.get("provider_id").getAsInt()).deepCopy();
            JsonObject vehicle = new JsonObject();
            vehicle.add("service_number", driver.remove("service_number"));
            vehicle.add("service_model", driver.remove("service_model"));
            view.add("provider", driver);
            view.add("provider_service", vehicle);
        }
        if (ride.has("started_at") && ride.has("finished_at")) {
            view.addProperty("travel_time", String.valueOf(minutes(ride.get("started_at").getAsString(), ride.get("finished_at").getAsString())));
        }
        view.addProperty("geo_fence", geoFence(store, ride));
        return view;
    }

    /** The zone whose ranges hold the ride's destination, or that it lies outside every zone. */
    static String geoFence(Store store, JsonObject ride) {
        if (!ride.has("d_latitude")) return "";
        double lat = ride.get("d_latitude").getAsDouble(), lng = ride.get("d_longitude").getAsDouble();
        for (JsonElement item : store.list("zones")) {
            double minLat = 90, maxLat = -90, minLng = 180, maxLng = -180;
            for (String point : item.getAsJsonObject().get("ranges").getAsString().split(";")) {
                double pLat = Double.parseDouble(point.split(",")[0]), pLng = Double.parseDouble(point.split(",")[1]);
                minLat = Math.min(minLat, pLat); maxLat = Math.max(maxLat, pLat);
                minLng = Math.min(minLng, pLng); maxLng = Math.max(maxLng, pLng);
            }
            if (lat >= minLat && lat <= maxLat && lng >= minLng && lng <= maxLng)
                return "Inside " + item.getAsJsonObject().get("city_name").getAsString();
        }
        return "Outside the zones";
    }

    /**
     * The invoice, by the estimate's rules: base fare + distance price (an outstation round trip:
     * both ways) + the peak price of the packages holding the pick-up time + the outstation driver's
     * allowance for each day, tax on these, the applied coupon's discount, then the wallet (when the
     * ride uses it) pays what it can of the rest; payable is what is left.
     */
    static JsonObject invoice(Store store, JsonObject ride) {
        JsonObject service = store.find("services", "id", ride.get("service_type_id").getAsInt());
        boolean roundTrip = ride.has("day") && ride.get("day").getAsString().equals("round");
        double distance = (ride.has("distance") ? ride.get("distance").getAsDouble() : 0) * (roundTrip ? 2 : 1);
        double fixed = service.get("fixed").getAsDouble();
        double distancePrice = round(distance * service.get("price").getAsDouble());
        double peak = round(Rides.peak(store, service, Rides.minutes(distance), pickedUp(ride)));
        double driverBeta = ride.has("outstation_days") ? Rides.DRIVER_ALLOWANCE * ride.get("outstation_days").getAsInt() : 0;
        double tax = round((fixed + distancePrice + peak + driverBeta) * TAX_PERCENT / 100);
        double total = fixed + distancePrice + peak + driverBeta + tax;
        double discount = 0;
        JsonObject coupon = ride.has("promocode_id") ? store.find("coupons", "id", ride.get("promocode_id").getAsString()) : null;
        if (coupon != null) {
            double amount = coupon.get("discount").getAsDouble();
            discount = round(Math.min(total, coupon.get("discount_type").getAsString().equals("percent") ? total * amount / 100 : amount));
        }
        double wallet = 0;
        JsonObject user = store.find("users", "id", ride.get("user_id").getAsInt());
        if (ride.has("use_wallet") && ride.get("use_wallet").getAsInt() == 1) {
            wallet = round(Math.max(0, Math.min(user.get("wallet_balance").getAsDouble(), total - discount)));
            if (wallet > 0) store.changeWallet(user, -wallet, "Ride " + ride.get("booking_id").getAsString());
        }
        JsonObject payment = new JsonObject();
        payment.addProperty("fixed", fixed);
        payment.addProperty("distance", distancePrice);
        payment.addProperty("minute", 0);
        payment.addProperty("peak_price", peak);
        payment.addProperty("night_fare", 0);
        payment.addProperty("tax", tax);
        payment.addProperty("discount", discount);
        payment.addProperty("wallet", wallet);
        payment.addProperty("total", round(total));
        payment.addProperty("payable", round(total - discount - wallet));
        payment.addProperty("cancellation_balance", 0);
        payment.addProperty("driver_beta", driverBeta);
        if (ride.has("outstation_days")) payment.add("outstation_days", ride.get("outstation_days"));
        return payment;
    }

    /** When the ride was picked up (now when that is not known). */
    static Date pickedUp(JsonObject ride) {
        if (!ride.has("started_at")) return new Date();
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(ride.get("started_at").getAsString());
        } catch (ParseException e) {
            return new Date();
        }
    }

    static double round(double value) {
        return Math.round(value * 100) / 100.0;
    }

    static long minutes(String from, String to) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            return (format.parse(to).getTime() - format.parse(from).getTime()) / 60000;
        } catch (ParseException e) {
            return 0;
        }
    }

    static JsonObject message(String text) {
        JsonObject answer = new JsonObject();
        answer.addProperty("message", text);
        return answer;
    }
}
