/*
 * STAND-IN, not the product's backend. The driver app talks to a dispatch server at
 * ${server}/driver-ws/v2/ (app/network/*Api.kt); that server dispatches jobs and commands drivers'
 * devices, so it is not rebuilt here. This is a plain stand-in for runs and tests: a small HTTP
 * server on loopback (port chosen at start, printed), with in-memory state, answering the endpoints
 * the app calls from what the app sent, in the JSON shapes of the app's own request and response
 * classes (network/pojo/**, db/data/**). A login issues a token that later calls must carry
 * (SESSION-TOKEN); instructions/perform updates the driver's and bookings' state; state/* and the
 * list endpoints answer from that state; instructions/get hands out the server instructions a run
 * puts in through putInstruction(type, data); instructions/handled clears them. payment/* keeps the
 * driver's balance, debt, Stripe Connect balance (setBalance) and saved cards; like a card gateway it
 * declines card payments unless a test's own call, setAcceptingCards(true), says otherwise. A finished
 * job's QR payment: requestQrPayment draws the link's QR code (zxing) onto the booking,
 * completeQrPayment clears it as the passenger's payment would. addVehicle gives a driver a fleet to
 * pick from at login (list or the vehicle's QR code); releaseUpdate publishes a build for self-update
 * (update/check, update/load, and a required one as the only login step). addBid opens a job for bids (bids,
 * bids/place: the first bid takes it); addOpenPrebooking a pre-booking to take (scheduled/available/*, scheduled/assign);
 * addStatement a weekly statement whose reports the statement/* endpoints make from the week's finished jobs (CSV).
 */
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

public final class BackendStandIn {

    /** The app's DateTypeAdapter pattern. */
    static final String DATE_PATTERN = "yyyy/MM/dd HH:mm:ss.SSSZ";
    private static final String PREFIX = "/driver-ws/v2/";
    /** Endpoints the app calls before a session exists (AuthApi's "Unauthorized: true" calls, time, update). */
    private static final String[] PUBLIC = {"auth/login", "auth/quick_activation", "onboarding/", "token/refresh",
            "system/time", "update/"};
    private static final String[] ENDED = {"FINISHED", "CANCELLED", "COA", "UNALLOCATED"};

    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final HttpServer server;

    /** Accounts: login, password, name, callsign, vehicle. */
    private final Map<String, Account> accounts = new LinkedHashMap<>();
    /** Device id to the driver ids that logged in on it. */
    private final Map<String, List<String>> devices = new LinkedHashMap<>();
    /** Access token to session; refresh token to access token. */
    private final Map<String, Session> sessions = new LinkedHashMap<>();
    private final Map<String, String> refreshTokens = new LinkedHashMap<>();
    private final Map<String, DriverState> drivers = new LinkedHashMap<>();
    /** Every request the app made: "path body", for runs that check what the app sent. */
    public final List<String> log = new java.util.concurrent.CopyOnWriteArrayList<>();

    static final class Account {
        String id, login, password, name, callsign;
        JsonObject vehicle;
        /** The company's vehicles this driver picks from at login (each with the id its QR code holds). */
        final List<JsonObject> fleet = new ArrayList<>();
    }

    static final class Session {
        String driverId, deviceId, refreshToken;
        boolean expired;
    }

    static final class DriverState {
        JsonObject status = status("OFFLINE");
        JsonObject settings;
        JsonObject rank;
        JsonObject location;
        final Map<String, JsonObject> bookings = new LinkedHashMap<>();
        final Map<String, JsonObject> history = new LinkedHashMap<>();
        final Map<String, JsonObject> meter = new LinkedHashMap<>();
        final List<JsonObject> pending = new ArrayList<>();
        final List<JsonObject> chat = new ArrayList<>();
        final List<JsonObject> news = new ArrayList<>();
        final Map<String, JsonObject> photos = new LinkedHashMap<>();
        final List<JsonObject> creditCards = new ArrayList<>();
        final Map<String, String> commandResults = new LinkedHashMap<>();
        final List<String> reports = new ArrayList<>();
        /** Jobs open for the driver's bid (in the booking's JSON shape), by id. */
        final Map<String, JsonObject> bids = new LinkedHashMap<>();
        /** Pre-bookings open for the driver to take (scheduled/assign), by id. */
        final Map<String, JsonObject> openPrebookings = new LinkedHashMap<>();
        /** The driver's statements, and each one's reports by statement id. */
        final List<JsonObject> statements = new ArrayList<>();
        final Map<String, List<JsonObject>> statementReports = new LinkedHashMap<>();
        /** The driver's answers to the server's yes/no confirmations, by job id. */
        final Map<String, String> confirmations = new LinkedHashMap<>();
        String offeredBy;
        /** The driver's account with the company (negative: owed), debt, and Stripe Connect balance. */
        BigDecimal balance = BigDecimal.ZERO, debt = BigDecimal.ZERO, stripeBalance = BigDecimal.ZERO;
    }

    /** The released build the app may update to: its number, whether it is required, its file and the checksum published with it. */
    private long updateBuild;
    private boolean updateForced;
    private byte[] updateFile;
    private String updateChecksum;

    /** Publishes a build for self-update, with the MD5 checksum given at its release (a wrong one stands for a corrupt file). */
    public synchronized void releaseUpdate(long buildNumber, boolean force, byte[] file, String checksum) {
        updateBuild = buildNumber;
        updateForced = force;
        updateFile = file;
        updateChecksum = checksum;
    }

    /** The company's electric-vehicle chargers, each stamped with the time it was added. */
    private final List<JsonObject> chargers = new ArrayList<>();

    public synchronized void addCharger(String name, double latitude, double longitude, double maxPower, int connectors) {
        chargers.add(obj("id", UUID.randomUUID(), "name", name, "address", name, "coordinates",
                obj("latitude", latitude, "longitude", longitude), "maxPower", maxPower, "connectorsCount", connectors, "updated", now()));
    }

    /** The company's taxi ranks (Rank: id, name, insideRankArea, serviceQueues) and, by queue id, its drivers in turn order. */
    private final List<JsonObject> ranks = new ArrayList<>();
    private final Map<String, List<String>> queues = new LinkedHashMap<>();
    /** The company's heat zones (VelrenixTorlaTix) and the services a driver may take a line job for (LineJobService). */
    private final List<JsonObject> zones = new ArrayList<>();
    private final List<JsonObject> lineJobServices = new ArrayList<>();

    /** A rank with an empty queue for each service; returns its id. */
    public synchronized String addRank(String name, String... services) {
        JsonArray list = new JsonArray();
        for (String service : services) {
            String id = UUID.randomUUID().toString();
            queues.put(id, new ArrayList<>());
            list.add(obj("id", id, "serviceName", service));
        }
        ranks.add(obj("id", UUID.randomUUID().toString(), "name", name, "insideRankArea", true, "serviceQueues", list));
        return str(ranks.get(ranks.size() - 1), "id");
    }

    /** Another driver joins every queue of the rank (behind those already waiting). */
    public synchronized void queueDriver(String rankId, String driverId) {
        for (JsonElement q : rankOf(rankId).getAsJsonArray("serviceQueues")) queues.get(str(q.getAsJsonObject(), "id")).add(driverId);
    }

    public synchronized void addZone(String name, double latitude, double longitude, int drivers, int jobs) {
        zones.add(obj("id", UUID.randomUUID().toString(), "name", name, "driversCount", drivers, "velrenixCount", jobs, "bidsCount", 0,
                "center", obj("latitude", latitude, "longitude", longitude), "lastUpdateTime", now()));
    }

    public synchronized void addLineJobService(String name, String imageType) {
        lineJobServices.add(obj("id", UUID.randomUUID().toString(), "name", name, "imageType", imageType,
                "numberOfPassengers", 4, "numberOfRegularBags", 2, "numberOfLargeBags", 1));
    }

    /** Whether card payments go through; like the card gateway, declined unless a test's own call sets it. */
    private volatile boolean acceptingCards;

    private BackendStandIn(HttpServer server) {
        this.server = server;
    }

