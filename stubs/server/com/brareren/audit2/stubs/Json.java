// Stand-in for the app's REST server, written for this project: small JSON and date helpers
// shared by StubServer and Api.
package com.brareren.audit2.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** Builds and reads Gson trees; values the app sends as text or numbers are read either way. */
final class Json {

    private Json() { }

    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], el(kv[i + 1]));
        return o;
    }

    static JsonElement el(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement e) return e;
        if (v instanceof String s) return new JsonPrimitive(s);
        if (v instanceof Number n) return new JsonPrimitive(n);
        if (v instanceof Boolean b) return new JsonPrimitive(b);
        if (v instanceof Collection<?> c) {
            JsonArray a = new JsonArray();
            for (Object x : c) a.add(el(x));
            return a;
        }
        return new JsonPrimitive(v.toString());
    }

    static String s(JsonObject o, String k) {
        if (o == null) return null;
        JsonElement e = o.get(k);
        if (e == null || e.isJsonNull()) return null;
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static Integer i(JsonObject o, String k) {
        String v = s(o, k);
        if (v == null) return null;
        try {
            return (int) Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static int i0(JsonObject o, String k) {
        Integer v = i(o, k);
        return v == null ? 0 : v;
    }

    static boolean b(JsonObject o, String k) {
        String v = s(o, k);
        return v != null && (v.equalsIgnoreCase("true") || v.equals("1"));
    }

    static String str(JsonObject body, String k) {
        String v = s(body, k);
        if (v == null || v.isBlank() || v.equals("null")) {
            throw new StubServer.ApiError(422, "The " + k.replace('_', ' ') + " field is required.");
        }
        return v.trim();
    }

    static int num(JsonObject body, String k) {
        str(body, k);
        Integer v = i(body, k);
        if (v == null) throw new StubServer.ApiError(422, "The " + k.replace('_', ' ') + " must be a number.");
        return v;
    }

    static List<JsonObject> list(JsonObject o, String k) {
        List<JsonObject> out = new ArrayList<>();
        JsonElement e = o == null ? null : o.get(k);
        if (e != null && e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) if (x.isJsonObject()) out.add(x.getAsJsonObject());
        return out;
    }

    static JsonArray arr(Collection<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }

    static LocalDate today() {
        return LocalDate.now();
    }

    static long epoch(LocalDate d) {
        return d.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    static LocalDate date(String text, String field) {
        try {
            return LocalDate.parse(text.trim().substring(0, Math.min(10, text.trim().length())));
        } catch (DateTimeParseException | NullPointerException e) {
            throw new StubServer.ApiError(422, "The " + field.replace('_', ' ') + " must be a date as yyyy-MM-dd.");
        }
    }

    static JsonObject ok(String message, Object details) {
        JsonObject o = o("details", details, "message", message, "isSuccess", true);
        return o;
    }
}
