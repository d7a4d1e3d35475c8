package common;

public class PomodoroMonitor {
    private static final PomodoroMonitor sInstance = new PomodoroMonitor();

    public static PomodoroMonitor getInstance() {
        return sInstance;
    }

    /**
     * Reloads the pomodoro tasks from the database.
     */
    public void refresh() {
        PomodoroHandlerManager.getInstance().reload();
    }
}
