package app.core;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * The plugin "user_make_l": keeps this user's ids (sync) and uploads them as its log line to the
 * configured log URL (upload, on R.id.o9). The system property "user_make.log_url" overrides the
 * URL, so a run can point the upload at this machine.
 */
public class UserMakePlugin extends Module {
    public final Config config = new Config();
    public String userId;
    public String deviceId;
    public String installSource;

    public UserMakePlugin(BaseApplication app, String name) {
        super(app, name);
    }

    public Config getConfig() {
        return config;
    }

    /** Takes the ids that MainActivity2.configureServices put into the ConfigStore. */
    public void sync() {
        // Must run before upload; ids still unset are sent as "null".
        ConfigStore store = ((MainActivity2) app).getConfigStore();
        userId = store.get("user_id");
        deviceId = store.get("device_id");
        installSource = store.get("install_source");
    }

    /** Posts the log line off the main thread; a failed upload is only printed. */
    public void upload() {
        // The body is built on the calling thread, so later syncs do not change this upload.
        final String body = "user_id=" + userId + "&device_id=" + deviceId + "&install_source=" + installSource
                + "&channel=" + app.getChannelId();
        // One new thread per upload, so the caller never waits on the network.
        new Thread(() -> {
            try {
                // With neither URL nor property set, the URL fails to build and this only prints.
                post(config.getLogUrl(), body);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }, "user-make-upload").start();
    }

    public static int post(String url, String body) throws java.io.IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            // Connect and read each give up after 15 seconds.
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            // Returns the HTTP status; a non-2xx status is not thrown.
            return connection.getResponseCode();
        } finally {
            // The connection is released even when writing or reading fails.
            connection.disconnect();
        }
    }

    public static class Config {
        public String logUrl;

        public void setLogUrl(String logUrl) {
            this.logUrl = logUrl;
        }

        public String getLogUrl() {
            // A set system property always wins over logUrl.
            return System.getProperty("user_make.log_url", logUrl);
        }
    }
}
