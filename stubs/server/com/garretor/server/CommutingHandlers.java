/*
 * Stand-in for the app's backend (touring-car-core-interface on 203.0.113.x and its image host):
 * part of the server replacement in stubs/server, started by BackendServer.
 */
package com.garretor.server;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stands in for the backend's commuting-bus and car-booking sides (stubs/server): the commuting
 * lines with their stations and runs, the customers admitted with a commuter code, the seats booked
 * on each run and the bus's distance to the stations; the car models and brands of the booking form,
 * and the car-booking orders. Its fixed data is commuting-data.json beside it; what changes is kept
 * here.
 */
class CommutingHandlers {
    static final String FILE = "commuting-data.json";

    /** The customer has not been admitted with a commuter code yet. */
    static final String NOT_COMMUTER = "err15001";
    /** No such commuter code. */
    static final String WRONG_CODE = "err15002";
    /** No such run, or no such station on its line. */
    static final String NO_SUCH_RUN = "err15003";
    /** The customer already has a seat on the run. */
    static final String ALREADY_BOOKED = "err15004";
    /** Every seat of the run is taken. */
    static final String RUN_FULL = "err15005";
    /** The customer has no seat on the run. */
    static final String NOT_BOOKED = "err15006";
    /** A field of the car booking is missing, or its model or brand is unknown. */
    static final String BOOKING_INCOMPLETE = "err15101";
    /** No car booking of that id for the customer. */
    static final String NO_SUCH_BOOKING = "err15102";

    static class Station {
        String stationId;
        String stationName;
        double lat;
        double lng;
    }

    static class Run {
        String scheduledBusOrderId;
        String date;
        String carNumber;
        String driverId;
        String driverName;
        int maxPassengerNumber;
        double busLat;
        double busLng;
    }

    static class Line {
        String itineraryId;
        String itineraryName;
        int type;
        String departureTime;
        String arrivalTime;
        String beginAddress;
        String endAddress;
        BigDecimal mileage;
        String personInCharge;
        String phone;
        int state;
        List<String> weekdays;
        String createTime;
        List<Station> stations;
        List<Run> runs;
    }

    static class Entry {
        String entry_id;
        String entry_name;
    }

    static class Data {
        List<String> commuterCodes;
        List<Map<String, Object>> presetTime;
        double busSpeedKmPerHour;
        List<Line> lines;
        List<Entry> carModels;
        List<Entry> carBrands;
    }

    private final Data data;
    /** Customers admitted with a commuter code. */
    private final Set<String> commuters = new HashSet<>();
    /** Per run id: the customers with a seat and the station each boards at. */
    private final Map<String, Map<String, String>> seats = new HashMap<>();
    /** Car bookings by record id, with the customer who made each. */
    private final Map<String, Map<String, Object>> bookings = new LinkedHashMap<>();
    private final Map<String, String> bookingCustomers = new HashMap<>();
    private final AtomicInteger nextBooking = new AtomicInteger(1);

    private CommutingHandlers(Data data) {
        this.data = data;
    }

    static void register(BackendServer server) {
        CommutingHandlers h = new CommutingHandlers(load());
        server.session("/commuterCar/c_getRouteAndRouteOrderList.json", h::lines);
        server.session("/commuterCar/c_myOnCar.json", h::book);
        server.session("/commuterCar/c_passengerCancelReservation.json", h::cancel);
        server.session("/commuterCar/c_applicationCommuterCustomer.json", h::apply);
        server.session("/commuterCar/c_getScheduledTime.json", h::scheduledTime);
        server.session("/commuterCar/c_getDistanceDriverPosition.json", h::distanceToMyStation);
        server.session("/commuterCar/c_getScheduledOrderDetil.json", h::runDetail);
        server.session("/commuterCar/c_getDistance.json", h::stationDistances);
        server.session("/carModels/c_getCarModelsList.json", call -> call.ok(h.data.carModels));
        server.session("/carBrand/c_getCarBrandList.json", call -> call.ok(h.data.carBrands));
        server.session("/passengerOrder/c_savePassengerOrder.json", h::saveBooking);
        server.session("/passengerOrder/c_getPassengerOrderDetails.json", h::bookingDetail);
    }

