// Stand-in for Play Core's AppUpdateOptions (minified l): a() gives the default options.
package f3;

public class l_2 {
    private l_2() {
    }

    public static l_2 a() {
        return new l_2();
    }
}
