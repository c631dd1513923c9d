package elmemex.com.wp.host;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import elmemex.com.wp.MainActivity;
import elmemex.com.wp.util.SpUtil;
import stub.backend.BackendStandIn;
import stub.platforms.PlatformsStandIn;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start on its host here (Robolectric), not a test: the backend stand-in on this machine, the setting
 * pointing the app at it, the platforms' stand-in as the JVM's proxy, then the launcher activity as Android starts it. Each screen the app reaches is printed
 * with the texts it shows and drawn to target/screens/N-Name.png. -Dwp.saved=name:password saves a login first,
 * as an earlier session would have. Run: mvn test -Dtest=AppHost (README).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {

    @Test
    public void start() throws Exception {
        if (System.getProperty("wp.backend") == null) {
            BackendStandIn backend = BackendStandIn.start(0);
            System.setProperty("wp.backend", backend.baseUrl());
            System.setProperty("wp.backend.key", backend.publicKey());
        }
        for (java.util.Map.Entry<String, String> e : PlatformsStandIn.start(0).properties().entrySet()) {
            System.setProperty(e.getKey(), e.getValue());
        }
        // Granted on the shadow application, so checks for these permissions pass without a
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        String saved = System.getProperty("wp.saved");
        // The value splits on ':' into username and pwd: "user:pw1" stores user and pw1, "a:b:c"
        // stores a and b, and a value with no ':' throws.
        if (saved != null) {
            SpUtil.getInstance(RuntimeEnvironment.getApplication()).setStringSp("username", saved.split(":")[0]);
            SpUtil.getInstance(RuntimeEnvironment.getApplication()).setStringSp("pwd", saved.split(":")[1]);
        }
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int n = 1; activity != null && n <= 4; n++) {
            show(n, activity);
            Intent next = null;
            // Polls up to 200 times at 50 ms, about ten seconds, idling the main looper each pass
            // so posted work runs; with no new started intent by then, the outer loop ends.
            for (int i = 0; i < 200 && next == null; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
                next = shadowOf(activity).getNextStartedActivity();
            }
            // Building from the intent itself, not only its class, keeps its extras for the new
            // activity.
            activity = next == null ? null : Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
    }

    private static void show(int n, Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collect(root, texts);
        System.out.println("screen " + n + ": " + activity.getClass().getName() + texts);
        // Both sizes are at least 1 because createBitmap rejects a zero width or height, which a
        // decor view that was never laid out reports.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Relative to the working directory; screen 1 of MainActivity becomes
        // target/screens/1-MainActivity.png, replacing an earlier run's file.
        File file = new File("target/screens/" + n + "-" + activity.getClass().getSimpleName() + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  drawn to " + file);
    }

    private static void collect(View view, StringBuilder texts) {
        // A hidden or gone view is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out; the rest go one per line in depth-first order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("\n  | ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
