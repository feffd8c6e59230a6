// Stand-in for the app's backend (not the real server, which is not available): serves every
// endpoint of the app's ApiServices on 127.0.0.1 with the paths, methods, parameters, JSON names and
// status codes that the app's models and repositories expect. State is kept in memory; the starting
// data is backend-data.json beside this class on the class path. Start with start(0) in tests, or
// run main(port) for a standing server.
package stub.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.ResolverStyle;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import stub.backend.StandInHttp.Request;
import stub.backend.StandInHttp.Response;

public final class BackendStandIn {

    private static final ZoneId SERVER_ZONE = ZoneId.of("Europe/Moscow");
    /** Coupon/offer expiry, Moscow wall clock, as DateFormatter.DATE_TIME_PATTERN reads it. */
    private static final DateTimeFormatter COUPON_DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd H:mm:ss");
    /** Instants as the app reads them (Instant.parse, and the animation's actual date). */
    private static final DateTimeFormatter MICROS_DATE =
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'.000000Z'").withZone(ZoneOffset.UTC);
    /** The "last-modified" header, as HomeViewModel parses it ("EEE, dd MMM yyyy HH:mm:ss zzz"). */
    private static final DateTimeFormatter HTTP_DATE =
            DateTimeFormatter.ofPattern("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US).withZone(ZoneOffset.UTC);
    private static final DateTimeFormatter BIRTHDAY =
            DateTimeFormatter.ofPattern("dd.MM.uuuu").withResolverStyle(ResolverStyle.STRICT);
    private static final String JSON = "application/json; charset=utf-8";
    private static final Set<String> AUTHORISED = Set.of(
            "POST /api/v2/auth/set-push-token", "DELETE /api/v2/auth/clear-push-token",
            "GET /api/v2/users", "DELETE /api/v1/users", "GET /api/v2/event-pictures",
            "GET /api/v3/coupons", "GET /api/v2/coupons", "GET /api/v2/locations",
            "GET /api/v2/order", "POST /api/v2/order");

    private static final class Order {
        long id;
        long locationId;
        List<String> uids;
        Instant expiresAt;
        boolean busy; // being paid at the till: the order can be neither read nor changed (409)
    }

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final StandInHttp http = new StandInHttp(this::handle);
    private final List<String> requests = new CopyOnWriteArrayList<>();

    // All keyed by phone key = the number's last 10 digits, unless said otherwise.
    private JsonObject data;
    private final Map<String, JsonObject> users = new LinkedHashMap<>();
    private final Map<String, String> tokens = new HashMap<>(); // token -> phone key
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, String> pushTokens = new HashMap<>();
    private final Map<String, Order> orders = new HashMap<>();
    private final Map<String, JsonObject> offers = new LinkedHashMap<>(); // offer uid -> offer
    private final Map<String, JsonObject> offerCoupons = new HashMap<>(); // offer uid -> its coupon
    private final Map<Long, JsonObject> locations = new LinkedHashMap<>();
    private Instant animationDate;
    private long nextOrderId = 1;
    private int nextCardId = 1;

    // ---- lifecycle -------------------------------------------------------------------------

    /** Starts on the given port (0 = any free port) with fresh state from backend-data.json. */
    public synchronized BackendStandIn start(int port) throws IOException {
        http.start(port);
        try {
            load();
        } catch (IOException | RuntimeException e) {
            http.stop();
            throw e;
        }
        return this;
    }

    public synchronized void stop() {
        http.stop();
    }

    public int port() {
        return http.port();
    }

    /** "http://127.0.0.1:PORT/" */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.port() + "/";
    }

    public static void main(String[] args) throws Exception {
        BackendStandIn standIn = new BackendStandIn().start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("stand-in: backend listening at " + standIn.baseUrl());
        Thread.currentThread().join();
    }

    // ---- accessors for tests ---------------------------------------------------------------

    /** The one-time code last sent to this number and not used yet, or null. */
    public synchronized String lastCode(String phone) {
        return codes.get(phoneKey(phone));
    }

    /** The push token the user of this number set last, or null. */
    public synchronized String pushToken(String phone) {
        return pushTokens.get(phoneKey(phone));
    }

    public synchronized boolean hasUser(String phone) {
        return users.containsKey(phoneKey(phone));
    }

    /** A fresh valid token for a registered number, as if it had signed in. */
    public synchronized String issueToken(String phone) {
        String key = phoneKey(phone);
        if (!users.containsKey(key)) throw new IllegalArgumentException("no user with phone " + phone);
        return newToken(key);
    }

