/*
 * Extends SpannableStringBuilder so that appending null is ignored rather than passed on. The
 * three-argument append adds the text plus one span covering exactly that text, and returns this
 * type for chaining.
 */
package elmemex.com.wp.view.activity.text;

import android.text.SpannableStringBuilder;

public class SpannableStringBuilderForAllvers extends SpannableStringBuilder {

    public SpannableStringBuilderForAllvers(){
        super("");
    }

    public SpannableStringBuilderForAllvers(CharSequence text){
        super(text, 0, text.length());
    }

    public SpannableStringBuilderForAllvers(CharSequence text, int start, int end){
        super(text, start, end);
    }

    @Override
    public SpannableStringBuilder append(CharSequence text) {
        if (text == null)
            return this;

        // Appends by replacing the empty range length()..length() with the whole of text.
        return replace(length(), length(), text, 0, text.length());
    }

    @Override
    public SpannableStringBuilderForAllvers append(CharSequence text, Object what, int flags) {
        if (text == null)
            return this;

        // The start is taken before appending, so appending "cd" to "ab" gives a span from 2 to 4.
        int start = length();
        append(text);
        setSpan(what, start, length(), flags);
        return this;
    }
}
