// Stand-in for the Realtime Database's Utilities assertions.
package dbutil;

public final class Assertions {
    public static void hardAssert(boolean condition) {
        assertWithMessage("hardAssert failed", condition);
    }

    public static void assertWithMessage(String message, boolean condition) {
        if (!condition) throw new AssertionError(message);
    }
}
