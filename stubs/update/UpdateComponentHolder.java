// Stand-in for Play Core's AppUpdateManagerFactory holder: the one update component of the process.
package update;

import common.UpdateComponent;

public class UpdateComponentHolder {
    public static UpdateComponent instance;
}
