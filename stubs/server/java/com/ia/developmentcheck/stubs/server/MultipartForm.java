/*
 * Stand-in for the project-monitor server: a small multipart/form-data parser used by
 * ProjectMonitorServer for /api/saveFiles and /api/saveYoutubeFile. Test code only, not part of the
 * app.
 */
package com.ia.developmentcheck.stubs.server;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Splits a multipart/form-data body (RFC 7578 / RFC 2046) into its parts. Each part keeps its
 * form-field name, its file name (if any), its Content-Type and its bytes exactly as sent.
 */
final class MultipartForm {

    /** One part of the form. */
    static final class Part {
        final String name;
        final String filename;
        final String contentType;
        final byte[] data;

        Part(String name, String filename, String contentType, byte[] data) {
            this.name = name;
            this.filename = filename;
            this.contentType = contentType;
            this.data = data;
        }

        /** The part's bytes as UTF-8 text, trimmed. */
        String text() {
            return new String(data, StandardCharsets.UTF_8).trim();
        }
    }

    private MultipartForm() {
    }

    /** True if the Content-Type names multipart/form-data. */
    static boolean isMultipart(String contentType) {
        return contentType != null
                && contentType.trim().toLowerCase(Locale.ROOT).startsWith("multipart/form-data");
    }

    /**
     * Parses the body; the boundary comes from the Content-Type header.
     *
     * @throws IllegalArgumentException if the boundary is missing or the body is malformed
     */
    static List<Part> parse(String contentType, byte[] body) {
        String boundary = parameter(contentType, "boundary");
        if (boundary == null || boundary.isEmpty()) {
            throw new IllegalArgumentException("multipart body without a boundary");
        }
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] crlfDelimiter = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);

        List<Part> parts = new ArrayList<>();
        int pos = indexOf(body, delimiter, 0);
        if (pos < 0) {
            throw new IllegalArgumentException("multipart boundary not found in the body");
        }
        while (true) {
            pos += delimiter.length;
            // The closing delimiter is the boundary followed by "--".
            if (startsWith(body, pos, "--")) {
                return parts;
            }
            // Transport padding (spaces or tabs) may follow a boundary before its line break.
            while (pos < body.length && (body[pos] == ' ' || body[pos] == '\t')) {
                pos++;
            }
            if (startsWith(body, pos, "\r\n")) {
                pos += 2;
            } else {
                throw new IllegalArgumentException("no line break after a multipart boundary");
            }

            String headerText;
            int contentStart;
            if (startsWith(body, pos, "\r\n")) {
                headerText = "";
                contentStart = pos + 2;
            } else {
                int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), pos);
                if (headerEnd < 0) {
                    throw new IllegalArgumentException("unterminated multipart part headers");
                }
                headerText = new String(body, pos, headerEnd - pos, StandardCharsets.UTF_8);
                contentStart = headerEnd + 4;
            }
            int contentEnd = indexOf(body, crlfDelimiter, contentStart);
            if (contentEnd < 0) {
                throw new IllegalArgumentException("multipart part without a closing boundary");
            }

            Map<String, String> headers = headers(headerText);
            String disposition = headers.get("content-disposition");
            String name = parameter(disposition, "name");
            String filename = parameter(disposition, "filename");
            parts.add(new Part(name, filename, headers.get("content-type"),
                    Arrays.copyOfRange(body, contentStart, contentEnd)));

            pos = contentEnd + 2; // at the delimiter of the next part (or the closing one)
        }
    }

    /** The first part with this field name, or null. */
    static Part find(List<Part> parts, String name) {
        for (Part part : parts) {
            if (name.equals(part.name)) {
                return part;
            }
        }
        return null;
    }

    private static Map<String, String> headers(String text) {
        Map<String, String> headers = new LinkedHashMap<>();
        for (String line : text.split("\r\n")) {
            int colon = line.indexOf(':');
            if (colon > 0) {
                headers.put(line.substring(0, colon).trim().toLowerCase(Locale.ROOT),
                        line.substring(colon + 1).trim());
            }
        }
        return headers;
    }

    /**
     * A parameter of a header value such as {@code form-data; name="photo"; filename="a.jpg"} or
     * {@code multipart/form-data; boundary=xyz}; quoted values may hold ';' and escaped quotes.
     */
    static String parameter(String headerValue, String key) {
        if (headerValue == null) {
            return null;
        }
        int i = headerValue.indexOf(';');
        while (i >= 0 && i < headerValue.length()) {
            i++; // past ';'
            int eq = headerValue.indexOf('=', i);
            if (eq < 0) {
                return null;
            }
            String paramName = headerValue.substring(i, eq).trim();
            int j = eq + 1;
            while (j < headerValue.length() && headerValue.charAt(j) == ' ') {
                j++;
            }
            String value;
            if (j < headerValue.length() && headerValue.charAt(j) == '"') {
                StringBuilder sb = new StringBuilder();
                j++;
                while (j < headerValue.length() && headerValue.charAt(j) != '"') {
                    char c = headerValue.charAt(j);
                    if (c == '\\' && j + 1 < headerValue.length()) {
                        c = headerValue.charAt(++j);
                    }
                    sb.append(c);
                    j++;
                }
                value = sb.toString();
                j = headerValue.indexOf(';', j);
            } else {
                int end = headerValue.indexOf(';', j);
                value = (end < 0 ? headerValue.substring(j) : headerValue.substring(j, end)).trim();
                j = end;
            }
            if (paramName.equalsIgnoreCase(key)) {
                return value;
            }
            i = j;
        }
        return null;
    }

    private static boolean startsWith(byte[] data, int pos, String prefix) {
        if (pos + prefix.length() > data.length) {
            return false;
        }
        for (int k = 0; k < prefix.length(); k++) {
            if (data[pos + k] != (byte) prefix.charAt(k)) {
                return false;
            }
        }
        return true;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int k = 0; k < pattern.length; k++) {
                if (data[i + k] != pattern[k]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
