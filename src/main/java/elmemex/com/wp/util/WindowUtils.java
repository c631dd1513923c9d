/*
 * Shows a full-screen overlay inflated from R.layout.popupwindow through the WindowManager. Its
 * positive button asks for screen-capture consent, and its negative button or the Back key removes
 * it. The state is static: isShown stops a second add, and mView and mWindowManager hold what
 * hidePopupWindow removes, so hiding works without an instance. The consent result returns through
 * onActivityResult with request code 1 and is mirrored into an ImageReader through a virtual
 * display. startActivityForResult runs on this Activity instance, so the result arrives only when
 * showPopupWindow was called on a running WindowUtils activity.
 */
package elmemex.com.wp.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.Image;
import android.media.ImageReader;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import com.blankj.utilcode.util.ScreenUtils;

import elmemex.com.wp.R;

public class WindowUtils extends Activity {

    /**
     * Set in setUpView and read in parseData; the capture intent can only be started from the
     * overlay's button, after setUpView has run.
     */
    private static MediaProjectionManager mMediaProjectionManager;

    private static View mView;
    private static Context mContext;
    private static WindowManager mWindowManager;
    /**
     * Set to true in showPopupWindow and back to false only in hidePopupWindow.
     */
    public static Boolean isShown = false;
    private static final String LOG_TAG = "WindowUtils";

    // 显示弹出窗口
    public void showPopupWindow(final Context context) {
        if (isShown) {
            return;
        }
        isShown = true;
        // The application context is kept in the static field, while setUpView still inflates with
        // the context that was passed in.
        mContext = context.getApplicationContext();
        mWindowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);

        // 以下都是在配置悬浮窗的参数
        mView = setUpView(context);
        final WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        // 类型
        params.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        // 设置flag
        params.flags = WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM;
        // 不设置这个弹出框的透明遮罩显示为黑色
        params.format = PixelFormat.TRANSLUCENT;
        // 宽度和高度
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;

        params.gravity = Gravity.CENTER;

        mWindowManager.addView(mView, params);
    }

    /**
     * Does nothing unless the overlay is shown and a view exists. Resetting isShown lets the next
     * showPopupWindow inflate a new view.
     */
    public static void hidePopupWindow() {
        if (isShown && null != mView) {
            mWindowManager.removeView(mView);
            mView = null;
            isShown = false;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Code 1 matches the positive button's request. resultCode is not examined; only a
        // non-null intent goes on to parseData.
        if (requestCode == 1) {
            if (intent != null) {
                parseData(intent);
            }
        }
    }

    private void parseData(Intent data) {
        final MediaProjection mediaProjection = mMediaProjectionManager.getMediaProjection(Activity.RESULT_OK, data);
        // Sized to the full screen in pixels; the last argument lets the reader hold at most one
        // image at a time.
        final ImageReader mImageReader = ImageReader.newInstance(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight(), 1, 1);
        // Mirrors the screen at the system density onto the reader's surface.
        final VirtualDisplay display = mediaProjection.createVirtualDisplay("screen-mirror", ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight(), Resources.getSystem().getDisplayMetrics().densityDpi, DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, mImageReader.getSurface(), null, null);
        // The Handler binds to the current thread's looper, and the latest frame is read 300 ms
        // later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Image image = mImageReader.acquireLatestImage();
                if (image != null) {
                    image.close();
                }
                display.release();
                mediaProjection.stop();
            }
        }, 300);
    }

    private View setUpView(Context context) {
        mMediaProjectionManager = (MediaProjectionManager) context.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        // Inflated with a null parent, so the root's layout attributes are ignored; the window
        // parameters set its size.
        View view = LayoutInflater.from(context).inflate(R.layout.popupwindow, null);
        Button bt_positiveButton = (Button) view.findViewById(R.id.positiveBtn);
        bt_positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the system consent dialog for screen capture; its result returns with
                // request code 1.
                startActivityForResult(mMediaProjectionManager.createScreenCaptureIntent(), 1);
            }
        });

        Button bt_negativeButton = (Button) view.findViewById(R.id.negativeBtn);
        bt_negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hidePopupWindow();
            }
        });
        final View popupWindowView = view.findViewById(R.id.popup_window);
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int x = (int) event.getX();
                int y = (int) event.getY();
                Rect rect = new Rect();
                popupWindowView.getGlobalVisibleRect(rect);
                rect.contains(x, y);
                return false;
            }
        });
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Back removes the overlay and consumes the event; other keys return false and
                // pass on.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    hidePopupWindow();
                    return true;
                }
                return false;
            }
        });

        return view;
    }
}
