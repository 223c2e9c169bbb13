/*
 * Holds three config flags for CSI reporting: a reporting ratio defaulting to 0.05, the server
 * address, and an enable switch that defaults to off.
 */
package app.core;

public final class CsiFlags {
    public static ConfigFlag<Double> CSI_REPORTING_RATIO = ConfigFlag.define("gads:csi_reporting_ratio", 0.05d);
    public static ConfigFlag<String> CSI_SERVER_URL = ConfigFlag.define("gads:sdk_csi_server", "https://csi.gstatic.com/csi");
    public static ConfigFlag<Boolean> CSI_ENABLED = ConfigFlag.define("gads:enabled_sdk_csi", false);

}