    public synchronized boolean hasOrder(String phone) {
        return currentOrder(phoneKey(phone)) != null;
    }

    /** Marks the user's current order as being paid (busy): GET and POST /api/v2/order answer 409. */
    public synchronized void setOrderBusy(String phone, boolean busy) {
        Order order = currentOrder(phoneKey(phone));
        if (order == null) throw new IllegalStateException("no order for " + phone);
        order.busy = busy;
    }

    /** Lets the user's current order run out now, giving its coupons back. */
    public synchronized void expireOrder(String phone) {
        Order order = orders.get(phoneKey(phone));
        if (order != null) order.expiresAt = Instant.now().minusSeconds(1);
    }

    /** Publishes a new animation date (the animation is then due for download again). */
    public synchronized void setAnimationDate(Instant date) {
        animationDate = date;
    }

    /** Takes every category off the menu: the catalogue then answers an empty list. */
    public synchronized void clearMenu() {
        data.add("categories", new JsonArray());
    }

    /** Every request served so far, as "METHOD /path". */
    public List<String> requests() {
        return new ArrayList<>(requests);
    }

    // ---- data ------------------------------------------------------------------------------

    private void load() throws IOException {
        String text;
        try (InputStream in = BackendStandIn.class.getResourceAsStream("/backend-data.json")) {
            if (in == null) throw new IOException("backend-data.json is not on the class path");
            text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        data = JsonParser.parseString(text.replace("{base}", baseUrl())).getAsJsonObject();
        users.clear();
        tokens.clear();
        codes.clear();
        pushTokens.clear();
        orders.clear();
        offers.clear();
        offerCoupons.clear();
        locations.clear();
        requests.clear();
        for (JsonElement e : data.getAsJsonArray("users")) {
            JsonObject user = e.getAsJsonObject();
            String key = phoneKey(str(user, "phone"));
            JsonElement token = user.remove("token"); // a ready token, so tests can skip signing in
            if (token != null) tokens.put(token.getAsString(), key);
            users.put(key, user);
            nextCardId = Math.max(nextCardId, card(user).get("id").getAsInt() + 1);
        }
        for (JsonElement e : data.getAsJsonArray("locations")) {
            locations.put(e.getAsJsonObject().get("id").getAsLong(), e.getAsJsonObject());
        }
        ZonedDateTime now = ZonedDateTime.now(SERVER_ZONE);
        for (JsonElement c : data.getAsJsonArray("coupons")) {
            for (JsonElement o : c.getAsJsonObject().getAsJsonArray("offers")) {
                JsonObject offer = o.getAsJsonObject();
                int days = offer.remove("valid_days").getAsInt();
                offer.addProperty("expired_at", now.plusDays(days).format(COUPON_DATE));
                offers.put(str(offer, "uid"), offer);
                offerCoupons.put(str(offer, "uid"), c.getAsJsonObject());
            }
        }
        animationDate = Instant.parse(str(data, "animation_date"));
    }

    // ---- dispatch --------------------------------------------------------------------------

    private synchronized Response handle(Request r) {
        requests.add(r.method + " " + r.path);
        String route = r.method + " " + r.path;
        try {
            String user = null;
            if (AUTHORISED.contains(route)) {
                user = authorisedUser(r);
                if (user == null) return error(401, "Unauthenticated.");
            }
            switch (route) {
                case "POST /api/v2/auth/phone-verification": return phoneVerification(body(r));
                case "POST /api/v2/auth/code-verification": return codeVerification(body(r));
                case "POST /api/v1/auth/register": return register(body(r));
                case "POST /api/v2/auth/set-push-token": return setPushToken(user, body(r));
                case "DELETE /api/v2/auth/clear-push-token":
                    pushTokens.remove(user);
                    return envelope(200, true, null, "Push-токен удалён");
                case "GET /api/v2/users": return ok(userView(users.get(user)));
                case "DELETE /api/v1/users": return removeUser(user);
                case "GET /api/v1/stories": return ok(data.get("stories"));
                case "GET /api/v1/categories": return ok(categories());
                case "GET /api/v1/promotions": return ok(data.get("promotions"));
                case "GET /api/v2/banners": return ok(data.get("banners"));
                case "GET /api/v2/event-pictures": return eventPictures(user);
                case "GET /api/v1/locations": return ok(legacyLocations());
                case "GET /api/v2/animations/actual": {
                    Response response = new Response(200, JSON, bytes(gson.toJson(data.get("animation"))));
                    response.headers.put("last-modified", HTTP_DATE.format(animationDate));
                    return response;
                }
                case "GET /api/v2/animations/actual-date": return ok(new JsonPrimitive(MICROS_DATE.format(animationDate)));
                case "GET /api/v3/coupons": return coupons(r);
                case "GET /api/v2/coupons": return couponDetails(r);
                case "GET /api/v2/locations": return places(r);
                case "GET /api/v2/order": return getOrder(user);
                case "POST /api/v2/order": return makeOrder(user, r);
                default: break;
            }
            if (r.method.equals("GET") && r.path.startsWith("/api/v1/products/")) {
                return product(StandInHttp.decode(r.path.substring("/api/v1/products/".length()).replace("+", "%2B")));
            }
            if (r.method.equals("GET") && r.path.startsWith("/files/")) return file(r.path.substring("/files/".length()));
            return error(404, "Not found.");
        } catch (JsonParseException | IllegalStateException | UnsupportedOperationException e) {
            return error(400, "Malformed request: " + e.getMessage());
        }
    }

    // ---- auth ------------------------------------------------------------------------------

    private Response phoneVerification(JsonObject body) {
        String key = phoneKey(str(body, "phone"));
        if (key == null) return error(422, "Неверный номер телефона");
        // The real server checks hash_sum = sha256(salt + timestamp + phone + secret) with its own
        // secret key, which the stand-in does not have; so it checks only that the signing fields
        // are present and well formed.
        String hash = str(body, "hash_sum");
        String salt = str(body, "salt");
        String timestamp = str(body, "timestamp");
        if (hash == null || !hash.matches("[0-9a-f]{64}") || salt == null || salt.isBlank()
                || timestamp == null || !timestamp.matches("\\d{1,12}")) {
            return error(400, "Неверная подпись запроса");
        }
        String by = str(body, "verify_by");
        if (!"sms".equals(by) && !"call".equals(by)) return error(422, "Неизвестный способ подтверждения");
        // No SMS or call can be made from here: the code goes to the stand-in's log (and lastCode()).
        String code = String.format("%04d", random.nextInt(10_000));
        codes.put(key, code);
        System.out.println("stand-in: code for 7" + key + " is " + code + " (" + by + ")");
        return envelope(200, true, new JsonPrimitive(by), by.equals("sms") ? "Код отправлен по SMS" : "Ожидайте звонка");
    }

    private Response codeVerification(JsonObject body) {
        String key = phoneKey(str(body, "phone"));
        String code = str(body, "code");
        if (key == null || code == null) return error(422, "Укажите телефон и код");
        if (!code.equals(codes.get(key))) return error(422, "Неверный код");
        codes.remove(key);
        JsonObject token = new JsonObject();
        if (!users.containsKey(key)) return envelope(200, true, token, "Номер подтверждён, нужна регистрация");
        token.addProperty("token", newToken(key));
        return envelope(200, true, token, "Вход выполнен");
    }

    private Response register(JsonObject body) {
        String key = phoneKey(str(body, "phone"));
        String name = str(body, "name");
        String surname = str(body, "surname");
        String birthday = str(body, "birthday");
        String gender = str(body, "gender");
        String invite = str(body, "by_invite_code");
        if (key == null) return error(422, "Неверный номер телефона");
        if (isBlank(name) || isBlank(surname)) return error(422, "Укажите имя и фамилию");
        try {
            LocalDate.parse(String.valueOf(birthday), BIRTHDAY);
        } catch (RuntimeException e) {
            return error(422, "Неверная дата рождения");
        }
        if (!"male".equals(gender) && !"female".equals(gender)) return error(422, "Укажите пол");
        if (!isBlank(invite) && users.values().stream().noneMatch(u -> invite.trim().equals(str(u, "inviteCode")))) {
            return error(422, "Код приглашения не найден");
        }
        if (users.containsKey(key)) return error(409, "Пользователь с этим номером уже зарегистрирован");
        JsonObject card = new JsonObject();
        card.addProperty("id", nextCardId++);
        card.addProperty("card_number", uniqueDigits(10, "card_number"));
        card.addProperty("funds_amount", 0);
        card.addProperty("spent_amount", 0);
        card.addProperty("points_amount", 0);
        card.addProperty("cups_amount", 0);
        card.addProperty("status", "silver");
        card.add("relations", new JsonArray());
        card.addProperty("created_at", MICROS_DATE.format(Instant.now()));
        JsonObject relations = new JsonObject();
        relations.add("card", card);
        JsonObject user = new JsonObject();
        user.addProperty("name", name.trim());
        user.addProperty("surname", surname.trim());
        user.addProperty("phone", "+7" + key);
        user.addProperty("birthday", birthday);
        user.addProperty("gender", gender);
        user.addProperty("inviteCode", uniqueDigits(9, "inviteCode"));
        user.add("relations", relations);
        users.put(key, user);
        JsonObject token = new JsonObject();
        token.addProperty("token", newToken(key));
        return envelope(200, true, token, "Регистрация завершена");
    }

    private String authorisedUser(Request r) {
        String header = r.headers.get("authorization");
        if (header == null || !header.startsWith("Bearer ")) return null;
        String key = tokens.get(header.substring("Bearer ".length()).trim());
        return key != null && users.containsKey(key) ? key : null;
    }

    private String newToken(String key) {
        StringBuilder token = new StringBuilder();
        for (int i = 0; i < 20; i++) token.append(String.format("%02x", random.nextInt(256)));
        tokens.put(token.toString(), key);
        return token.toString();
    }

    // ---- user ------------------------------------------------------------------------------

    private Response setPushToken(String user, JsonObject body) {
        String pushToken = str(body, "push_token");
        if (isBlank(pushToken)) return error(422, "Не указан push-токен");
        pushTokens.put(user, pushToken);
        return envelope(200, true, null, "Push-токен сохранён");
    }

    private Response removeUser(String user) {
        Order order = orders.remove(user);
        if (order != null) release(order);
        users.remove(user);
        tokens.values().removeIf(user::equals);
        pushTokens.remove(user);
        codes.remove(user);
        return envelope(200, true, new JsonArray(), "Аккаунт удалён");
    }

    private JsonObject userView(JsonObject user) {
        JsonObject view = new JsonObject();
        for (String name : new String[] {"name", "surname", "phone", "birthday", "inviteCode", "relations"}) {
            if (user.has(name)) view.add(name, user.get(name).deepCopy());
        }
        return view;
    }

    private Response eventPictures(String user) {
        JsonObject view = new JsonObject();
        view.addProperty("cups_amount", card(users.get(user)).get("cups_amount").getAsInt());
        view.add("pictures", data.get("event_pictures"));
        return ok(view);
    }

    // ---- catalogue -------------------------------------------------------------------------

    private JsonArray categories() {
        JsonArray out = new JsonArray();
        for (JsonElement c : data.getAsJsonArray("categories")) {
            JsonObject category = c.getAsJsonObject().deepCopy();
            JsonArray products = new JsonArray();
            for (JsonElement p : data.getAsJsonArray("products")) {
                if (!str(category, "slug").equals(str(p.getAsJsonObject(), "category"))) continue;
                JsonObject product = productView(p.getAsJsonObject());
                JsonObject offersHolder = new JsonObject();
                offersHolder.add("offers", p.getAsJsonObject().get("offers").deepCopy());
                JsonArray relations = new JsonArray(); // a list here, a single object in /products/{slug}
                relations.add(offersHolder);
                product.add("relations", relations);
                products.add(product);
            }
            JsonObject relations = new JsonObject();
            relations.add("products", products);
            category.add("relations", relations);
            out.add(category);
        }
        return out;
    }

    private Response product(String slug) {
        for (JsonElement p : data.getAsJsonArray("products")) {
            if (!slug.equals(str(p.getAsJsonObject(), "slug"))) continue;
            JsonObject product = productView(p.getAsJsonObject());
            JsonObject relations = new JsonObject();
            relations.add("offers", p.getAsJsonObject().get("offers").deepCopy());
            product.add("relations", relations);
            return ok(product);
        }
        return error(404, "Товар не найден");
    }

    private static JsonObject productView(JsonObject product) {
        JsonObject view = product.deepCopy();
        view.remove("category");
        view.remove("offers");
        return view;
    }

    private JsonArray legacyLocations() {
        JsonArray out = new JsonArray();
        for (JsonObject location : locations.values()) {
            JsonObject view = location.deepCopy();
            view.addProperty("latitude", location.get("latitude").getAsString()); // strings in v1
            view.addProperty("longitude", location.get("longitude").getAsString());
            out.add(view);
        }
        return out;
    }

    private Response file(String name) {
        if (name.endsWith(".png")) return new Response(200, "image/png", StandInFiles.png(name));
        if (name.endsWith(".pdf")) return new Response(200, "application/pdf", StandInFiles.pdf(name));
        return error(404, "Файл не найден");
    }

    // ---- coupons and places ----------------------------------------------------------------

    private Response coupons(Request r) {
        Long locationId;
        try {
            String id = r.query.get("location_id");
            locationId = isBlank(id) ? null : Long.valueOf(id);
        } catch (NumberFormatException e) {
            return error(422, "Неверный location_id");
        }
        Double lat = coordinate(r.query.get("latitude"));
        Double lon = coordinate(r.query.get("longitude"));
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement c : data.getAsJsonArray("coupons")) {
            JsonArray available = new JsonArray();
            for (JsonElement o : c.getAsJsonObject().getAsJsonArray("offers")) {
                JsonObject offer = o.getAsJsonObject();
                if (balance(offer) <= 0) continue;
                if (locationId != null && offer.get("location_id").getAsLong() != locationId) continue;
                available.add(offer.deepCopy());
            }
            if (available.isEmpty()) continue; // the app reads offers.first()
            JsonObject coupon = c.getAsJsonObject().deepCopy();
            coupon.add("offers", available);
            list.add(coupon);
        }
        if (lat != null && lon != null) {
            list.sort(Comparator.comparingDouble(coupon -> {
                double nearest = Double.MAX_VALUE;
                for (JsonElement o : coupon.getAsJsonArray("offers")) {
                    JsonObject place = locations.get(o.getAsJsonObject().get("location_id").getAsLong());
                    if (place != null) nearest = Math.min(nearest, distance(place, lat, lon));
                }
                return nearest;
            }));
        }
        JsonArray out = new JsonArray();
        list.forEach(out::add);
        return ok(out);
    }

