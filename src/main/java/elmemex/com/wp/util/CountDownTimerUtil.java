/*
 * Counts down to a fixed deadline and calls onTick at steady intervals, then calls onFinish, with
 * every callback running through one Handler. start sets the deadline and posts the first message,
 * and each handled message reschedules the next one. cancel clears pending messages and sets a
 * flag that a running tick checks before it posts again.
 */
package elmemex.com.wp.util;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

public abstract class CountDownTimerUtil {

    private long mMillisInFuture;
    private long mCountdownInterval;
    private long mStopTimeInFuture;

    private static final int MSG = 1;

    /**
     * A tick already inside handleMessage reads this flag, so cancel still stops it from
     * rescheduling.
     */
    private boolean mCancelled = false;

    public CountDownTimerUtil(long millisInFuture, long countDownInterval) {
        this.mMillisInFuture = millisInFuture;
        this.mCountdownInterval = countDownInterval;
    }

    public final void setCountdownInterval(long countDownInterval) {
        this.mCountdownInterval = countDownInterval;
    }

    /**
     * This value is read only in start, so a change affects the next start and leaves a running
     * countdown alone.
     */
    public final void setMillisInFuture(long millisInFuture) {
        this.mMillisInFuture = millisInFuture;
    }

    public abstract void onTick(long millisUntilFinished);

    public abstract void onFinish();

    public final synchronized void cancel() {
        mCancelled = true;
        mHandler.removeMessages(MSG);
    }

    /**
     * If the duration is zero or less, onFinish runs at once on the calling thread and no message
     * is posted.
     */
    public final synchronized CountDownTimerUtil start() {
        if (mMillisInFuture <= 0) {
            onFinish();
            return this;
        }
        // The deadline uses elapsedRealtime, so changes to the wall clock do not shift it.
        mStopTimeInFuture = SystemClock.elapsedRealtime() + mMillisInFuture;
        mHandler.sendMessage(mHandler.obtainMessage(MSG));
        mCancelled = false;
        return this;
    }

    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            synchronized (CountDownTimerUtil.this) {
                if (mCancelled) {
                    return;
                }
                final long millisLeft = mStopTimeInFuture - SystemClock.elapsedRealtime();

                if (millisLeft <= 0) {
                    onFinish();
                } else if (millisLeft < mCountdownInterval) {
                    sendMessageDelayed(obtainMessage(MSG), millisLeft);
                } else {
                    long lastTickStart = SystemClock.elapsedRealtime();
                    onTick(millisLeft);

                    // take into account user's onTick taking time to execute
                    long delay = lastTickStart + mCountdownInterval - SystemClock.elapsedRealtime();

                    // special case: user's onTick took more than interval to
                    // complete, skip to next interval
                    while (delay < 0) delay += mCountdownInterval;

                    if (!mCancelled) {
                        sendMessageDelayed(obtainMessage(MSG), delay);
                    }
                }
            }
        }
    };
}
