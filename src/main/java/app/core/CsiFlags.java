package app.core;

public final class CsiFlags {
    public static Flag<Double> CSI_REPORTING_RATIO = Flag.define("gads:csi_reporting_ratio", 0.05d);
    public static Flag<String> CSI_SERVER_URL = Flag.define("gads:sdk_csi_server", "https://csi.gstatic.com/csi");
    public static Flag<Boolean> CSI_ENABLED = Flag.define("gads:enabled_sdk_csi", false);

}