    private Response couponDetails(Request r) {
        JsonArray out = new JsonArray();
        for (String uid : split(r.query.get("offer_uid"))) {
            if (offers.containsKey(uid)) out.add(flatCoupon(uid));
        }
        return ok(out);
    }

    /** Places for the given offers (one per place, in the offers' order), else all; nearest first when lat/lon are given. */
    private Response places(Request r) {
        List<String> uids = split(r.query.get("offer_uid"));
        List<JsonObject> list = new ArrayList<>();
        if (uids.isEmpty()) {
            list.addAll(locations.values());
        } else {
            Set<Long> ids = new LinkedHashSet<>();
            for (String uid : uids) {
                JsonObject offer = offers.get(uid);
                if (offer != null) ids.add(offer.get("location_id").getAsLong());
            }
            for (Long id : ids) {
                if (locations.containsKey(id)) list.add(locations.get(id));
            }
        }
        Double lat = coordinate(r.query.get("latitude"));
        Double lon = coordinate(r.query.get("longitude"));
        if (lat != null && lon != null) list.sort(Comparator.comparingDouble(place -> distance(place, lat, lon)));
        JsonArray out = new JsonArray();
        list.forEach(place -> out.add(place.deepCopy()));
        return ok(out);
    }

    /** One offer as the flat coupon of GET /api/v2/coupons and of an order (prices as numbers). */
    private JsonObject flatCoupon(String uid) {
        JsonObject offer = offers.get(uid);
        JsonObject coupon = offerCoupons.get(uid);
        JsonObject view = new JsonObject();
        view.addProperty("uid", uid);
        view.add("name", coupon.get("name"));
        view.add("expired_at", offer.get("expired_at"));
        view.addProperty("price", coupon.get("price").getAsDouble());
        view.addProperty("offer_price", Double.parseDouble(str(offer, "offer_price")));
        view.add("preview_picture", coupon.get("preview_picture"));
        view.add("compound", coupon.get("compound"));
        view.add("nutritional_value", coupon.get("nutritional_value"));
        return view;
    }

