/*
 * Checks the pure text helpers with plain assertions and no shared state: link extraction and link
 * spacing in StringUtil, blank detection, and ProjectUtil's numeric and password rules.
 */
package elmemex.com.wp;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

import elmemex.com.wp.util.ProjectUtil;
import elmemex.com.wp.util.StringUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The text rules the task and login screens rest on: a task's links, empty fields, numeric passwords. */
public class TextRulesTest {

    @Test
    public void linksOfATaskEndWhereTheTextGoesOn() {
        // The full-width comma ends the first link and the space ends the second, so the query
        // string stays in the first link and the text after each link is left out.
        assertEquals(Arrays.asList("https://news.example.cn/a/1.html?x=1", "http://m.example.com/b"),
                StringUtil.matchLinkList("看https://news.example.cn/a/1.html?x=1，再看 http://m.example.com/b 评论"));
        // A null text gives an empty list, not an exception.
        assertEquals(Collections.emptyList(), StringUtil.matchLinkList(null));
        // A space goes in on each side of the link, so it stands apart from the text around it,
        // including the full-width period that follows.
        assertEquals("看 http://a.cn/x 。", StringUtil.matchLinkBlank("看http://a.cn/x。"));
    }

    @Test
    public void emptyFieldsAndPasswords() {
        assertTrue(StringUtil.isNull(null));
        assertTrue(StringUtil.isNull("  "));
        assertFalse(StringUtil.isNull(" a "));
        assertTrue(ProjectUtil.isNumeric("123456"));
        assertFalse(ProjectUtil.isNumeric("12a456"));
        // Letters alone fail ispsd; a mix of letters and digits passes.
        assertFalse(ProjectUtil.ispsd("abcdef"));
        assertTrue(ProjectUtil.ispsd("abc123"));
    }
}
