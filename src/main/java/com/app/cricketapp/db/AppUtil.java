package com.app.cricketapp.db;

import android.content.Context;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.lang.reflect.Type;

/**
 * Static Gson helpers. Each call creates its own Gson instance.
 */
public class AppUtil {

    private static final String LOG_TAG = AppUtil.class.getSimpleName();

    /**
     * Parse json string into given class
     *
     * @param jsonString
     * @param objClass
     * @return
     */
    public static <T> T parseJson(String jsonString, Class<T> objClass) {
        Gson gson = new Gson();
        return gson.fromJson(jsonString, objClass);
    }


    public static <T> T parseJson(JsonElement jsonString, Class<T> objClass) {
        Gson gson = new Gson();
        return gson.fromJson(jsonString, objClass);
    }

    /**
     * parses string into object
     *
     * @param jsonString
     * @param objectType
     * @param <T>
     * @return
     */
    public static <T> T parseJson(String jsonString, Type objectType) {
        // The Type overload lets callers pass generic types such as a list of models, which a
        // Class cannot express.
        Gson gson = new Gson();
        return gson.fromJson(jsonString, objectType);
    }


    /**
     * parses json
     *
     * @param json
     * @return
     */
    public static JsonObject parseJson(String json) {
        // Throws if the top-level JSON is not an object. Malformed text makes Gson throw as well.
        return new JsonParser().parse(json).getAsJsonObject();
    }

    /**
     * Throws if the top-level JSON is not an array.
     */
    public static JsonArray getJsonElement(String json) {
        JsonElement je = new JsonParser().parse(json);
        return je.getAsJsonArray();
    }


    public static String getExt(String URL) {

        // Returns the piece after the last dot of the last path segment: "img.png" and
        // "http://a.b.com/x/a.b.png" give "png". A name with no dot gives "".
        String name = URL.substring(URL.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');

        return dot < 0 ? "" : name.substring(dot + 1);
    }

    /**
     * Get json string from object
     *
     * @param obj
     * @return
     */
    public static String getJson(Object obj) {
        Gson gson = new Gson();
        return gson.toJson(obj);
    }


    public static void showToast(Context context, String message) {
        // A null context skips the toast instead of throwing.
        if (context == null) {
            return;
        }
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }


}
