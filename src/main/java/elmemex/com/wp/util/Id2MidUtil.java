/*
 * Turns the id at the end of a Weibo post link into the numeric id (mid) the Weibo API takes.
 * Link ids are base 62 ("0-9a-zA-Z"): cut from the end into groups of four characters, each group
 * is one number, written with seven digits except the first, e.g. "z0JH2lOMb" gives
 * "3501756485200075". A link that already ends in a numeric id is returned as is.
 */
package elmemex.com.wp.util;

public class Id2MidUtil {

    private static final String DIGITS = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";

    public static String Uid2Mid(String id) {
        if (id.matches("[0-9]+")) {
            return id;
        }
        StringBuilder mid = new StringBuilder();
        for (int end = id.length(); end > 0; end -= 4) {
            int start = Math.max(0, end - 4);
            long value = 0;
            for (int i = start; i < end; i++) {
                value = value * 62 + DIGITS.indexOf(id.charAt(i));
            }
            String part = String.valueOf(value);
            if (start > 0) {
                while (part.length() < 7) {
                    part = "0" + part;
                }
            }
            mid.insert(0, part);
        }
        return mid.toString();
    }
}
