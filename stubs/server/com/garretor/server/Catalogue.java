/*
 * Stand-in for the app's backend (touring-car-core-interface on 203.0.113.x and its image host):
 * part of the server replacement in stubs/server, started by BackendServer.
 */
package com.garretor.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * The fixed catalogue of the server replacement (stubs/server), read once from the plain data
 * file server-data.json beside this class on the class path: versions, advertisements, drivers
 * and the numbers the handlers work with. Never written; what changes lives in Store, Orders and
 * the route classes. The other data files beside it are read with read().
 */
class Catalogue {
    static final String FILE = "server-data.json";

    final JsonObject data;
    /**
     * Paths on the image host that the catalogue names, the share logo that ProfileHandlers adds
     * and the car type pictures that BookingHandlers adds: the files that host serves.
     */
    final Set<String> imagePaths = new HashSet<>();

    private Catalogue(JsonObject data) {
        this.data = data;
        collectImagePaths(data);
    }

    static Catalogue load() {
        return new Catalogue(read(FILE, JsonObject.class));
    }

    /**
     * A data file of the server replacement, beside this class on the class path, read into the
     * type (a JsonObject, or a class whose fields are the file's names).
     */
    static <T> T read(String file, Class<T> type) {
        InputStream in = Catalogue.class.getResourceAsStream(file);
        if (in == null) {
            throw new IllegalStateException(file + " is not on the class path beside " + Catalogue.class.getName());
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, type);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    double number(String name) {
        return data.get(name).getAsDouble();
    }

    String text(String name) {
        return data.get(name).getAsString();
    }

    JsonArray list(String name) {
        return data.getAsJsonArray(name);
    }

    JsonObject object(String name) {
        return data.getAsJsonObject(name);
    }

    Set<String> texts(String name) {
        Set<String> set = new HashSet<>();
        for (JsonElement e : list(name)) {
            set.add(e.getAsString());
        }
        return set;
    }

    private void collectImagePaths(JsonElement e) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : e.getAsJsonObject().entrySet()) {
                collectImagePaths(entry.getValue());
            }
        } else if (e.isJsonArray()) {
            for (JsonElement item : e.getAsJsonArray()) {
                collectImagePaths(item);
            }
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            String s = e.getAsString();
            if (s.startsWith(AppRoutes.IMAGE_DIR) && Png.isPicture(s)) {
                imagePaths.add(s);
            }
        }
    }
}
