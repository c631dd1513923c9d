/*
 * String checks and the link handling of the task texts: a task's content is plain text in which
 * web links (http, https, ftp) are found by LINK.
 */
package elmemex.com.wp.util;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtil {

    /** A web link; it stops at the first character a URL can't hold, e.g. a Chinese character or a space. */
    private static final Pattern LINK = Pattern.compile("(https?|ftp)://[-A-Za-z0-9+&@#/%?=~_|!:,.;]*[-A-Za-z0-9+&@#/%=~_|]");

    /** True for null, "" and text of spaces only. */
    public static boolean isNull(String str) {
        return str == null || str.trim().length() == 0;
    }

    public static boolean listIsNull(List<?> list) {
        return list == null || list.size() == 0;
    }

    /**
     * Puts a space on each side of every link, so a link view's own link detection ends the link
     * where it ends and not in the text after it. Null gives "".
     */
    public static String matchLinkBlank(String content) {
        if (content == null) {
            return "";
        }
        return LINK.matcher(content).replaceAll(" $0 ");
    }

    /** The links of content in order; an empty list for null or text without links. */
    public static List<String> matchLinkList(String content) {
        List<String> list = new ArrayList<>();
        if (content != null) {
            Matcher matcher = LINK.matcher(content);
            while (matcher.find()) {
                list.add(matcher.group());
            }
        }
        return list;
    }

    /** Pulls the links out of a task's url field, which may hold several. */
    public static List<String> pullLinks(String text) {
        return matchLinkList(text);
    }

    /** Wraps every link of content in an anchor, e.g. "a http://x.cn b" gives "a <a href="http://x.cn">http://x.cn</a> b". */
    public static String matchLink(String content) {
        if (content == null) {
            return "";
        }
        return LINK.matcher(content).replaceAll("<a href=\"$0\">$0</a>");
    }

    /** Makes an html page of text for a WebView: line breaks become <br/>. */
    public static String getHtmlContent(String content) {
        if (content == null) {
            content = "";
        }
        return "<html><head><meta name=\"viewport\" content=\"width=device-width,initial-scale=1\"/></head><body>"
                + content.replace("\r\n", "<br/>").replace("\n", "<br/>") + "</body></html>";
    }

    /** Shortens a name to at most its first two characters followed by "...". */
    public static String pinStr(String str) {
        return str.substring(0, Math.min(2, str.length())) + "...";
    }
}
