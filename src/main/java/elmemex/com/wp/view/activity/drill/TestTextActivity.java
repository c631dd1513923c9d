/*
 * Demo screen that runs a 50-second countdown on one TextView, ticking every 10 ms. Each tick
 * shows the minutes and seconds of the remaining time, followed by two cycling digits. onCreate
 * binds the view and then calls setTime. The counters i, j and temp are fields shared across all
 * ticks.
 */
package elmemex.com.wp.view.activity.drill;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import elmemex.com.wp.R;
import elmemex.com.wp.view.base.BaseActivity;

public class TestTextActivity extends BaseActivity {
    @BindView(R.id.tv_test_text)
    TextView tv_test_text;
    private Date date;
    private SimpleDateFormat simpleDateFormat;
    private int i = 9;
    private int j = 9;
    private int temp = 0;
    private CountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_text);
        ButterKnife.bind(this);

        // 60000 - 10000 gives 50000 ms in total; the 10 ms interval is only requested, and ticks
        // may arrive less often.
        setTime(60000 - 10000, 10, tv_test_text);
    }

    @Override
    protected void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }

    public void setTime(long time, long timeDown, TextView textView) {
        countDownTimer = new CountDownTimer(time, timeDown) {
            TextView tv = null;

            {
                tv = textView;
            }

            @Override
            public void onTick(long l) {
                date = new Date(l);
                simpleDateFormat = new SimpleDateFormat("mm:ss");
                simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                // temp counts ten ticks before i drops by one. On tick one temp goes from 0 to 1,
                // i stays 9, the text ends ":99" and j becomes 8. Tick eleven sets i to 8 and
                // resets temp.
                if (temp < 10){
                    temp++;
                }else {
                    i--;
                    temp = 0;
                }
                // Concatenation runs left to right, so i and j are appended as separate digits,
                // not summed; j is decremented only after it is printed.
                tv.setText(simpleDateFormat.format(date) + ":" + i + j--);

                if (i < 0) i = 9;
                if (j < 0) j = 9;
            }

            @Override
            public void onFinish() {
                tv_test_text.setText("00:00:00");
            }
        };
        countDownTimer.start();
    }
}
