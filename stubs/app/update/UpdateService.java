// Stand-in for Play Core's AppUpdateService: the Play Store's update service, which installs a downloaded update.
package app.update;

import app.logging.PlayLogger;
import app.service.ServiceConnector;

import com.google.android.play.core.appupdate.AppUpdateManager;

public class UpdateService {
    public static final PlayLogger logger = new PlayLogger("AppUpdateService");

    /** The bound service; Play Core leaves it null where no Play Store serves updates. */
    public final ServiceConnector connector = new ServiceConnector();

    /** Installs the downloaded update: it then counts as installed and no update is left. False when none downloaded. */
    boolean completeUpdate(String packageName) {
        if (AppUpdateManager.installStatus != AppUpdateManager.DOWNLOADED) {
            return false;
        }
        AppUpdateManager.completedPackage = packageName;
        AppUpdateManager.setUpdate(AppUpdateManager.UPDATE_NOT_AVAILABLE, AppUpdateManager.INSTALLED);
        return true;
    }
}
