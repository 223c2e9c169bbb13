package app.core;

import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

/**
 * Parses a JSON object from raw bytes (UTF-8) and hands it to handleData; bytes that are not a JSON
 * object leave the handler's result unset.
 */
public abstract class JsonResponseHandler {
    public abstract void handleData(JSONObject object);

    public void parse(byte[] data) {
        if (data == null) {
            return;
        }
        try {
            // An array, bad syntax or an empty text throws and is only logged. Exceptions from
            // handleData itself are caught and logged too.
            handleData(new JSONObject(new String(data, StandardCharsets.UTF_8)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
