package r;

import android.content.res.Resources;

public class ir2 {

    /**
     * dp to px.
     */
    public static float g(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