    private static Data load() {
        return Catalogue.read(FILE, Data.class);
    }

    /** The run of that id and its line, or null. */
    private Object[] run(String runId) {
        for (Line line : data.lines) {
            for (Run run : line.runs) {
                if (run.scheduledBusOrderId.equals(runId)) {
                    return new Object[]{line, run};
                }
            }
        }
        return null;
    }

    private static int sequence(Line line, Station station) {
        return line.stations.indexOf(station) + 1;
    }

    private static Station station(Line line, String stationId) {
        for (Station station : line.stations) {
            if (station.stationId.equals(stationId)) {
                return station;
            }
        }
        return null;
    }

    private Map<String, String> seatsOf(String runId) {
        Map<String, String> map = seats.get(runId);
        if (map == null) {
            map = new LinkedHashMap<>();
            seats.put(runId, map);
        }
        return map;
    }

    /** A station as the app's CommutingLine.Station reads it; coordinates in millionths of a degree. */
    private static Map<String, Object> stationJson(Line line, Station station) {
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("stationId", station.stationId);
        json.put("itineraryId", line.itineraryId);
        json.put("stationName", station.stationName);
        json.put("stationLatitude", (int) Math.round(station.lat * 1e6));
        json.put("stationLongitude", (int) Math.round(station.lng * 1e6));
        json.put("stationSequence", sequence(line, station));
        return json;
    }

    /** A line as the app's CommutingLine reads it. */
    private static Map<String, Object> lineJson(Line line) {
        Station begin = line.stations.get(0);
        Station end = line.stations.get(line.stations.size() - 1);
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("itineraryId", line.itineraryId);
        json.put("itineraryName", line.itineraryName);
        json.put("type", line.type);
        json.put("departureTime", line.departureTime);
        json.put("arrivalTime", line.arrivalTime);
        json.put("beginAddress", line.beginAddress);
        json.put("beginAddressLatitude", (int) Math.round(begin.lat * 1e6));
        json.put("beginAddressLongitude", (int) Math.round(begin.lng * 1e6));
        json.put("endAddress", line.endAddress);
        json.put("endAddressLatitude", (int) Math.round(end.lat * 1e6));
        json.put("endAddressLongitude", (int) Math.round(end.lng * 1e6));
        json.put("createTime", line.createTime);
        json.put("mileage", line.mileage);
        json.put("personInCharge", line.personInCharge);
        json.put("phone", line.phone);
        json.put("state", line.state);
        json.put("weekdays", line.weekdays);
        List<Map<String, Object>> stations = new ArrayList<>();
        for (Station station : line.stations) {
            stations.add(stationJson(line, station));
        }
        json.put("stationList", stations);
        return json;
    }

    /** A run as the app's CommutingOrder reads it, with the customer's own booking flag. */
    private Map<String, Object> runJson(Line line, Run run, String customerId) {
        Map<String, String> runSeats = seatsOf(run.scheduledBusOrderId);
        Map<String, Object> json = lineJson(line);
        json.remove("stationList");
        json.remove("weekdays");
        json.remove("state");
        json.put("scheduledBusOrderId", run.scheduledBusOrderId);
        json.put("createTime", run.date);
        json.put("carNumber", run.carNumber);
        json.put("driverId", run.driverId);
        json.put("driverName", run.driverName);
        json.put("maxPassengerNumber", run.maxPassengerNumber);
        json.put("realPassengerNumber", runSeats.size());
        json.put("orderState", runSeats.size() >= run.maxPassengerNumber ? "FULL" : "OPEN");
        json.put("isReservation", runSeats.containsKey(customerId) ? 1 : 0);
        json.put("itineraryType", line.type);
        return json;
    }

    private boolean commuter(Call call) throws IOException {
        if (!call.ownCustomerId()) {
            return false;
        }
        synchronized (this) {
            if (commuters.contains(call.customer.customerId)) {
                return true;
            }
        }
        call.fail(NOT_COMMUTER, "您还不是通勤乘客,请先凭通勤码申请");
        return false;
    }

