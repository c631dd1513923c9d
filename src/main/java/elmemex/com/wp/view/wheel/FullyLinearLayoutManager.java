/*
 * LinearLayoutManager for lists nested in a scroll view. Its auto-measure lays out every row when
 * the parent leaves the height open, so the list takes the full height of its rows.
 */
package elmemex.com.wp.view.wheel;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public class FullyLinearLayoutManager extends LinearLayoutManager {

    public FullyLinearLayoutManager(Context context) {
        super(context);
    }
}