    /** Starts on a free loopback port and prints the base URL. */
    public static BackendStandIn start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        BackendStandIn backend = new BackendStandIn(server);
        server.createContext("/", backend::handle);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        }));
        server.start();
        System.out.println("Backend stand-in listening on " + backend.baseUrl());
        return backend;
    }

    /** The value for the app's CURRENT_SERVER_URL / SERVER_URLS preferences. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Gives the driver a vehicle to pick at login (list or QR scan); returns the text its QR code holds. */
    public synchronized String addVehicle(String login, String regNumber) {
        JsonObject v = accounts.get(login).vehicle.deepCopy();
        v.addProperty("id", UUID.randomUUID().toString());
        v.addProperty("regNumber", regNumber);
        v.addProperty("qrCodeId", UUID.randomUUID().toString());
        accounts.get(login).fleet.add(v);
        return str(v, "qrCodeId");
    }

    /** Registers a driver account that the login endpoints accept; returns the driver id. */
    public synchronized String addDriver(String login, String password, String name, String callsign, String regNumber) {
        Account account = new Account();
        account.id = UUID.randomUUID().toString();
        account.login = login;
        account.password = password;
        account.name = name;
        account.callsign = callsign;
        account.vehicle = new JsonObject();
        account.vehicle.addProperty("id", UUID.randomUUID().toString());
        account.vehicle.addProperty("regNumber", regNumber);
        account.vehicle.addProperty("model", "");
        account.vehicle.add("services", new JsonArray());
        account.vehicle.add("licenses", new JsonArray());
        accounts.put(login, account);
        drivers.put(account.id, new DriverState());
        // an account always has driver settings (the company's defaults until DriverSettingsUpdated changes them): its
        // currency among them, so that prices show
        drivers.get(account.id).settings = obj("driverSettings", new JsonObject(), "currency", obj("code", "GBP", "formatText", "£%s"));
        return account.id;
    }

    /**
     * Queues a server instruction (the class's simple name as type, e.g. "BookingOffered", and its
     * data in the JSON shape of db/data/instruction/server/*) for the driver, applies it to the
     * stand-in's own state, and returns its id. instructions/get hands it out until
     * instructions/handled names it.
     */
    public synchronized String putInstruction(String driverId, String type, JsonObject data) {
        DriverState state = driver(driverId);
        String id = UUID.randomUUID().toString();
        if (type.equals("BookingOffered")) state.offeredBy = id;
        // a promise job offered or promised is kept as its plain counterpart is, so accept and decline answer from it
        if (type.equals("BookingPromiseOffered")) state.offeredBy = id;
        if (type.startsWith("BookingPromise")) applyServerInstruction(state, driverId, type.equals("BookingPromised") ? "BookingAllocated" : "BookingOffered", data);
        applyServerInstruction(state, driverId, type, data);
        JsonObject instruction = new JsonObject();
        instruction.addProperty("id", id);
        instruction.addProperty("driverId", driverId);
        instruction.addProperty("type", type);
        instruction.addProperty("date", now());
        instruction.add("data", data);
        state.pending.add(instruction);
        return id;
    }

    /** Marks every session expired, so the next authorized call gets 401 until token/refresh. */
    public synchronized void expireSessions() {
        for (Session session : sessions.values()) session.expired = true;
    }

    /** The server's view of a driver, as the app would read it from state/driver/sync. */
    public synchronized JsonObject driverState(String driverId) {
        return driverStateResponse(driver(driverId));
    }

    /** The server's last status of a booking, current or ended (null when it holds none). */
    public synchronized String bookingStatus(String driverId, String jobId) {
        JsonObject job = job(driver(driverId), jobId);
        return job == null ? null : lastStatus(job);
    }

    /** The driver's answer to the yes/no confirmation of a job (BelvinoConfirmationResult), null before one. */
    public synchronized String confirmation(String driverId, String jobId) {
        return driver(driverId).confirmations.get(jobId);
    }

    /** The last result the device reported for a remote command id (RemoteCommandPerformed). */
    public synchronized String commandResult(String driverId, String commandId) {
        return driver(driverId).commandResults.get(commandId);
    }

    public synchronized int pendingInstructions(String driverId) {
        return driver(driverId).pending.size();
    }

    /** Sets what payment/getBalance reports for a driver. */
    public synchronized void setBalance(String driverId, BigDecimal balance, BigDecimal debt, BigDecimal stripeBalance) {
        DriverState state = driver(driverId);
        state.balance = balance;
        state.debt = debt;
        state.stripeBalance = stripeBalance;
    }

    /** A card the driver saved earlier (payment/saveCreditCard's answer); returns it as stored. */
    public synchronized JsonObject addCreditCard(String driverId, JsonObject card) {
        return saveCard(driver(driverId), card).getAsJsonObject("creditCard");
    }

    /** Opens a job (in the booking's JSON shape) for the driver's bid: bids lists it until a bid is placed on it. */
    public synchronized void addBid(String driverId, JsonObject job) {
        driver(driverId).bids.put(str(job, "id"), job);
    }

    /** Opens a pre-booking (a booking in its JSON shape, for a later date) for the driver to take. */
    public synchronized void addOpenPrebooking(String driverId, JsonObject job) {
        driver(driverId).openPrebookings.put(str(job, "id"), job);
    }

    /** A statement of the driver's jobs in the week (Monday to Sunday) of the given day, with a report for each file name. */
    public synchronized void addStatement(String driverId, Date day, String... fileNames) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.setTime(day);
        c.setFirstDayOfWeek(java.util.Calendar.MONDAY);
        int week = c.get(java.util.Calendar.WEEK_OF_YEAR);
        c.set(java.util.Calendar.DAY_OF_WEEK, java.util.Calendar.MONDAY);
        c.set(java.util.Calendar.HOUR_OF_DAY, 0);
        c.set(java.util.Calendar.MINUTE, 0);
        c.set(java.util.Calendar.SECOND, 0);
        c.set(java.util.Calendar.MILLISECOND, 0);
        SimpleDateFormat format = new SimpleDateFormat(DATE_PATTERN, Locale.US);
        String start = format.format(c.getTime());
        c.add(java.util.Calendar.DATE, 7);
        c.add(java.util.Calendar.MILLISECOND, -1);
        String id = UUID.randomUUID().toString();
        driver(driverId).statements.add(obj("id", id, "number", "W" + week,
                "period", obj("number", week, "startDate", start, "finishDate", format.format(c.getTime()))));
        List<JsonObject> reports = new ArrayList<>();
        for (String name : fileNames) reports.add(obj("id", UUID.randomUUID().toString(), "fileName", name, "documentId", null));
        driver(driverId).statementReports.put(id, reports);
    }

    /** For a test's own call only: card payments are declined until it sets this. */
    public void setAcceptingCards(boolean accepting) {
        acceptingCards = accepting;
    }

    /**
     * Asks the finished job's passenger to pay by QR: the booking gets a payment link whose QR image
     * (PNG, Base64) encodes the link, sent to the driver as DriverChangesApplied. Returns the link.
     */
    public synchronized String requestQrPayment(String driverId, String jobId) throws IOException {
        JsonObject job = job(driver(driverId), jobId).deepCopy();
        String link = baseUrl() + "/pay/" + jobId;
        job.add("paymentLink", obj("qrCodeImageBase64", qrPng(link)));
        putInstruction(driverId, "DriverChangesApplied", obj("job", job, "priceUpdated", false));
        return link;
    }

    /** The passenger paid: the booking's payment link goes, and the driver gets BookingPaymentCompleted. */
    public synchronized void completeQrPayment(String driverId, String jobId) {
        JsonObject job = job(driver(driverId), jobId);
        if (job != null) job.remove("paymentLink");
        putInstruction(driverId, "BookingPaymentCompleted", obj("jobId", jobId));
    }

    /** The QR code of text as a PNG in Base64, drawn with zxing: 4 pixels a module. */
    static String qrPng(String text) throws IOException {
        try {
            com.google.zxing.common.BitMatrix m = new com.google.zxing.qrcode.QRCodeWriter()
                    .encode(text, com.google.zxing.BarcodeFormat.QR_CODE, 0, 0);
            int scale = 4, quiet = 4, size = (m.getWidth() + 2 * quiet) * scale;
            java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(size, size, java.awt.image.BufferedImage.TYPE_BYTE_BINARY);
            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) {
                    int mx = x / scale - quiet, my = y / scale - quiet;
                    boolean dark = mx >= 0 && my >= 0 && mx < m.getWidth() && my < m.getHeight() && m.get(mx, my);
                    image.setRGB(x, y, dark ? 0xFF000000 : 0xFFFFFFFF);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            javax.imageio.ImageIO.write(image, "png", out);
            return java.util.Base64.getEncoder().encodeToString(out.toByteArray());
        } catch (com.google.zxing.WriterException e) {
            throw new IOException(e);
        }
    }

    private DriverState driver(String driverId) {
        DriverState state = drivers.get(driverId);
        if (state == null) throw new IllegalArgumentException("unknown driver " + driverId);
        return state;
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange exchange) throws IOException {
        int code;
        JsonElement answer;
        try {
            String path = exchange.getRequestURI().getPath();
            byte[] raw = readAll(exchange.getRequestBody());
            if ("gzip".equalsIgnoreCase(exchange.getRequestHeaders().getFirst("Content-Encoding"))) {
                raw = readAll(new GZIPInputStream(new java.io.ByteArrayInputStream(raw)));
            }
            String text = new String(raw, StandardCharsets.UTF_8);
            JsonObject body = text.isBlank() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
            if (!path.startsWith(PREFIX)) {
                code = 404;
                answer = error(404, "Not found");
            } else {
                String endpoint = path.substring(PREFIX.length());
                synchronized (this) {
                    log.add(endpoint + " " + text);
                    Session session = null;
                    if (!isPublic(endpoint)) {
                        session = sessions.get(exchange.getRequestHeaders().getFirst("SESSION-TOKEN"));
                        if (session == null || session.expired) {
                            send(exchange, 401, error(401, "Session is not valid"));
                            return;
                        }
                    }
                    if (endpoint.equals("update/load") && updateFile != null) {
                        // the released build's file from the offset that the app asks for
                        int offset = (int) Math.min(body.get("offset").getAsLong(), updateFile.length);
                        exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
                        exchange.sendResponseHeaders(200, updateFile.length - offset);
                        try (OutputStream out = exchange.getResponseBody()) {
                            out.write(updateFile, offset, updateFile.length - offset);
                        }
                        return;
                    }
                    Reply reply = route(endpoint, body, session, exchange);
                    code = reply.code;
                    answer = reply.body;
                }
            }
        } catch (RuntimeException e) {
            code = 400;
            answer = error(400, String.valueOf(e.getMessage()));
        }
        send(exchange, code, answer);
    }

    private static boolean isPublic(String endpoint) {
        for (String p : PUBLIC) if (endpoint.startsWith(p)) return true;
        return false;
    }

    private void send(HttpExchange exchange, int code, JsonElement answer) throws IOException {
        byte[] bytes = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        String accept = exchange.getRequestHeaders().getFirst("Accept-Encoding");
        // Compresses as the app's EncodingInterceptor does for its own bodies: from 256 bytes on.
        if (accept != null && accept.contains("gzip") && bytes.length >= 256) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (GZIPOutputStream gzip = new GZIPOutputStream(out)) {
                gzip.write(bytes);
            }
            bytes = out.toByteArray();
            exchange.getResponseHeaders().set("Content-Encoding", "gzip");
        }
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try (InputStream input = in) {
            return input.readAllBytes();
        }
    }

    static final class Reply {
        final int code;
        final JsonElement body;

        Reply(int code, JsonElement body) {
            this.code = code;
            this.body = body;
        }
    }

    private static Reply ok(JsonElement body) {
        return new Reply(200, body);
    }

    private static Reply fail(int code, String message) {
        return new Reply(code, error(code, message));
    }

    /** The body RestCall parses into RestResponse.Error ("status" fills its code). */
    private static JsonObject error(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", code);
        o.addProperty("message", message);
        return o;
    }

    private Reply route(String endpoint, JsonObject body, Session session, HttpExchange exchange) {
        DriverState state = session == null ? null : drivers.get(session.driverId);
        switch (endpoint) {
            // ---- AuthApi
            case "auth/login_steps": return loginSteps(body);
            case "onboarding/portal_link": return ok(obj("url", baseUrl() + "/onboarding/" + str(body, "appId")));
            case "auth/login_by_password": return loginByPassword(exchange, body, false);
            case "auth/login_by_password/vehicle": return loginByPassword(exchange, body, true);
            case "auth/login_by_device": return loginByDevice(body, null);
            case "auth/login_by_device/driver": return loginByDevice(body, str(body, "driverId"));
            case "auth/login_by_device/vehicle": return loginByDeviceVehicle(body);
            case "auth/quick_activation": return quickActivation(exchange, body);
            case "auth/logout": return logout(exchange);
            case "token/refresh": return refresh(body);
            case "system/time": {
                JsonObject o = obj("timeZoneID", TimeZone.getDefault().getID());
                o.addProperty("currentDate", now());
                return ok(o);
            }
            // ---- InstructionsApi
            case "instructions/get": return ok(obj("instructions", array(state.pending)));
            case "instructions/handled": return handled(state, body);
            case "instructions/perform": return perform(state, session.driverId, body);
            // ---- DriverStateApi
            case "state/driver/sync":
                if (body.has("status")) state.status = body.getAsJsonObject("status");
                return ok(driverStateResponse(state));
            case "state/job/load": {
                JsonObject job = job(state, str(body, "jobId"));
                return job == null ? fail(400, "Job not found") : ok(obj("job", job));
            }
            case "state/quanetro": return quanetro(state, str(body, "jobId"));
            case "state/passengerLocation": return passengerLocation(state, str(body, "jobId"));
            case "state/waitingTimeCharge": return waitingTime(state, str(body, "jobId"));
            case "state/job/finish": return finishJob(state, body);
            case "state/meterPrice": return meterPrice(state, body);
            case "state/debtor/sync": return ok(obj("settings", state.settings == null ? JsonNull.INSTANCE : state.settings.get("debtor")));
            case "state/job/checkEta": {
                JsonObject job = job(state, str(body, "jobId"));
                return job == null ? fail(400, "Job not found") : ok(obj("eta", eta(job)));
            }
            case "state/validatePhone": {
                String phone = str(body, "phoneNumber").replaceAll("[\\s()-]", "");
                return ok(obj("phoneNumber", phone.matches("\\+?\\d{6,15}") ? phone : null));
            }
            // ---- lists answered from state
            case "history/list": return historyList(state, body);
            case "history/item": return historyItem(state, str(body, "jobId"));
            case "scheduled/load": return ok(obj("jobs", scheduled(state, body)));
            case "scheduled/available/count": return ok(obj("count", available(state, body).size()));
            case "scheduled/available/load": {
                // a page of the open pre-bookings within the period; skip is where the next page starts
                JsonArray all = available(state, body), page = new JsonArray();
                int skip = body.has("skip") ? body.get("skip").getAsInt() : 0, limit = body.has("limit") ? body.get("limit").getAsInt() : 0;
                for (int i = skip; i < all.size() && (limit <= 0 || page.size() < limit); i++) page.add(all.get(i));
                return ok(obj("skip", skip + page.size(), "jobs", page));
            }
            case "scheduled/cancel": return scheduledCancel(state, str(body, "jobId"));
            case "scheduled/assign": {
                // An open pre-booking taken: it becomes the driver's, allocated for its date.
                JsonObject open = state.openPrebookings.remove(str(body, "jobId"));
                if (open != null) {
                    open.addProperty("asap", false);
                    open.addProperty("type", "PREBOOKED");
                    addStatus(open, status("ALLOCATED"));
                    state.bookings.put(str(open, "id"), open);
                }
                return ok(obj("success", job(state, str(body, "jobId")) != null));
            }
            case "scheduled/forceOnWay": return ok(obj("success", job(state, str(body, "jobId")) != null));
            case "scheduled/pickup/region": {
                JsonObject job = job(state, str(body, "jobId"));
                return ok(obj("polyline", job == null ? null : polyline(stopPoints(job).subList(0, Math.min(1, stopPoints(job).size())))));
            }
            case "chat/controller/send": return sendChat(state, session.driverId, "CONTROLLER", null, str(body, "text"));
            case "chat/passenger/send": return sendChat(state, session.driverId, "PASSENGER", str(body, "chatId"), str(body, "text"));
            case "chat/controller/get": return getChat(state, "CONTROLLER", null, str(body, "lastUpdateTime"));
            case "chat/passenger/get": return getChat(state, "PASSENGER", str(body, "chatId"), str(body, "lastUpdateTime"));
            case "news": return news(state, body);
            case "route":
            case "route/scheduled": return ok(obj("polyline", polyline(points(body.getAsJsonArray("points")))));
            case "route/history": {
                JsonObject job = job(state, str(body, "jobId"));
                return ok(obj("polyline", job == null ? null : polyline(stopPoints(job))));
            }
            case "address/search":
            case "address/lookup": return searchAddress(state, str(body, "searchString"));
            case "address/details": {
                JsonObject address = obj("caption", str(body, "caption"));
                address.addProperty("type", str(body, "addressType"));
                address.addProperty("notes", str(body, "notes"));
                address.addProperty("encoded", str(body, "data"));
                return ok(obj("address", address));
            }
            case "ranks": {
                if (ranks.isEmpty()) return ok(obj("ranks", state.rank == null ? new JsonArray() : array(List.of(state.rank))));
                JsonArray list = new JsonArray();
                for (JsonObject rank : ranks) list.add(rankView(rank, session.driverId));
                return ok(obj("ranks", list));
            }
            case "ranks/join":
            case "ranks/leave":
                if (!ranks.isEmpty()) return joinOrLeave(state, session.driverId, body.getAsJsonArray("queues"), endpoint.equals("ranks/join"));
            case "ranks/details":
                if (rankOf(str(body, "rankId")) != null) return ok(obj("rank", rankView(rankOf(str(body, "rankId")), session.driverId)));
                return state.rank == null ? fail(400, "Rank not found") : ok(obj("rank", state.rank));
            case "bids/count": return ok(obj("bidsCount", state.bids.size()));
            case "bids": {
                JsonArray list = new JsonArray();
                for (JsonObject job : state.bids.values()) list.add(bidItem(job, false));
                return ok(obj("bids", list));
            }
            // The first bid on an open job takes it: the job leaves the list; a job already taken answers false.
            case "bids/place": return ok(obj("success", state.bids.remove(str(body, "jobId")) != null));
            case "bids/item": {
                JsonObject job = state.bids.get(str(body, "jobId"));
                return job == null ? fail(400, "Bid not found") : ok(obj("bid", bidItem(job, true)));
            }
            case "job/image/upload": {
                String id = UUID.randomUUID().toString();
                JsonObject photo = body.deepCopy();
                photo.addProperty("id", id);
                state.photos.put(id, photo);
                return ok(obj("photoId", id));
            }
            case "job/image/getList": {
                JsonArray list = new JsonArray();
                for (JsonObject p : state.photos.values()) if (str(body, "jobId").equals(str(p, "jobId"))) list.add(p);
                return ok(obj("photos", list));
            }
            case "job/image/delete": return ok(obj("success", state.photos.remove(str(body, "photoId")) != null));
            case "stability/noShow":
                // The controller takes the driver's no-show report and cancels the job, as a server instruction.
                if (state.bookings.containsKey(str(body, "jobId"))) putInstruction(session.driverId, "BookingCancelled", obj("jobId", str(body, "jobId")));
            case "call/customer":
            case "call/controller":
            case "stability/push":
            case "stability/push/confirm":
            case "stability/reportError":
            case "stability/emergency":
            case "stability/issues":
            case "electricVehicle/mileage":
            case "mileage/add":
                state.reports.add(endpoint + " " + body);
                return ok(new JsonObject());
            case "emptyTime": {
                // Free since the driver's status turned ONLINE or RANK, the empty time ends the settings' emptyTimeMinutes
                // (15 unless set) after that: the app counts down to it. None while busy or away, or once it has passed.
                String status = str(state.status, "status");
                Date since = "ONLINE".equals(status) || "RANK".equals(status) ? parse(str(state.status, "date")) : null;
                JsonElement minutes = state.settings == null ? null : state.settings.get("emptyTimeMinutes");
                long end = since == null ? 0 : since.getTime() + (minutes == null ? 15 : minutes.getAsInt()) * 60_000L;
                JsonObject info = new JsonObject();
                info.add("emptyTime", end > System.currentTimeMillis()
                        ? new com.google.gson.JsonPrimitive(new SimpleDateFormat(DATE_PATTERN, Locale.US).format(new Date(end))) : JsonNull.INSTANCE);
                info.add("zoneName", name(state.rank));
                info.addProperty("numberInQueue", 0);
                return ok(obj("emptyTime", info));
            }
            case "electricVehicle/chargers": {
                // The chargers added or changed since the app's last load (all of them on its first).
                Date since = parse(str(body, "lastUpdateTime"));
                JsonArray list = new JsonArray();
                synchronized (this) {
                    for (JsonObject c : chargers) if (since == null || parse(str(c, "updated")).after(since)) list.add(c);
                }
                return ok(obj("chargers", list, "deleted", new JsonArray()));
            }
            case "zones": return ok(obj("zones", array(zones)));
            case "zones/vertices": {
                // each asked zone's outline: a square of about 1 km around its centre
                JsonArray list = new JsonArray();
                for (JsonElement e : body.getAsJsonArray("zones")) {
                    for (JsonObject zone : zones) {
                        if (!str(zone, "id").equals(str(e.getAsJsonObject(), "zoneId"))) continue;
                        JsonObject c = zone.getAsJsonObject("center");
                        double lat = c.get("latitude").getAsDouble(), lng = c.get("longitude").getAsDouble();
                        JsonArray square = new JsonArray();
                        for (double[] d : new double[][]{{-1, -1}, {-1, 1}, {1, 1}, {1, -1}}) square.add(obj("latitude", lat + d[0] * 0.005, "longitude", lng + d[1] * 0.008));
                        list.add(obj("zoneId", str(zone, "id"), "lastUpdateTime", str(zone, "lastUpdateTime"), "vertices", square, "points", new JsonArray()));
                    }
                }
                return ok(obj("vertices", list));
            }
            case "lineJob/services": return ok(obj("services", array(lineJobServices)));
            case "lineJob/create": {
                // a street job for a service the company offers is taken; the controller sees it among the driver's reports
                boolean offered = lineJobServices.stream().anyMatch(s -> str(s, "id").equals(str(body, "serviceId")));
                if (offered) state.reports.add(endpoint + " " + body);
                return ok(obj("success", offered));
            }
            case "statement/getStatementList": {
                JsonArray list = new JsonArray();
                for (JsonObject st : state.statements) {
                    if (str(st.getAsJsonObject("period"), "startDate").startsWith(str(body, "year") + "/")) list.add(st);
                }
                return ok(obj("statements", list));
            }
            case "statement/getReportList": {
                List<JsonObject> reports = state.statementReports.get(str(body, "statementId"));
                return reports == null ? fail(400, "Statement not found") : ok(obj("reports", array(reports)));
            }
            case "statement/generateStatementDocument":
            case "statement/getStatementDocument": return statementDocument(state, body);
            case "payment/loadCreditCards": return ok(obj("creditCards", array(state.creditCards)));
            case "payment/deleteCreditCard": {
                state.creditCards.removeIf(c -> str(body, "id").equals(str(c, "id")));
                return ok(new JsonObject());
            }
            case "payment/getBalance": return ok(obj("balance", balance(state)));
            case "payment/master-card/session": {
                // The test region's host: the card gateway SDK sends it to the setting sylatix.gateway.address.
                JsonObject mcSession = obj("id", "SESSION" + UUID.randomUUID().toString().replace("-", ""),
                        "gatewayUrl", "https://test-gateway.sylatix.com", "merchantId", "TESTMERCHANT", "apiVersion", "61");
                return ok(obj("session", mcSession));
            }
            case "payment/saveCreditCard": return ok(obj("transaction", saveCard(state, body.getAsJsonObject("creditCard"))));
            case "payment/makePayment": return makePayment(state, body);
            case "payment/completeTransaction": return completeTransaction(body);
            case "payment/stripeConnect/payout": return payout(state, body);
            case "payment/stripeConnect/debit": {
                // The debt is paid out of the Stripe Connect balance.
                String status = state.debt.signum() <= 0 ? "NOT_FOUND"
                        : state.stripeBalance.compareTo(state.debt) < 0 ? "INSUFFICIENT_FUNDS" : "OK";
                if (status.equals("OK")) {
                    state.stripeBalance = state.stripeBalance.subtract(state.debt);
                    state.balance = state.balance.add(state.debt);
                    state.debt = BigDecimal.ZERO;
                }
                return ok(obj("status", status));
            }
            // an account session for Stripe's onboarding form (CREATE) or account pages (MANAGE): its client secret
            case "payment/stripeConnect/session": return ok(obj("token", "accs_" + str(body, "action").toLowerCase() + "_secret_" + UUID.randomUUID()));
            // whether the account has a payout method: none, as nobody fills Stripe's form here
            case "payment/stripeConnect/register": return ok(obj("success", false));
            case "update/check": {
                // a released build newer than the app's is offered (not preloaded)
                if (updateFile == null || updateBuild <= body.get("buildNumber").getAsLong()) return ok(obj("preload", null, "update", null));
                JsonObject update = obj("buildNumber", updateBuild, "checksum", updateChecksum);
                update.addProperty("forceUpdate", updateForced);
                return ok(obj("preload", null, "update", update));
            }
            case "update/updateDevice": return ok(new JsonObject());
            case "update/application": return ok(obj("updateType", null, "applicationLink", null));
            default: return fail(400, "Not available on this server: " + endpoint);
        }
    }

    // ---------------------------------------------------------------- auth

    private Reply loginSteps(JsonObject deviceInfo) {
        if (updateFile != null && updateForced && updateBuild > deviceInfo.get("buildNumber").getAsLong()) {
            // a required build newer than the app's: updating is the only step
            JsonArray update = new JsonArray();
            update.add("UPDATE_APPLICATION");
            return ok(obj("steps", update, "message", "Build " + updateBuild + " is required"));
        }
        List<String> known = devices.getOrDefault(str(deviceInfo, "id"), List.of());
        JsonArray steps = new JsonArray();
        JsonArray list = new JsonArray();
        if (!known.isEmpty()) {
            steps.add("DEVICE_ID");
            if (known.size() > 1) steps.add("SELECT_DRIVER");
            for (String id : known) {
                Account a = accountById(id);
                JsonObject d = obj("id", a.id);
                d.addProperty("name", a.name);
                d.addProperty("callsign", a.callsign);
                list.add(d);
            }
        }
        steps.add("LOGIN_PASSWORD");
        JsonObject o = obj("steps", steps, "drivers", list);
        o.addProperty("allowDriverRegistration", false);
        return ok(o);
    }

    private Reply loginByPassword(HttpExchange exchange, JsonObject body, boolean withVehicle) {
        Account account = accounts.get(str(body, "login"));
        String hash = exchange.getRequestHeaders().getFirst("AuthHash");
        if (account == null || !passwordMatches(account, str(body, "password"), hash)) {
            return ok(obj("loginStatus", "LOGIN_ERROR_CREDENTIALS", "message", "Wrong login or password"));
        }
        return login(account, body, withVehicle ? str(body, "vehicleId") : null);
    }

    private Reply loginByDevice(JsonObject body, String driverId) {
        String deviceId = str(body.getAsJsonObject("device"), "id");
        List<String> known = devices.getOrDefault(deviceId, List.of());
        if (driverId == null && known.size() == 1) driverId = known.get(0);
        if (driverId == null || !known.contains(driverId)) {
            return ok(obj("loginStatus", "LOGIN_ERROR_CREDENTIALS", "message", "Device is not registered"));
        }
        return login(accountById(driverId), body, null);
    }

    private Reply loginByDeviceVehicle(JsonObject body) {
        String deviceId = str(body.getAsJsonObject("device"), "id");
        for (String driverId : devices.getOrDefault(deviceId, List.of())) {
            Account a = accountById(driverId);
            if (str(a.vehicle, "id").equals(str(body, "vehicleId"))) return login(a, body, str(body, "vehicleId"));
        }
        return ok(obj("loginStatus", "LOGIN_ERROR_CREDENTIALS", "message", "Vehicle is not registered for this device"));
    }

    private Reply quickActivation(HttpExchange exchange, JsonObject body) {
        String hash = exchange.getRequestHeaders().getFirst("AuthHash");
        for (Account a : accounts.values()) {
            boolean named = body.getAsJsonArray("driverCallsigns").toString().contains("\"" + a.callsign + "\"");
            if (named && passwordMatches(a, str(body, "password"), hash)) {
                return login(a, body, null);
            }
        }
        return ok(obj("loginStatus", "LOGIN_ERROR_QUICK_ACTIVATION", "message", "Unknown callsign or password"));
    }

    /** Opens a session; another device's live session needs disconnectConfirmed first. */
    private Reply login(Account account, JsonObject body, String vehicleId) {
        String deviceId = body.has("device") ? str(body.getAsJsonObject("device"), "id") : "";
        boolean confirmed = body.has("disconnectConfirmed") && body.get("disconnectConfirmed").getAsBoolean();
        for (Iterator<Map.Entry<String, Session>> it = sessions.entrySet().iterator(); it.hasNext(); ) {
            Session other = it.next().getValue();
            if (other.driverId.equals(account.id) && !other.deviceId.equals(deviceId) && !other.expired) {
                if (!confirmed) {
                    return ok(obj("loginStatus", "CONFIRMATION_REQUIRED", "message", "Driver is logged in on another device"));
                }
                refreshTokens.remove(other.refreshToken);
                it.remove();
            }
        }
        // a driver with a fleet logs in with the vehicle picked from its list or named by its QR code
        String qrCodeId = str(body, "qrCodeId");
        for (JsonObject v : account.fleet) {
            if (str(v, "id").equals(vehicleId) || str(v, "qrCodeId").equals(qrCodeId)) account.vehicle = v;
        }
        if (qrCodeId != null && !qrCodeId.equals(str(account.vehicle, "qrCodeId"))) {
            return ok(obj("loginStatus", "LOGIN_ERROR_CREDENTIALS", "message", "No vehicle has this QR code"));
        }
        if (vehicleId == null && qrCodeId == null && !account.fleet.isEmpty()) {
            JsonArray vehicles = new JsonArray();
            for (JsonObject v : account.fleet) vehicles.add(obj("id", str(v, "id"), "regNumber", str(v, "regNumber")));
            JsonObject o = obj("loginStatus", "SELECT_VEHICLE", "vehicles", vehicles);
            o.addProperty("qrCodeAvailable", true);
            return ok(o);
        }
        if (vehicleId != null && !vehicleId.equals(str(account.vehicle, "id"))) {
            JsonArray vehicles = new JsonArray();
            JsonObject v = obj("id", str(account.vehicle, "id"), "regNumber", str(account.vehicle, "regNumber"));
            v.addProperty("assigned", true);
            vehicles.add(v);
            return ok(obj("loginStatus", "SELECT_VEHICLE", "vehicles", vehicles));
        }
        devices.computeIfAbsent(deviceId, k -> new ArrayList<>());
        if (!devices.get(deviceId).contains(account.id)) devices.get(deviceId).add(account.id);
        Session session = new Session();
        session.driverId = account.id;
        session.deviceId = deviceId;
        session.refreshToken = UUID.randomUUID().toString();
        String accessToken = UUID.randomUUID().toString();
        sessions.put(accessToken, session);
        refreshTokens.put(session.refreshToken, accessToken);

        JsonObject driver = obj("id", account.id, "name", account.name);
        driver.addProperty("callsign", account.callsign);
        driver.add("vehicle", account.vehicle);
        driver.add("profile", obj("licenses", new JsonArray()));
        JsonObject o = obj("accessToken", accessToken, "refreshToken", session.refreshToken);
        o.add("driver", driver);
        o.addProperty("loginStatus", "SUCCESS");
        o.addProperty("qrCodeAvailable", false);
        return ok(o);
    }

    private Reply refresh(JsonObject body) {
        String accessToken = refreshTokens.remove(str(body, "refreshToken"));
        Session session = accessToken == null ? null : sessions.remove(accessToken);
        if (session == null) return fail(401, "Refresh token is not valid");
        session.expired = false;
        session.refreshToken = UUID.randomUUID().toString();
        String newToken = UUID.randomUUID().toString();
        sessions.put(newToken, session);
        refreshTokens.put(session.refreshToken, newToken);
        return ok(obj("accessToken", newToken, "refreshToken", session.refreshToken));
    }

    private Reply logout(HttpExchange exchange) {
        Session session = sessions.remove(exchange.getRequestHeaders().getFirst("SESSION-TOKEN"));
        if (session != null) {
            refreshTokens.remove(session.refreshToken);
            drivers.get(session.driverId).status = status("OFFLINE");
        }
        return ok(new JsonObject());
    }

    private Account accountById(String id) {
        for (Account a : accounts.values()) if (a.id.equals(id)) return a;
        throw new IllegalArgumentException("unknown driver " + id);
    }

    // ---------------------------------------------------------------- instructions

    private Reply handled(DriverState state, JsonObject body) {
        List<String> ids = new ArrayList<>();
        for (JsonElement e : body.getAsJsonArray("instructions")) ids.add(str(e.getAsJsonObject(), "id"));
        state.pending.removeIf(i -> ids.contains(str(i, "id")));
        return ok(new JsonObject());
    }

    private Reply perform(DriverState state, String driverId, JsonObject body) {
        JsonArray results = new JsonArray();
        for (JsonElement e : body.getAsJsonArray("instructions")) {
            JsonObject instruction = e.getAsJsonObject();
            String type = str(instruction, "type");
            JsonObject data = instruction.has("data") && instruction.get("data").isJsonObject()
                    ? instruction.getAsJsonObject("data") : new JsonObject();
            boolean applied = applyClientInstruction(state, driverId, type, data);
            results.add(obj("id", str(instruction, "id"), "status", applied ? "OK" : "FAILED"));
        }
        return ok(obj("result", results));
    }

    /** What the device reports: status changes, stops, notes, offers, chat and news receipts, commands. */
    private boolean applyClientInstruction(DriverState state, String driverId, String type, JsonObject data) {
        switch (type) {
            case "DriverStatusUpdated":
                state.status = data.getAsJsonObject("status");
                if (data.has("rank") && data.get("rank").isJsonObject()) state.rank = data.getAsJsonObject("rank");
                return true;
            case "BookingStatusUpdated": {
                JsonObject job = state.bookings.get(str(data, "jobId"));
                if (job == null) return false;
                addStatus(job, data.getAsJsonObject("status"));
                if (data.has("driverStatus") && !data.get("driverStatus").isJsonNull()) {
                    state.status = status(data.get("driverStatus").getAsString());
                }
                endIfOver(state, job);
                return true;
            }
            case "BookingOfferUpdated": {
                String jobId = str(data, "jobId");
                JsonObject job = state.bookings.get(jobId);
                if (job == null || !"OFFERED".equals(lastStatus(job))) return false;
                if (data.get("accepted").getAsBoolean()) {
                    // The accepted offer becomes the driver's job in progress, on its way (a promise job is only
                    // allocated: the driver takes it later, BookingPromiseUpdated).
                    job.addProperty("type", "IN_PROGRESS");
                    boolean promise = job.has("extBooking") && job.getAsJsonObject("extBooking").has("promise")
                            && job.getAsJsonObject("extBooking").get("promise").getAsBoolean();
                    addStatus(job, status(promise ? "ALLOCATED" : "ON_WAY"));
                    job.addProperty("driverId", driverId);
                    JsonObject allocated = obj("job", job.deepCopy(), "offerId", state.offeredBy);
                    queue(state, driverId, "BookingAllocated", allocated);
                    state.status = status("DOING_JOB");
                } else {
                    state.bookings.remove(jobId);
                    // the declined offer is taken back from the driver's device
                    queue(state, driverId, "BookingUnallocated", obj("jobId", jobId));
                }
                state.offeredBy = null;
                return true;
            }
            case "BookingPromiseUpdated": {
                // A promise job: the driver takes it (on the way), arrives at it, or gives it back.
                JsonObject job = state.bookings.get(str(data, "jobId"));
                if (job == null) return false;
                String promise = str(data, "type");
                addStatus(job, status("ACCEPTED".equals(promise) ? "ON_WAY" : "ARRIVED".equals(promise) ? "AT_PICKUP" : promise));
                endIfOver(state, job);
                return true;
            }
            case "BelvinoConfirmationResult":
                state.confirmations.put(str(data, "jobId"), str(data, "type"));
                return true;
            case "DriverMissedAllocation": {
                JsonObject job = state.bookings.get(str(data, "jobId"));
                if (job != null && "OFFERED".equals(lastStatus(job))) state.bookings.remove(str(data, "jobId"));
                return job != null;
            }
            case "DriverUpdatedStop": {
                JsonObject job = state.bookings.get(str(data, "jobId"));
                if (job == null) return false;
                for (JsonElement s : job.getAsJsonArray("stops")) {
                    JsonObject stop = s.getAsJsonObject();
                    if (str(stop, "id").equals(str(data, "stopId"))) {
                        if (!stop.has("actions") || !stop.get("actions").isJsonArray()) stop.add("actions", new JsonArray());
                        stop.getAsJsonArray("actions").add(obj("date", now(), "type", str(data, "type")));
                        return true;
                    }
                }
                return false;
            }
            case "DriverUpdatedBooking": {
                JsonObject job = data.getAsJsonObject("job");
                if (!state.bookings.containsKey(str(job, "id"))) return false;
                state.bookings.put(str(job, "id"), job);
                return true;
            }
            case "DriverAddedNote": {
                JsonObject job = state.bookings.get(str(data, "jobId"));
                if (job == null) return false;
                job.add("notes", data.get("notes"));
                return true;
            }
            case "SavePriceAndDistance": {
                if (job(state, str(data, "jobId")) == null) return false;
                state.meter.put(str(data, "jobId"), data);
                return true;
            }
            case "DriverReceivedChat":
            case "DriverReadChat":
                for (JsonObject m : state.chat) {
                    if (str(m, "id").equals(str(data, "id"))) {
                        if (type.equals("DriverReadChat")) m.addProperty("read", true);
                        // the chat instruction is handed out until the app has received each of its messages
                        state.pending.removeIf(i -> {
                            JsonArray messages = i.getAsJsonObject("data").getAsJsonArray("messages");
                            if (messages == null) return false;
                            messages.remove(m);
                            return messages.isEmpty();
                        });
                        return true;
                    }
                }
                return false;
            case "DriverReceivedNews":
            case "DriverReadNews":
                for (JsonObject n : state.news) {
                    if (str(n, "id").equals(str(data, "id"))) {
                        if (type.equals("DriverReadNews")) n.addProperty("wasRead", true);
                        return true;
                    }
                }
                return false;
            case "RemoteCommandPerformed":
                for (JsonElement r : data.getAsJsonArray("results")) {
                    state.commandResults.put(str(r.getAsJsonObject(), "id"), str(r.getAsJsonObject(), "result"));
                }
                return true;
            case "DriverLocationUpdated": {
                JsonArray locations = data.getAsJsonArray("locations");
                if (locations != null && locations.size() > 0) {
                    state.location = locations.get(locations.size() - 1).getAsJsonObject();
                }
                return true;
            }
            default:
                return false;
        }
    }

    /** What the dispatcher sends: the stand-in keeps its own view of the driver in step with it. */
    private void applyServerInstruction(DriverState state, String driverId, String type, JsonObject data) {
        switch (type) {
            case "BookingOffered": {
                JsonObject job = data.getAsJsonObject("job");
                job.addProperty("driverId", driverId);
                if (!"OFFERED".equals(lastStatus(job))) addStatus(job, status("OFFERED"));
                state.bookings.put(str(job, "id"), job.deepCopy());
                break;
            }
            case "BookingAllocated":
            case "BookingAmended":
            case "DriverChangesApplied": {
                JsonObject job = data.getAsJsonObject("job");
                job.addProperty("driverId", driverId);
                if (type.equals("BookingAllocated")) {
                    if (lastStatus(job) == null) addStatus(job, status("ALLOCATED"));
                    state.status = status("DOING_JOB");
                }
                state.bookings.put(str(job, "id"), job.deepCopy());
                break;
            }
            case "BookingCancelled":
            case "BookingFinished":
            case "BookingUnallocated": {
                JsonObject job = state.bookings.get(str(data, "jobId"));
                if (job != null) {
                    addStatus(job, status(type.equals("BookingCancelled") ? "CANCELLED"
                            : type.equals("BookingFinished") ? "FINISHED" : "UNALLOCATED"));
                    endIfOver(state, job);
                }
                if (data.has("driverStatus") && !data.get("driverStatus").isJsonNull()) {
                    state.status = status(data.get("driverStatus").getAsString());
                }
                break;
            }
            case "NewControllerMessage":
            case "NewBookingMessage":
                for (JsonElement m : data.getAsJsonArray("messages")) state.chat.add(m.getAsJsonObject());
                break;
            case "NewDriverNews":
                for (JsonElement n : data.getAsJsonArray("news")) state.news.add(n.getAsJsonObject());
                break;
            case "DriverStatusUpdated":
                state.status = data.getAsJsonObject("status");
                break;
            case "DriverSettingsUpdated":
                state.settings = data.getAsJsonObject("settings");
                break;
            default:
                break;
        }
    }

    private void queue(DriverState state, String driverId, String type, JsonObject data) {
        JsonObject instruction = obj("id", UUID.randomUUID().toString(), "driverId", driverId);
        instruction.addProperty("type", type);
        instruction.addProperty("date", now());
        instruction.add("data", data);
        state.pending.add(instruction);
    }

    // ---------------------------------------------------------------- state

    private JsonObject driverStateResponse(DriverState state) {
        JsonArray jobs = new JsonArray();
        for (JsonObject job : state.bookings.values()) jobs.add(job);
        JsonObject o = new JsonObject();
        o.add("status", state.status);
        o.add("jobs", jobs);
        o.add("settings", state.settings);
        o.add("rank", state.rank);
        return o;
    }

    private static JsonObject job(DriverState state, String jobId) {
        JsonObject job = state.bookings.get(jobId);
        return job != null ? job : state.history.get(jobId);
    }

    private Reply quanetro(DriverState state, String jobId) {
        JsonObject job = job(state, jobId);
        if (job == null) return fail(400, "Job not found");
        JsonObject reading = state.meter.get(jobId);
        JsonObject o = new JsonObject();
        o.addProperty("journeyTime", secondsBetween(statusDate(job, "POB"), statusDate(job, null)) / 60);
        o.add("distance", reading == null ? JsonNull.INSTANCE : reading.get("distance"));
        o.add("totalPrice", reading == null ? JsonNull.INSTANCE : reading.get("price"));
        return ok(o);
    }

    private Reply passengerLocation(DriverState state, String jobId) {
        JsonObject job = job(state, jobId);
        if (job == null) return fail(400, "Job not found");
        // No passenger app reports here: the server knows no location.
        JsonObject o = obj("jobId", jobId, "date", null);
        o.add("coordinates", JsonNull.INSTANCE);
        return ok(o);
    }

    private Reply waitingTime(DriverState state, String jobId) {
        JsonObject job = job(state, jobId);
        if (job == null) return fail(400, "Job not found");
        long total = secondsBetween(statusDate(job, "AT_PICKUP"), statusDate(job, "POB"));
        long free = 0;
        JsonArray stops = job.getAsJsonArray("stops");
        if (stops != null && stops.size() > 0 && stops.get(0).getAsJsonObject().has("freeWaitingTime")) {
            free = stops.get(0).getAsJsonObject().get("freeWaitingTime").getAsLong();
        }
        JsonObject o = new JsonObject();
        o.addProperty("totalWaitingTime", total);
        o.addProperty("chargeableWaitingTime", Math.max(0, total - free));
        o.add("charge", JsonNull.INSTANCE);
        return ok(o);
    }

    // ---------------------------------------------------------------- payments

    private JsonObject balance(DriverState state) {
        JsonObject b = obj("balance", state.balance, "debt", state.debt, "stripeConnectBalance", state.stripeBalance);
        b.add("additionalMessage", JsonNull.INSTANCE);
        b.addProperty("status", "NEW");
        b.addProperty("allowPayment", state.debt.signum() > 0 || state.balance.signum() < 0);
        b.addProperty("paymentSuccessful", false);
        b.addProperty("allowPayout", state.stripeBalance.signum() > 0);
        b.add("additionalStripeConnectMessage", JsonNull.INSTANCE);
        b.add("minPayout", new com.google.gson.JsonPrimitive(BigDecimal.ONE));
        b.add("minInstantPayout", new com.google.gson.JsonPrimitive(BigDecimal.ONE));
        b.add("maxInstantPayout", new com.google.gson.JsonPrimitive(new BigDecimal("500")));
        return b;
    }

    /** Stores the card as the app sends it, with an id and only its last four digits shown. */
    private JsonObject saveCard(DriverState state, JsonObject card) {
        JsonObject saved = card == null ? new JsonObject() : card.deepCopy();
        String number = str(saved, "number");
        if (number != null && number.length() > 4) {
            saved.addProperty("number", "****-****-****-" + number.substring(number.length() - 4));
        }
        saved.remove("securityNumber");
        saved.addProperty("id", UUID.randomUUID().toString());
        state.creditCards.add(saved);
        return obj("status", "OK", "creditCard", saved, "redirect", null);
    }

    /**
     * A card payment of the amount: declined unless a test set acceptingCards; an accepted one first
     * pays the debt, the rest tops the balance up.
     */
    private Reply makePayment(DriverState state, JsonObject body) {
        BigDecimal amount = body.get("amount").getAsBigDecimal();
        if (amount.signum() <= 0) return fail(400, "Invalid amount");
        JsonObject card = body.getAsJsonObject("creditCard");
        if (!acceptingCards) return ok(obj("transaction", obj("status", "DECLINED", "creditCard", null, "redirect", null)));
        pay(state, amount);
        if (body.has("saveCreditCard") && body.get("saveCreditCard").getAsBoolean() && str(card, "id") == null) {
            card = saveCard(state, card).getAsJsonObject("creditCard");
        }
        return ok(obj("transaction", obj("status", "OK", "creditCard", card, "redirect", null)));
    }

    private static void pay(DriverState state, BigDecimal amount) {
        BigDecimal toDebt = amount.min(state.debt);
        state.debt = state.debt.subtract(toDebt);
        state.balance = state.balance.add(amount);
    }

    /** After a 3DS page the gateway settles the card check: declined unless a test set acceptingCards. */
    private Reply completeTransaction(JsonObject body) {
        if (!body.has("transactionParams")) return fail(400, "No transaction parameters");
        return ok(obj("transaction", obj("status", acceptingCards ? "OK" : "DECLINED", "creditCard", null, "redirect", null)));
    }

    /** A payout from the Stripe Connect balance; instant payouts have their own limits. */
    private Reply payout(DriverState state, JsonObject body) {
        BigDecimal amount = body.get("amount").getAsBigDecimal();
        boolean instant = "INSTANT".equals(str(body, "method"));
        String status;
        if (amount.compareTo(BigDecimal.ONE) < 0 || instant && amount.compareTo(new BigDecimal("500")) > 0) status = "DENIED";
        else if (amount.compareTo(state.stripeBalance) > 0) status = "INSUFFICIENT_FUNDS";
        else {
            state.stripeBalance = state.stripeBalance.subtract(amount);
            status = "OK";
        }
        return ok(obj("status", status));
    }

    private Reply finishJob(DriverState state, JsonObject body) {
        JsonObject job = state.bookings.get(str(body, "jobId"));
        if (job == null) return fail(400, "Job not found");
        if (!"FINISHED".equals(lastStatus(job))) addStatus(job, status("FINISHED"));
        state.status = status(str(body, "driverStatus"));
        endIfOver(state, job);
        JsonObject o = obj("number", str(job, "number"));
        // The final price: the meter price the app sent, else the job's own total; none without either.
        JsonElement price = formattedPrice(state, job);
        JsonElement own = job.has("price") && job.get("price").isJsonObject() ? job.getAsJsonObject("price").get("totalPrice") : null;
        if (price.isJsonNull() && own != null && !own.isJsonNull())
            price = new com.google.gson.JsonPrimitive(own.getAsBigDecimal().setScale(2, java.math.RoundingMode.HALF_UP).toPlainString());
        // paid by the job's payment types, as the final price dialog names them
        JsonElement paidBy = own != null && job.getAsJsonObject("price").has("paymentTypes") ? job.getAsJsonObject("price").get("paymentTypes") : new JsonArray();
        o.add("price", price.isJsonNull() ? JsonNull.INSTANCE
                : obj("clientPrice", price, "clientPrices", new JsonArray(), "paymentTypes", paidBy.deepCopy()));
        return ok(o);
    }

    private Reply meterPrice(DriverState state, JsonObject body) {
        String jobId = str(body, "jobId");
        if (job(state, jobId) == null) return fail(400, "Job not found");
        JsonObject reading = state.meter.computeIfAbsent(jobId, k -> new JsonObject());
        reading.add("price", body.get("amount"));
        reading.addProperty("manual", body.get("manual").getAsBoolean());
        JsonObject o = new JsonObject();
        o.addProperty("totalPrice", body.get("amount").getAsBigDecimal().add(extras(job(state, jobId))));
        o.add("totalPriceSplit", JsonNull.INSTANCE);
        return ok(o);
    }

    private void endIfOver(DriverState state, JsonObject job) {
        for (String end : ENDED) {
            if (end.equals(lastStatus(job))) {
                state.bookings.remove(str(job, "id"));
                state.history.put(str(job, "id"), job);
                if (state.bookings.isEmpty() && "DOING_JOB".equals(str(state.status, "status"))) {
                    state.status = status("ONLINE");
                }
            }
        }
    }

    private Reply historyList(DriverState state, JsonObject body) {
        Date start = parse(str(body, "periodStart"));
        Date end = parse(str(body, "periodEnd"));
        int skip = body.has("skip") ? body.get("skip").getAsInt() : 0;
        int limit = body.has("limit") ? body.get("limit").getAsInt() : 0;
        JsonArray jobs = new JsonArray();
        int seen = 0;
        for (JsonObject job : state.history.values()) {
            Date date = parse(str(job, "date"));
            if (date == null || (start != null && date.before(start)) || (end != null && date.after(end))) continue;
            if (seen++ < skip) continue;
            if (limit > 0 && jobs.size() >= limit) break;
            JsonObject item = obj("id", str(job, "id"), "driverId", str(job, "driverId"));
            item.addProperty("number", str(job, "number"));
            item.addProperty("date", str(job, "date"));
            item.addProperty("pickupAddress", firstCaption(job));
            item.add("service", name(job.get("service")));
            item.addProperty("status", lastStatus(job));
            item.add("formattedPrice", formattedPrice(state, job));
            item.add("accountName", name(job.get("account")));
            item.add("paymentTypes", new JsonArray());
            item.addProperty("waitAndReturn", false);
            item.addProperty("asDirected", false);
            item.addProperty("destinationUnknown", false);
            jobs.add(item);
        }
        return ok(obj("jobs", jobs));
    }

    private Reply historyItem(DriverState state, String jobId) {
        JsonObject job = state.history.get(jobId);
        if (job == null) return fail(400, "Job not found");
        JsonObject item = obj("id", jobId, "number", str(job, "number"));
        item.addProperty("status", lastStatus(job));
        item.addProperty("date", str(job, "date"));
        for (String key : new String[]{"service", "account", "vehicle", "numberOfPassengers", "numberOfLargeBags",
                "numberOfRegularBags", "stops", "passengers", "specialInstructions"}) {
            item.add(key, job.has(key) ? job.get(key) : JsonNull.INSTANCE);
        }
        JsonObject price = new JsonObject();
        price.add("clientPrice", formattedPrice(state, job));
        price.add("clientPrices", new JsonArray());
        price.add("driverPrice", formattedPrice(state, job));
        price.add("paymentTypes", new JsonArray());
        price.add("extras", new JsonArray());
        item.add("price", price);
        item.addProperty("waitAndReturn", false);
        item.addProperty("lineJob", "LINE_JOB".equals(str(job, "type")));
        item.addProperty("destinationUnknown", false);
        return ok(obj("job", item));
    }

    /** The open pre-bookings within the request's period (hours from now), as ScheduledJob has them. */
    private JsonArray available(DriverState state, JsonObject body) {
        JsonArray list = new JsonArray();
        for (JsonObject job : state.openPrebookings.values()) if (withinPeriod(job, body)) list.add(scheduledItem(state, job, "PREBOOK"));
        return list;
    }

    private static boolean withinPeriod(JsonObject job, JsonObject body) {
        Date date = parse(str(job, "date"));
        return !body.has("timePeriod") || body.get("timePeriod").isJsonNull() || date == null
                || date.getTime() <= System.currentTimeMillis() + body.get("timePeriod").getAsLong() * 3_600_000L;
    }

    private JsonArray scheduled(DriverState state, JsonObject body) {
        JsonArray list = new JsonArray();
        for (JsonObject job : state.bookings.values()) {
            if (job.has("asap") && !job.get("asap").getAsBoolean() && "ALLOCATED".equals(lastStatus(job)) && withinPeriod(job, body)) {
                list.add(scheduledItem(state, job, str(job, "type")));
            }
        }
        return list;
    }

    private JsonObject scheduledItem(DriverState state, JsonObject job, String type) {
        JsonObject s = obj("id", str(job, "id"), "number", str(job, "number"));
        for (String key : new String[]{"date", "numberOfPassengers", "numberOfRegularBags", "numberOfLargeBags",
                "type", "vehicle", "stops", "specialInstructions"}) {
            s.add(key, job.has(key) ? job.get(key) : JsonNull.INSTANCE);
        }
        s.add("accountName", name(job.get("account")));
        s.add("serviceName", name(job.get("service")));
        s.add("formattedPrice", formattedPrice(state, job));
        s.addProperty("waitAndReturn", false);
        s.addProperty("asDirected", false);
        s.addProperty("destinationUnknown", false);
        s.addProperty("allowEarlyPrebookAllocation", false);
        s.addProperty("type", type);
        return s;
    }

    private Reply scheduledCancel(DriverState state, String jobId) {
        JsonObject job = state.bookings.get(jobId);
        if (job == null) return ok(obj("success", false));
        addStatus(job, status("UNALLOCATED"));
        endIfOver(state, job);
        return ok(obj("success", true));
    }

    /**
     * A report's document: the statement's finished jobs as CSV, made on the first request (generate, by statement
     * and report) and kept under its document id (get).
     */
    private Reply statementDocument(DriverState state, JsonObject body) {
        for (JsonObject st : state.statements) {
            for (JsonObject report : state.statementReports.get(str(st, "id"))) {
                boolean generate = str(st, "id").equals(str(body, "statementId")) && str(report, "id").equals(str(body, "reportId"));
                if (!generate && (str(report, "documentId") == null || !str(report, "documentId").equals(str(body, "documentId")))) continue;
                JsonObject period = st.getAsJsonObject("period");
                StringBuilder csv = new StringBuilder("number,date,pickup,status\n");
                for (JsonObject job : state.history.values()) {
                    Date date = parse(str(job, "date"));
                    if (date == null || date.before(parse(str(period, "startDate"))) || date.after(parse(str(period, "finishDate")))) continue;
                    csv.append(str(job, "number")).append(',').append(str(job, "date")).append(',')
                            .append(firstCaption(job)).append(',').append(lastStatus(job)).append('\n');
                }
                if (generate) report.addProperty("documentId", UUID.randomUUID().toString());
                String content = java.util.Base64.getEncoder().encodeToString(csv.toString().getBytes(StandardCharsets.UTF_8));
                return ok(obj("document", obj("filename", str(report, "fileName"), "content", content)));
            }
        }
        return fail(400, "Document not found");
    }

    private Reply sendChat(DriverState state, String driverId, String type, String chatId, String text) {
        JsonObject m = obj("id", UUID.randomUUID().toString(), "date", now());
        m.addProperty("chatId", chatId);
        if (chatId == null) m.addProperty("ownerId", driverId);
        m.addProperty("text", text);
        m.addProperty("read", true);
        m.addProperty("incoming", false);
        m.addProperty("type", type);
        state.chat.add(m);
        if (chatId == null) {
            // the chat hands a message to the controller back with the others
            JsonArray messages = new JsonArray();
            messages.add(m);
            queue(state, driverId, "NewControllerMessage", obj("messages", messages));
        }
        return ok(obj("chatMessage", m));
    }

    private Reply getChat(DriverState state, String type, String chatId, String since) {
        Date after = parse(since);
        JsonArray list = new JsonArray();
        for (JsonObject m : state.chat) {
            Date date = parse(str(m, "date"));
            if (!type.equals(str(m, "type")) || (chatId != null && !chatId.equals(str(m, "chatId")))) continue;
            if (after != null && date != null && !date.after(after)) continue;
            list.add(m);
        }
        return ok(obj("chatMessages", list));
    }

    private Reply news(DriverState state, JsonObject body) {
        int skip = body.has("skip") ? body.get("skip").getAsInt() : 0;
        int limit = body.has("limit") ? body.get("limit").getAsInt() : 0;
        JsonArray list = new JsonArray();
        for (int i = skip; i < state.news.size() && (limit <= 0 || list.size() < limit); i++) list.add(state.news.get(i));
        return ok(obj("news", list));
    }

    private Reply searchAddress(DriverState state, String query) {
        JsonArray list = new JsonArray();
        List<JsonObject> all = new ArrayList<>(state.bookings.values());
        all.addAll(state.history.values());
        List<String> seen = new ArrayList<>();
        for (JsonObject job : all) {
            JsonArray stops = job.getAsJsonArray("stops");
            if (stops == null) continue;
            for (JsonElement s : stops) {
                JsonObject address = s.getAsJsonObject().getAsJsonObject("address");
                String caption = address == null ? null : str(address, "caption");
                if (caption == null || seen.contains(caption)) continue;
                if (query == null || caption.toLowerCase(Locale.ROOT).contains(query.toLowerCase(Locale.ROOT))) {
                    seen.add(caption);
                    list.add(address);
                }
            }
        }
        return ok(obj("addresses", list));
    }

    private JsonElement formattedPrice(DriverState state, JsonObject job) {
        JsonObject reading = state.meter.get(str(job, "id"));
        if (reading == null || !reading.has("price") || reading.get("price").isJsonNull()) return JsonNull.INSTANCE;
        return new com.google.gson.JsonPrimitive(new BigDecimal(reading.get("price").getAsString()).add(extras(job))
                .setScale(2, java.math.RoundingMode.HALF_UP).toPlainString());
    }

    /** The job's price extras on top of the meter price; the metered extra is in the meter's price already. */
    private static BigDecimal extras(JsonObject job) {
        BigDecimal sum = BigDecimal.ZERO;
        JsonElement price = job == null ? null : job.get("price");
        if (price == null || !price.isJsonObject() || !price.getAsJsonObject().has("extras")) return sum;
        for (JsonElement e : price.getAsJsonObject().getAsJsonArray("extras")) {
            if (!"METERED_EXTRA".equals(str(e.getAsJsonObject(), "code"))) sum = sum.add(e.getAsJsonObject().get("amount").getAsBigDecimal());
        }
        return sum;
    }

    private static JsonElement name(JsonElement holder) {
        if (holder == null || !holder.isJsonObject() || !holder.getAsJsonObject().has("name")) return JsonNull.INSTANCE;
        return holder.getAsJsonObject().get("name");
    }

    private JsonObject rankOf(String rankOrQueueId) {
        for (JsonObject rank : ranks) {
            if (str(rank, "id").equals(rankOrQueueId)) return rank;
            for (JsonElement q : rank.getAsJsonArray("serviceQueues")) if (str(q.getAsJsonObject(), "id").equals(rankOrQueueId)) return rank;
        }
        return null;
    }

    /** The rank as a driver sees it: the drivers waiting there, and the driver's own place in each queue (none if not in it). */
    private JsonObject rankView(JsonObject rank, String driverId) {
        JsonObject view = rank.deepCopy();
        java.util.Set<String> waiting = new java.util.HashSet<>();
        for (JsonElement q : view.getAsJsonArray("serviceQueues")) {
            List<String> turn = queues.get(str(q.getAsJsonObject(), "id"));
            waiting.addAll(turn);
            q.getAsJsonObject().add("position", turn.contains(driverId) ? new com.google.gson.JsonPrimitive(turn.indexOf(driverId) + 1) : JsonNull.INSTANCE);
        }
        view.addProperty("driversCount", waiting.size());
        return view;
    }

    /** Joins or leaves the given queues (leaving none named: all of the driver's); the drivers behind move up. */
    private Reply joinOrLeave(DriverState state, String driverId, JsonArray ids, boolean join) {
        JsonObject rank = null;
        for (Map.Entry<String, List<String>> q : queues.entrySet()) {
            boolean named = false;
            for (JsonElement id : ids) named |= id.getAsString().equals(q.getKey());
            if (!named && (join || ids.size() > 0 || !q.getValue().contains(driverId))) continue;
            rank = rankOf(q.getKey());
            if (join && !q.getValue().contains(driverId)) q.getValue().add(driverId);
            if (!join) q.getValue().remove(driverId);
        }
        if (rank == null) return fail(400, "Rank not found");
        JsonObject view = rankView(rank, driverId);
        boolean queued = false;
        for (JsonElement q : view.getAsJsonArray("serviceQueues")) queued |= !q.getAsJsonObject().get("position").isJsonNull();
        state.rank = queued ? view : null;
        return ok(obj("rank", view));
    }

    /** An open job as BidListItem (the list) or BidDetails (details) has it. */
    private static JsonObject bidItem(JsonObject job, boolean details) {
        JsonArray stops = job.getAsJsonArray("stops");
        JsonObject o = obj("id", str(job, "id"), "asap", job.get("asap"), "date", str(job, "date"),
                "paymentTypes", new JsonArray(), "accountName", name(job.get("account")), "serviceName", name(job.get("service")),
                "pickupDistance", null, "journeyDistance", null, "waitAndReturn", false, "asDirected", false,
                "asDirectedMinutes", null, "destinationUnknown", false);
        if (!details) {
            JsonObject last = stops.size() < 2 ? null : stops.get(stops.size() - 1).getAsJsonObject().getAsJsonObject("address");
            o.addProperty("pickupAddress", firstCaption(job));
            o.addProperty("dropOffAddress", last == null ? null : str(last, "caption"));
            o.addProperty("formattedPrice", (String) null);
            o.addProperty("priority", 0);
            return o;
        }
        for (String key : new String[]{"number", "numberOfPassengers", "numberOfRegularBags", "numberOfLargeBags", "stops"}) {
            o.add(key, job.has(key) ? job.get(key) : JsonNull.INSTANCE);
        }
        o.add("specialInstructions", job.has("specialInstructions") ? job.get("specialInstructions") : new JsonArray());
        return o;
    }

    private static String firstCaption(JsonObject job) {
        JsonArray stops = job.getAsJsonArray("stops");
        if (stops == null || stops.size() == 0) return "";
        JsonObject address = stops.get(0).getAsJsonObject().getAsJsonObject("address");
        return address == null ? "" : String.valueOf(str(address, "caption"));
    }

    private static JsonElement eta(JsonObject job) {
        // Without a vehicle position the estimate is the booked time itself.
        return job.has("date") ? job.get("date") : JsonNull.INSTANCE;
    }

    // ---------------------------------------------------------------- statuses and dates

    static JsonObject status(String status) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("date", now());
        return o;
    }

    private static void addStatus(JsonObject job, JsonObject status) {
        if (!job.has("executionHistory") || !job.get("executionHistory").isJsonArray()) {
            job.add("executionHistory", new JsonArray());
        }
        job.getAsJsonArray("executionHistory").add(status);
    }

    /** The status with the latest date, as Booking.executionStatus picks it. */
    static String lastStatus(JsonObject job) {
        JsonArray history = job.has("executionHistory") && job.get("executionHistory").isJsonArray()
                ? job.getAsJsonArray("executionHistory") : new JsonArray();
        String best = null;
        Date bestDate = null;
        for (JsonElement e : history) {
            Date date = parse(str(e.getAsJsonObject(), "date"));
            if (best == null || (date != null && bestDate != null && date.after(bestDate))) {
                best = str(e.getAsJsonObject(), "status");
                bestDate = date;
            }
        }
        return best;
    }

    /** The date of the first entry with that status, or of the latest entry when status is null. */
    private static Date statusDate(JsonObject job, String status) {
        Date found = null;
        if (!job.has("executionHistory")) return null;
        for (JsonElement e : job.getAsJsonArray("executionHistory")) {
            JsonObject s = e.getAsJsonObject();
            Date date = parse(str(s, "date"));
            if (status == null) {
                if (found == null || (date != null && date.after(found))) found = date;
            } else if (status.equals(str(s, "status"))) {
                return date;
            }
        }
        return found;
    }

    private static long secondsBetween(Date from, Date to) {
        if (from == null) return 0;
        long end = to == null || to.before(from) ? System.currentTimeMillis() : to.getTime();
        return Math.max(0, (end - from.getTime()) / 1000);
    }

    public static String now() {
        return new SimpleDateFormat(DATE_PATTERN, Locale.US).format(new Date());
    }

    static Date parse(String text) {
        if (text == null) return null;
        try {
            return new SimpleDateFormat(DATE_PATTERN, Locale.US).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    // ---------------------------------------------------------------- routes

    private static List<double[]> points(JsonArray array) {
        List<double[]> list = new ArrayList<>();
        if (array == null) return list;
        for (JsonElement e : array) {
            JsonObject p = e.getAsJsonObject();
            list.add(new double[]{p.get("latitude").getAsDouble(), p.get("longitude").getAsDouble()});
        }
        return list;
    }

    private static List<double[]> stopPoints(JsonObject job) {
        List<double[]> list = new ArrayList<>();
        JsonArray stops = job.getAsJsonArray("stops");
        if (stops == null) return list;
        for (JsonElement s : stops) {
            JsonObject address = s.getAsJsonObject().getAsJsonObject("address");
            if (address != null && address.has("latitude") && !address.get("latitude").isJsonNull()) {
                list.add(new double[]{address.get("latitude").getAsDouble(), address.get("longitude").getAsDouble()});
            }
        }
        return list;
    }

    /** Encoded polyline (the format the app decodes) of straight legs between the given points. */
    static String polyline(List<double[]> points) {
        StringBuilder out = new StringBuilder();
        long lastLat = 0, lastLng = 0;
        for (double[] p : points) {
            long lat = Math.round(p[0] * 1e5), lng = Math.round(p[1] * 1e5);
            encode(lat - lastLat, out);
            encode(lng - lastLng, out);
            lastLat = lat;
            lastLng = lng;
        }
        return out.toString();
    }

    private static void encode(long value, StringBuilder out) {
        long v = value < 0 ? ~(value << 1) : value << 1;
        while (v >= 0x20) {
            out.append((char) ((0x20 | (v & 0x1f)) + 63));
            v >>= 5;
        }
        out.append((char) (v + 63));
    }

    // ---------------------------------------------------------------- JSON helpers

    private static String str(JsonObject o, String key) {
        if (o == null || !o.has(key) || o.get(key).isJsonNull()) return null;
        JsonElement e = o.get(key);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static JsonObject obj(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            Object v = pairs[i + 1];
            if (v == null) o.add((String) pairs[i], JsonNull.INSTANCE);
            else if (v instanceof JsonElement) o.add((String) pairs[i], (JsonElement) v);
            else if (v instanceof Number) o.addProperty((String) pairs[i], (Number) v);
            else if (v instanceof Boolean) o.addProperty((String) pairs[i], (Boolean) v);
            else o.addProperty((String) pairs[i], v.toString());
        }
        return o;
    }

    private static JsonArray array(List<JsonObject> items) {
        JsonArray a = new JsonArray();
        for (JsonObject o : items) a.add(o);
        return a;
    }

    /**
     * The app sends PasswordHasher's hash (MD5 hex, or PBKDF2-HMAC-SHA1 hex) in the body and,
     * depending on its md5_encryption setting, the PBKDF2 hash in the AuthHash header.
     */
    static boolean passwordMatches(Account account, String bodyHash, String headerHash) {
        String pbkdf2 = pbkdf2(account.password);
        String md5;
        try {
            md5 = new BigInteger(1, MessageDigest.getInstance("MD5").digest(account.password.getBytes(StandardCharsets.UTF_8))).toString(16);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        return pbkdf2.equals(headerHash) || pbkdf2.equals(bodyHash) || md5.equals(bodyHash);
    }

    static String pbkdf2(String password) {
        try {
            PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), "SALT_PLACEHOLDER".getBytes(StandardCharsets.UTF_8), 20000, 160);
            StringBuilder hex = new StringBuilder();
            for (byte b : SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(spec).getEncoded()) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the stand-in alone: java stubs.backend.BackendStandIn [login password name callsign reg]. */
    public static void main(String[] args) throws Exception {
        BackendStandIn backend = start();
        if (args.length >= 5) {
            System.out.println("Driver " + backend.addDriver(args[0], args[1], args[2], args[3], args[4]));
        }
        Thread.currentThread().join();
    }
}
