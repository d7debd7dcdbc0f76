// Stand-in for the maker's framework wrishband.rio (core.S): string checks the app calls.
package wrishband.rio.core;

public class S {

    /**
     * An 11-digit mainland mobile number: 1, then 3 to 9, then nine digits.
     */
    public static boolean isPhone(String s) {
        return s != null && s.matches("1[3-9]\\d{9}");
    }
}
