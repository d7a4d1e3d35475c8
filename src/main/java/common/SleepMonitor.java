package common;

public class SleepMonitor {
    private static final SleepMonitor sInstance = new SleepMonitor();

    public static SleepMonitor getInstance() {
        return sInstance;
    }

    /**
     * Reloads the sleep tasks from the database.
     */
    public void refresh() {
        SleepHandlerManager.getInstance().reload();
    }
}
