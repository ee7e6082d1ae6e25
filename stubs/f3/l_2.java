// Stand-in for Play Core's AppUpdateOptions (minified l): a() gives the default options, an immediate update.
package f3;

public class l_2 {
    public static final int IMMEDIATE = 1;

    public final int appUpdateType;

    private l_2(int appUpdateType) {
        this.appUpdateType = appUpdateType;
    }

    public static l_2 a() {
        return new l_2(IMMEDIATE);
    }
}