    // ---- orders ----------------------------------------------------------------------------

    /** The user's order, dropped (coupons given back) once it has run out, unless it is being paid. */
    private Order currentOrder(String user) {
        Order order = orders.get(user);
        if (order != null && !order.busy && Instant.now().isAfter(order.expiresAt)) {
            orders.remove(user);
            release(order);
            return null;
        }
        return order;
    }

    private Response getOrder(String user) {
        Order order = currentOrder(user);
        if (order == null) return error(404, "Заказа нет");
        if (order.busy) return error(409, "Заказ оплачивается");
        return ok(orderView(order));
    }

    private Response makeOrder(String user, Request r) {
        long locationId;
        try {
            locationId = Long.parseLong(String.valueOf(r.query.get("location_id")));
        } catch (NumberFormatException e) {
            return error(422, "Неверный location_id");
        }
        if (!locations.containsKey(locationId)) return error(422, "Точка не найдена");
        List<String> uids = split(r.query.get("offer_uids"));
        if (uids.isEmpty()) return error(422, "Не выбраны купоны");
        Order current = currentOrder(user);
        if (current != null && current.busy) return error(409, "Заказ оплачивается");
        for (String uid : uids) {
            JsonObject offer = offers.get(uid);
            if (offer == null) return error(422, "Купон не найден: " + uid);
            if (offer.get("location_id").getAsLong() != locationId) return error(422, "Купон недоступен в этой точке: " + uid);
            int held = current != null && current.uids.contains(uid) ? 1 : 0;
            if (balance(offer) + held <= 0) return error(409, "Купон занят: " + uid);
        }
        if (current != null) release(current);
        Order order = new Order();
        order.id = nextOrderId++;
        order.locationId = locationId;
        order.uids = uids;
        order.expiresAt = Instant.now().plus(Duration.ofMinutes(data.get("order_minutes").getAsLong()));
        for (String uid : uids) offers.get(uid).addProperty("balance", balance(offers.get(uid)) - 1);
        orders.put(user, order);
        return ok(orderView(order));
    }

