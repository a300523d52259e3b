/*
 * Exposes the device SDK level through a nested holder whose static initializer runs once, on
 * first access to sdkInt; the outer class adds no members to fw.a_2.
 */
package compat.sdk;

public final class VersionCompat extends fw.a_2 {
    // Reads Build.VERSION.SDK_INT reflectively; stays null when unavailable or not positive.
    public static final class SdkVersion {
        public static final Integer sdkInt;

        static {
            Integer num;
            Integer num2 = null;
            try {
                Object obj = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get((Object) null);
                num = null;
                if (obj instanceof Integer) {
                    num = (Integer) obj;
                }
            } catch (Throwable th) {
                num = num2;
            }
            // Readings of zero or below become null: SDK_INT 0 gives null, while 33 gives 33. A
            // non-Integer field or any Throwable also leaves null.
            sdkInt = num != null ? num.intValue() > 0 ? num : num2 : num2;
        }
    }
}
