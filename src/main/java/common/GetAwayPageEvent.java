package common;

import java.io.Serializable;

/**
 * What GetAwayActivity shows: icon, texts and the action class that each of its three buttons
 * runs before the page closes.
 */
public class GetAwayPageEvent implements Serializable {
    public String title;
    public String content;
    public String hint;
    public String positiveText;
    public String negativeText;
    public String neutralText;
    public int iconRes;
    public Class<? extends Runnable> positiveAction;
    public Class<? extends Runnable> negativeAction;
    public Class<? extends Runnable> neutralAction;
}