    private void release(Order order) {
        for (String uid : order.uids) offers.get(uid).addProperty("balance", balance(offers.get(uid)) + 1);
    }

    private JsonObject orderView(Order order) {
        JsonObject view = new JsonObject();
        view.addProperty("id", order.id);
        view.addProperty("expired_at", MICROS_DATE.format(order.expiresAt));
        view.addProperty("qr_url", baseUrl() + "files/qr-" + order.id + ".png");
        view.add("location", locations.get(order.locationId).deepCopy());
        JsonArray coupons = new JsonArray();
        order.uids.forEach(uid -> coupons.add(flatCoupon(uid)));
        view.add("coupons", coupons);
        return view;
    }

    // ---- helpers ---------------------------------------------------------------------------

    /** The number's last 10 digits: "+7(912) 345-67-89", "(912) 345-67-89" and "79123456789" agree. */
    static String phoneKey(String phone) {
        if (phone == null) return null;
        String digits = phone.replaceAll("\\D", "");
        return digits.length() < 10 || digits.length() > 11 ? null : digits.substring(digits.length() - 10);
    }

    private static JsonObject card(JsonObject user) {
        return user.getAsJsonObject("relations").getAsJsonObject("card");
    }

    private static int balance(JsonObject offer) {
        return offer.get("balance").getAsInt();
    }

