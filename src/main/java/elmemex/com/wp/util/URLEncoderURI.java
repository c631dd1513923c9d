/*
 * Percent-encodes only characters above 255, using their UTF-8 bytes, and leaves every character
 * from 0 to 255 as it is, including spaces and '%'. URLDecoderString reverses standard form
 * encoding and maps null to "".
 */
package elmemex.com.wp.util;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class URLEncoderURI {
    public static String toUtf8String(String s) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            // A char is never negative, so only the upper bound matters. For example, 'é' (233) is
            // kept raw, while '中' (U+4E2D) becomes the bytes E4 B8 AD and the text "%E4%B8%AD".
            if (c >= 0 && c <= 255) {
                sb.append(c);
            } else {
                byte[] b;
                int n = (Character.isHighSurrogate(c) && i + 1 < s.length()
                        && Character.isLowSurrogate(s.charAt(i + 1))) ? 2 : 1;
                try {
                    b = s.substring(i, i + n).getBytes("utf-8");
                } catch (Exception ex) {
                    System.out.println(ex);
                    b = new byte[0];
                }
                i += n - 1;
                for (int j = 0; j < b.length; j++) {
                    int k = b[j];
                    // Java bytes are signed, so -28 becomes 228 (0xE4). UTF-8 bytes of characters
                    // above 255 are all at least 0x80, so each one yields exactly two hex digits.
                    if (k < 0) {
                        k += 256;
                    }
                    sb.append("%" + Integer.toHexString(k).toUpperCase());
                }
            }
        }
        return sb.toString();
    }

    public static String URLDecoderString(String URLStr) {
        String result = "";
        if (null == URLStr) {
            return "";
        }
        try {
            // URLDecoder also turns '+' into a space. A malformed escape such as "%G1" throws
            // IllegalArgumentException, which this catch does not handle.
            result = URLDecoder.decode(URLStr, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return result;
    }
}
