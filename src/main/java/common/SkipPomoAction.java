package common;

/**
 * "暂不设置": nothing to do; GetAwayActivity closes after every button.
 */
public class SkipPomoAction implements Runnable {

    @Override
    public void run() {
    }
}