    private String uniqueDigits(int length, String field) {
        while (true) {
            StringBuilder digits = new StringBuilder();
            for (int i = 0; i < length; i++) digits.append(random.nextInt(10));
            String value = digits.toString();
            boolean taken = users.values().stream().anyMatch(u ->
                    value.equals(str(u, field)) || value.equals(str(card(u), field)));
            if (!taken) return value;
        }
    }

    private static Double coordinate(String value) {
        try {
            return isBlank(value) ? null : Double.valueOf(value); // the app may send the text "null"
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Kilometres, flat-earth approximation; enough to order nearby places. */
    private static double distance(JsonObject place, double lat, double lon) {
        double dLat = place.get("latitude").getAsDouble() - lat;
        double dLon = (place.get("longitude").getAsDouble() - lon) * Math.cos(Math.toRadians(lat));
        return Math.sqrt(dLat * dLat + dLon * dLon) * 111.2;
    }

    private static List<String> split(String commaJoined) {
        Set<String> values = new LinkedHashSet<>();
        if (commaJoined != null) {
            for (String value : commaJoined.split(",")) {
                if (!value.isBlank()) values.add(value.trim());
            }
        }
        return new ArrayList<>(values);
    }

    private static String str(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static boolean isBlank(String value) {
        return value == null || value.isBlank();
    }

    private static JsonObject body(Request r) {
        return JsonParser.parseString(r.body).getAsJsonObject();
    }

    private static byte[] bytes(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }

    private Response ok(JsonElement data) {
        return envelope(200, true, data, null);
    }

    private Response error(int status, String message) {
        return envelope(status, false, null, message);
    }

    private Response envelope(int status, boolean success, JsonElement data, String message) {
        JsonObject body = new JsonObject();
        body.addProperty("success", success);
        if (data != null) body.add("data", data);
        if (message != null) body.addProperty("message", message);
        return new Response(status, JSON, bytes(gson.toJson(body)));
    }
}
