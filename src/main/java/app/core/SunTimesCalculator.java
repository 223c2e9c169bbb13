/*
 * Computes sunrise and sunset for a given instant and position and keeps the results in public
 * fields on a lazily created shared instance. compute must run first; afterwards sunriseTime,
 * sunsetTime and polarState describe that day. The day count and angle steps follow the existing
 * comments, and the result times are converted back to epoch milliseconds using the same offset.
 */
package app.core;

public class SunTimesCalculator {

    public static SunTimesCalculator calculator;
    public int polarState;
    public long sunriseTime;
    public long sunsetTime;

    public static SunTimesCalculator getInstance() {
        if (calculator == null) {
            calculator = new SunTimesCalculator();
        }
        return calculator;
    }

    /**
     * Takes time in epoch milliseconds and latitude and longitude in degrees; it returns nothing
     * and overwrites all three result fields on every call.
     */
    public void compute(long time, double latitude, double longitude) {

        // 自 2000-01-01 12:00 UTC 起的天数
        float days = (time - 946728000000L) / 8.64E07F;

        // 平近点角 (弧度)
        float M = 0.01720197F * days + 6.24006F;

        // 太阳黄经
        double Lambda = Math.sin(M) * 0.03341960161924362 + M + Math.sin(2.0F * M) * 0.00034906598739326
                + Math.sin(M * 3.0F) * 5.236000106378924e-06 + 1.796593063 + Math.PI;

        // Longitude as a fraction of a day; for example, longitude 90 gives -0.25, so local noon
        // falls a quarter day earlier.
        double as = -longitude / 360.0;
        double Jn = days - 0.0009F;
        // Rounds to the nearest whole day, which picks the solar noon closest to the given time.
        double Jstar = Math.round(Jn - as) + 0.0009F;
        // 太阳中天时刻 (天)
        double Js = Jstar + as + Math.sin(M) * 0.0053 + Math.sin(2.0 * Lambda) * -0.0069;
        // 太阳赤纬
        double solarDec = Math.asin(Math.sin(Lambda) * Math.sin(0.4092797040939331));
        // 纬度 (弧度)
        double latRad = 0.01745329238474369 * latitude;
        // 太阳高度角取 -6 度
        double cosHourAngle = (Math.sin(-0.10471975803375244) - Math.sin(latRad) * Math.sin(solarDec)) / (Math.cos(latRad) * Math.cos(solarDec));

        // At 1 or above the sun never climbs to the threshold that day: state 1 and both times set
        // to -1. At -1 or below it never drops under it: state 0.
        if (cosHourAngle >= 1){
            polarState = 1;
            sunsetTime = -1;
            sunriseTime = -1;
            return;
        }else if (cosHourAngle <= -1){
            polarState = 0;
            sunsetTime = -1;
            sunriseTime = -1;
            return;
        }

        // Half the time the sun spends above the threshold, as a fraction of a day; acos lies in
        // 0..π, so w lies in 0..0.5. For example, a cosine of 0 gives w = 0.25, which puts sunrise
        // and sunset six hours on either side of solar noon.
        double w = (float)(Math.acos(cosHourAngle) / 6.283185307179586);
        // 获得日落时间
        sunsetTime = Math.round((Js + w) * 8.64E07) + 946728000000L;
        // 获得日出时间
        sunriseTime = Math.round((Js - w) * 8.64E07) + 946728000000L;

        // State 0 only when time falls strictly between sunrise and sunset; equal or outside gives
        // 1.
        if (sunriseTime < time && sunsetTime > time){
            polarState = 0;
        }else{
            polarState = 1;
        }

    }
}
