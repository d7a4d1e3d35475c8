package common;

public class PunishMonitor {
    private static final PunishMonitor sInstance = new PunishMonitor();

    public static PunishMonitor getInstance() {
        return sInstance;
    }

    /**
     * Reloads the punish tasks from the database.
     */
    public void refresh() {
        PunishHandlerManager.getInstance().reload();
    }

    /**
     * Reloads the app-monitor tasks, which run under supervision too.
     */
    public void refreshAppMonitor() {
        AppMonitorHandlerManager.getInstance().reload();
    }
}