    /** The lines of the asked type (1 to work, 2 from work), each with its runs. */
    void lines(Call call) throws IOException {
        if (!commuter(call)) {
            return;
        }
        int type = number(call.param("type"), 1);
        List<Map<String, Object>> list = new ArrayList<>();
        synchronized (this) {
            for (Line line : data.lines) {
                if (line.type != type) {
                    continue;
                }
                List<Map<String, Object>> orders = new ArrayList<>();
                for (Run run : line.runs) {
                    orders.add(runJson(line, run, call.customer.customerId));
                }
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("line", lineJson(line));
                item.put("orders", orders);
                list.add(item);
            }
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("scheduledBusOrderList", list);
        call.ok(result);
    }

    /** A seat on the run, boarding at the station. */
    void book(Call call) throws IOException {
        if (!commuter(call)) {
            return;
        }
        Object[] found = run(call.param("scheduledBusOrderId"));
        Station station = found == null ? null : station((Line) found[0], call.param("stationId"));
        if (station == null) {
            call.fail(NO_SUCH_RUN, "没有该班次或站点");
            return;
        }
        Run run = (Run) found[1];
        synchronized (this) {
            Map<String, String> runSeats = seatsOf(run.scheduledBusOrderId);
            if (runSeats.containsKey(call.customer.customerId)) {
                call.fail(ALREADY_BOOKED, "您已预约该班次");
                return;
            }
            if (runSeats.size() >= run.maxPassengerNumber) {
                call.fail(RUN_FULL, "该班次已满");
                return;
            }
            runSeats.put(call.customer.customerId, station.stationId);
        }
        call.ok(run.scheduledBusOrderId);
    }

    void cancel(Call call) throws IOException {
        if (!commuter(call)) {
            return;
        }
        boolean removed;
        synchronized (this) {
            removed = seatsOf(String.valueOf(call.param("scheduledBusOrderId"))).remove(call.customer.customerId) != null;
        }
        if (removed) {
            call.ok("取消成功");
        } else {
            call.fail(NOT_BOOKED, "您未预约该班次");
        }
    }

    void apply(Call call) throws IOException {
        if (!call.ownCustomerId()) {
            return;
        }
        String code = call.param("commuterUserCode");
        if (code == null || !data.commuterCodes.contains(code.trim())) {
            call.fail(WRONG_CODE, "通勤码不正确");
            return;
        }
        synchronized (this) {
            commuters.add(call.customer.customerId);
        }
        call.ok("申请成功");
    }

    void scheduledTime(Call call) throws IOException {
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("presetTime", data.presetTime);
        call.ok(result);
    }

    /** Distance (metres) and time (seconds) from the bus to a point. */
    private Map<String, Object> way(Run run, Station station) {
        double distance = Geo.distanceMeters(run.busLat, run.busLng, station.lat, station.lng);
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("distance", distance);
        json.put("duration", distance / (data.busSpeedKmPerHour * 1000 / 3600));
        return json;
    }

    /** The run and the customer's boarding station on it, or null after answering NOT_BOOKED. */
    private Object[] bookedRun(Call call) throws IOException {
        Object[] found = run(call.param("scheduledBusOrderId"));
        String stationId;
        synchronized (this) {
            stationId = found == null ? null
                    : seatsOf(((Run) found[1]).scheduledBusOrderId).get(call.customer.customerId);
        }
        if (stationId == null) {
            call.fail(NOT_BOOKED, "您未预约该班次");
            return null;
        }
        return new Object[]{found[0], found[1], station((Line) found[0], stationId)};
    }

    void distanceToMyStation(Call call) throws IOException {
        if (!commuter(call)) {
            return;
        }
        Object[] booked = bookedRun(call);
        if (booked != null) {
            call.ok(way((Run) booked[1], (Station) booked[2]));
        }
    }

    /** The booked run, the way from the bus to the customer's station, and that station. */
    void runDetail(Call call) throws IOException {
        if (!commuter(call)) {
            return;
        }
        Object[] booked = bookedRun(call);
        if (booked == null) {
            return;
        }
        Line line = (Line) booked[0];
        Run run = (Run) booked[1];
        Station station = (Station) booked[2];
        Map<String, Object> result = new LinkedHashMap<>();
        synchronized (this) {
            result.put("scheduledBusOrder", runJson(line, run, call.customer.customerId));
        }
        result.put("distanceMap", way(run, station));
        result.put("station", stationJson(line, station));
        call.ok(result);
    }

    /**
     * Every station of the run's line with the bus's distance and time to it, in line order, and
     * the two stations nearest the bus: the one it is at, then its neighbour.
     */
    void stationDistances(Call call) throws IOException {
        Object[] found = run(call.param("scheduledBusOrderId"));
        if (found == null) {
            call.fail(NO_SUCH_RUN, "没有该班次");
            return;
        }
        Line line = (Line) found[0];
        final Run run = (Run) found[1];
        List<Map<String, Object>> list = new ArrayList<>();
        for (Station station : line.stations) {
            Map<String, Object> item = way(run, station);
            item.put("stationName", station.stationName);
            item.put("stationSequence", sequence(line, station));
            list.add(item);
        }
        List<Map<String, Object>> nearest = new ArrayList<>(list);
        Collections.sort(nearest, new Comparator<Map<String, Object>>() {
            @Override
            public int compare(Map<String, Object> a, Map<String, Object> b) {
                return Double.compare((Double) a.get("distance"), (Double) b.get("distance"));
            }
        });
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("driverDistanceList", list);
        result.put("sortDriverFirstStation", nearest.get(0));
        result.put("sortDriverSecondStation", nearest.get(nearest.size() > 1 ? 1 : 0));
        call.ok(result);
    }

    private static Entry entry(List<Entry> entries, String id) {
        for (Entry entry : entries) {
            if (entry.entry_id.equals(id)) {
                return entry;
            }
        }
        return null;
    }

    private static boolean blank(String value) {
        return value == null || value.trim().isEmpty();
    }

    /** A car booking (tag 1 personal, 2 for a company); its record id is the result. */
    void saveBooking(Call call) throws IOException {
        if (!call.ownCustomerId()) {
            return;
        }
        Entry model = entry(data.carModels, String.valueOf(call.param("carTypeId")));
        Entry brand = entry(data.carBrands, String.valueOf(call.param("carBrandId")));
        int amount = number(call.param("carAmountMessage"), 0);
        if (model == null || brand == null || amount <= 0 || blank(call.param("passengerName"))
                || blank(call.param("passengerPhoneNu")) || blank(call.param("beginTimeMessage"))
                || blank(call.param("endTimeMessage")) || blank(call.param("beginAddressMessage"))
                || blank(call.param("endAddressMessage"))) {
            call.fail(BOOKING_INCOMPLETE, "预约信息不完整");
            return;
        }
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("order_type", number(call.param("tag"), 1));
        order.put("company_name", call.param("companyName"));
        order.put("begin_date", call.param("beginTimeMessage"));
        order.put("end_date", call.param("endTimeMessage"));
        order.put("unit", call.param("passengerName"));
        order.put("customer_phone", call.param("passengerPhoneNu"));
        order.put("state", 0);
        order.put("starting", call.param("beginAddressMessage"));
        order.put("destination", call.param("endAddressMessage"));
        order.put("car_type", model.entry_name);
        order.put("car_brand", brand.entry_name);
        order.put("remark", call.param("commentMessage"));
        order.put("carAmountMessage", amount);
        String recordId = String.format("GB%06d", nextBooking.getAndIncrement());
        synchronized (this) {
            bookings.put(recordId, order);
            bookingCustomers.put(recordId, call.customer.customerId);
        }
        BackendServer.LOG.info("car booking " + recordId + " saved for " + call.customer.customerId);
        call.ok(recordId);
    }

    void bookingDetail(Call call) throws IOException {
        String recordId = call.param("recordId");
        Map<String, Object> order;
        synchronized (this) {
            order = recordId != null && call.customer.customerId.equals(bookingCustomers.get(recordId))
                    ? bookings.get(recordId) : null;
        }
        if (order == null) {
            call.fail(NO_SUCH_BOOKING, "没有该预约订单");
            return;
        }
        call.ok(Collections.singletonList(order));
    }

    private static int number(String value, int fallback) {
        try {
            return value == null ? fallback : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
