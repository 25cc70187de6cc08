/*
 * Stand-in for the app's backend (touring-car-core-interface on 203.0.113.x and its image host):
 * part of the server replacement in stubs/server, started by BackendServer.
 */
package com.garretor.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * The fixed catalogue of the server replacement (stubs/server), read once from the plain data
 * file server-data.json beside this class on the class path: versions, advertisements, drivers
 * and the numbers the handlers work with. Never written; what changes lives in Store.
 */
class Catalogue {
    static final String FILE = "server-data.json";

    final JsonObject data;
    /** Paths on the image host that the catalogue names: the files that host serves. */
    final Set<String> imagePaths = new HashSet<>();

    private Catalogue(JsonObject data) {
        this.data = data;
        collectImagePaths(data);
    }

    static Catalogue load() throws IOException {
        InputStream in = Catalogue.class.getResourceAsStream(FILE);
        if (in == null) {
            throw new IOException(FILE + " is not on the class path beside " + Catalogue.class.getName());
        }
        try {
            return new Catalogue(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
        } finally {
            in.close();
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
