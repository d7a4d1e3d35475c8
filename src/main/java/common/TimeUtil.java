/*
 * Time helpers: the single clock read used across the code and formatting of minutes in Chinese
 * units.
 */
package common;

public class TimeUtil {

    /**
     * Mute deadlines and usage windows both read the clock here.
     */
    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    /**
     * 150 gives "2小时30分钟", 120 gives "2小时" and 45 gives "45分钟".
     */
    public static String formatMinutes(int minutes) {
        int hours = minutes / 60;
        int rest = minutes % 60;
        if (hours == 0) {
            return rest + "分钟";
        }
        return hours + "小时" + (rest == 0 ? "" : rest + "分钟");
    }
}
