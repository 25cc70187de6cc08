/*
 * Stand-in for the app's backend (touring-car-core-interface on 203.0.113.x and its image host):
 * part of the server replacement in stubs/server, started by BackendServer.
 */
package com.garretor.server;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * Pictures of the server replacement (stubs/server), made here as PNG bytes rather than read from
 * files: a plain field of one colour with a darker band across its lower third.
 */
class Png {
    static boolean isPicture(String path) {
        String p = path.toLowerCase();
        return p.endsWith(".png") || p.endsWith(".jpg") || p.endsWith(".jpeg");
    }

    /** The colour given as #RRGGBB. */
    static byte[] make(int width, int height, String color) throws IOException {
        int rgb = Integer.parseInt(color.substring(1), 16);
        int r = rgb >> 16 & 0xff;
        int g = rgb >> 8 & 0xff;
        int b = rgb & 0xff;
        ByteArrayOutputStream pixels = new ByteArrayOutputStream();
        DeflaterOutputStream deflate = new DeflaterOutputStream(pixels);
        byte[] row = new byte[1 + width * 3];
        for (int y = 0; y < height; y++) {
            boolean band = y >= height * 2 / 3 && y < height * 5 / 6;
            for (int x = 0; x < width; x++) {
                row[1 + x * 3] = (byte) (band ? r * 3 / 4 : r);
                row[2 + x * 3] = (byte) (band ? g * 3 / 4 : g);
                row[3 + x * 3] = (byte) (band ? b * 3 / 4 : b);
            }
            deflate.write(row);
        }
        deflate.close();

        ByteArrayOutputStream png = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(png);
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        ByteArrayOutputStream header = new ByteArrayOutputStream();
        DataOutputStream h = new DataOutputStream(header);
        h.writeInt(width);
        h.writeInt(height);
        h.writeByte(8);  // bits per sample
        h.writeByte(2);  // RGB
        h.writeByte(0);  // deflate
        h.writeByte(0);  // adaptive filtering, each row filter 0
        h.writeByte(0);  // no interlace
        chunk(out, "IHDR", header.toByteArray());
        chunk(out, "IDAT", pixels.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(DataOutputStream out, String type, byte[] data) throws IOException {
        byte[] name = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(data);
        out.writeInt(data.length);
        out.write(name);
        out.write(data);
        out.writeInt((int) crc.getValue());
    }
}
