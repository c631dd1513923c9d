/*
 * "Get code" button with a countdown. start asks the Countdown listener through beforeStart
 * whether to begin, then reports each remaining second to timeCountdown and calls stop when the
 * time runs out. stopCountDown ends a running countdown at once and also calls stop.
 */
package elmemex.com.wp.view.wheel;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.TextView;

public class VerificationCodeView extends TextView {

    private Countdown onCountDownListener;
    private CountDownTimer timer;

    public VerificationCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCountDownListener(Countdown onCountDownListener) {
        this.onCountDownListener = onCountDownListener;
    }

    public void start(Context context, int seconds) {
        if (onCountDownListener != null && !onCountDownListener.beforeStart()) {
            return;
        }
        if (timer != null) {
            timer.cancel();
        }
        setClickable(false);
        timer = new CountDownTimer(seconds * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (onCountDownListener != null) {
                    onCountDownListener.timeCountdown((int) (millisUntilFinished / 1000));
                }
            }

            @Override
            public void onFinish() {
                timer = null;
                finishCountDown();
            }
        };
        timer.start();
    }

    public void stopCountDown() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        finishCountDown();
    }

    private void finishCountDown() {
        setClickable(true);
        if (onCountDownListener != null) {
            onCountDownListener.stop();
        }
    }

    public interface Countdown {
        void timeCountdown(int s);

        void stop();

        boolean beforeStart();
    }
}
