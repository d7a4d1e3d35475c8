package common;

import android.widget.Toast;

import com.pl.getaway.component.GetAwayApplication;

public class NoticeUtil {

    /**
     * Shows a toast; callable from any thread.
     */
    public static void show(String text) {
        MainThreadRunner.post(() -> Toast.makeText(GetAwayApplication.getInstance(), text, Toast.LENGTH_LONG).show());
    }
}
