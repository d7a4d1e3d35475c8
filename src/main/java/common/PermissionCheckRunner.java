/*
 * Checks two grants, usage-stats access and an enabled accessibility service of this package. It
 * builds a lazy Observable that runs both checks and shows the permission notice through
 * ReminderNotifier when either is missing. The result is pushed to the shared
 * PermissionSubjectHolder.subject and also emitted to the subscriber.
 */
package common;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Process;
import android.provider.Settings;

import com.pl.getaway.component.Activity.notify.ReminderNotifier;
import com.pl.getaway.component.Activity.permission.CheckPermissionWrapper;
import com.pl.getaway.component.Activity.permission.PermissionSubjectHolder;

import io.reactivex.Observable;

public class PermissionCheckRunner {

    /**
     * Checks usage access and the accessibility service. When one lacks, shows the permission
     * notice; emits whether one lacks into PermissionSubjectHolder.subject and downstream.
     */
    public static Observable<Boolean> create(Context context) {
        // fromCallable defers all work until subscription and repeats it for each subscriber, on
        // whatever scheduler the caller picks.
        return Observable.fromCallable(() -> {
            // The wrapper receives lacking flags, so true means missing.
            CheckPermissionWrapper result = new CheckPermissionWrapper(!hasUsageAccess(context), !hasAccessibilityService(context));
            boolean lacking = result.lacksUsageAccess() || result.lacksAccessibilityService();
            if (lacking) {
                ReminderNotifier.showPermissionNotice(context, result);
            }
            // Every run emits here, including false, so listeners also learn when all is granted.
            PermissionSubjectHolder.subject.onNext(lacking);
            return lacking;
        });
    }

    public static boolean hasUsageAccess(Context context) {
        AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        // Only MODE_ALLOWED counts. Default or ignored modes read as lacking.
        return appOpsManager.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.getPackageName())
                == AppOpsManager.MODE_ALLOWED;
    }

    /**
     * Whether an accessibility service of this app is enabled.
     */
    public static boolean hasAccessibilityService(Context context) {
        String services = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
        // A null setting, meaning no service is enabled, gives false. Any enabled component whose
        // name starts with this package and a slash matches.
        return services != null && services.contains(context.getPackageName() + "/");
    }
}
