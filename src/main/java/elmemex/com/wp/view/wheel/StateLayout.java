/*
 * Placeholder shown instead of a list when a load brings no rows. showError fills it with a notice,
 * and tapping the notice asks the screen registered through setOnStateCallListener to load again
 * through reCall.
 */
package elmemex.com.wp.view.wheel;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class StateLayout extends FrameLayout {

    private OnStateLayoutCallListener onStateCallListener;
    private TextView errorView;

    public StateLayout(Context context) {
        this(context, null);
    }

    public StateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        errorView = new TextView(context);
        errorView.setGravity(Gravity.CENTER);
        errorView.setTextColor(Color.GRAY);
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onStateCallListener != null) {
                    onStateCallListener.reCall();
                }
            }
        });
        addView(errorView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setOnStateCallListener(OnStateLayoutCallListener onStateCallListener) {
        this.onStateCallListener = onStateCallListener;
    }

    /**
     * type 1 means the load brought no rows; any other type is a failed load.
     */
    public void showError(int type) {
        errorView.setText(type == 1 ? "暂无数据，点击刷新" : "加载失败，点击重试");
        errorView.setVisibility(View.VISIBLE);
    }

    public interface OnStateLayoutCallListener {
        void reCall();
    }
}
