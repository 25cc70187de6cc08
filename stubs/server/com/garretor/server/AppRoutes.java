/*
 * Stand-in for the app's backend (touring-car-core-interface on 203.0.113.x and its image host):
 * part of the server replacement in stubs/server, started by BackendServer.
 */
package com.garretor.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The app itself on the server replacement (stubs/server): the update check, the advertisement
 * and the pictures of the image host (port 8101).
 */
class AppRoutes {
    /** Where the image host keeps its files; the catalogue names them by path. */
    static final String IMAGE_DIR = "/upload/";

    /** No version above the one the app runs. */
    static final String NO_UPDATE = "err09001";
    /** A parameter missing or not of its kind. */
    static final String BAD_PARAMETER = "err00001";

    static void register(BackendServer server) {
        server.open("/appVersionInfo/checkUpdate.json", AppRoutes::checkUpdate);
        server.open("/res/advertisement.jpg", AppRoutes::advertisement);
        server.prefix(IMAGE_DIR, AppRoutes::picture);
        server.prefix("/.." + IMAGE_DIR, AppRoutes::picture);
    }

    /** The newest version of the app type that is above the version code sent, if there is one. */
    static void checkUpdate(Call call) throws IOException {
        String type = call.param("deviceType");
        int running;
        try {
            running = Integer.parseInt(call.param("versionCode"));
        } catch (NumberFormatException e) {
            call.fail(BAD_PARAMETER, "versionCode 不是整数");
            return;
        }
        JsonObject newest = null;
        for (JsonElement e : call.server.catalogue.list("appVersions")) {
            JsonObject version = e.getAsJsonObject();
            int code = version.get("appVersionCode").getAsInt();
            if (version.get("appType").getAsString().equals(type) && code > running
                    && (newest == null || code > newest.get("appVersionCode").getAsInt())) {
                newest = version;
            }
        }
        if (newest == null) {
            call.fail(NO_UPDATE, "当前已是最新版本");
        } else {
            call.ok(newest);
        }
    }

    /**
     * Fetched as a picture (GET), the advertisement picture itself; asked for by POST, the list of
     * advertisements, each with its picture's URL on the image host and the link it opens.
     */
    static void advertisement(Call call) throws IOException {
        if ("GET".equals(call.method)) {
            sendPicture(call);
            return;
        }
        String host = call.server.catalogue.text("imageHost");
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : call.server.catalogue.list("advertisements")) {
            JsonObject ad = e.getAsJsonObject();
            JsonObject info = new JsonObject();
            info.addProperty("image", host + ad.get("image").getAsString());
            info.addProperty("value", ad.get("value").getAsString());
            list.add(info);
        }
        call.ok(list);
    }

    /** A file of the image host, when the catalogue names it. */
    static void picture(Call call) throws IOException {
        if (!"GET".equals(call.method) || !call.server.catalogue.imagePaths.contains(call.path)) {
            call.notFound();
            return;
        }
        sendPicture(call);
    }

    /** A picture whose colour comes from its path, so that each file looks its own. */
    private static void sendPicture(Call call) throws IOException {
        JsonObject size = call.server.catalogue.object("pictureSize");
        int hash = call.path.hashCode();
        String color = String.format("#%02X%02X%02X",
                64 + (hash & 0x7f), 64 + (hash >> 8 & 0x7f), 64 + (hash >> 16 & 0x7f));
        call.send(200, "image/png",
                Png.make(size.get("width").getAsInt(), size.get("height").getAsInt(), color));
    }
}
