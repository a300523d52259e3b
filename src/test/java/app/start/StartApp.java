package app.start;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import stubs.backend.BackendStandIn;

/**
 * The README's start command (not a *Test: it runs only on request, mvn -B test -Dtest=StartApp): the backend stand-in
 * starts on loopback with one driver (login "demo", password "demo") and the app's own server settings
 * (SERVER_URLS, CURRENT_SERVER_URL) point at it; Robolectric creates the manifest's application, then the launcher
 * activity is started as the system starts it (its MAIN/LAUNCHER intent); the view tree is printed and saved with a
 * screenshot under app/target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        BackendStandIn backend = BackendStandIn.start();
        backend.addDriver("demo", "demo", "Demo Driver", "D1", "DEMO-1");
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        RuntimeEnvironment.getApplication().getSharedPreferences(pkg + "_preferences", 0).edit()
                .putString("SERVER_URLS", backend.baseUrl())
                .putString("CURRENT_SERVER_URL", backend.baseUrl())
                .commit();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        if (launch == null) throw new AssertionError("the manifest names no launcher activity");
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        show(activity, "start");
    }

    /**
     * Prints and saves (app/target/name.{txt,png}) what the screen shows: the activity's window and, drawn over it where
     * the system places them, the app's other windows (dialogs, overlays).
     */
    public static void show(Activity a, String name) throws Exception {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        View root = a.getWindow().getDecorView();
        StringBuilder sb = new StringBuilder();
        dump(root, 0, sb);
        Bitmap bmp = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        root.draw(canvas);
        for (View window : StartRun.windows()) {
            if (window == root) continue;
            sb.append("--- window ").append(((android.view.WindowManager.LayoutParams) window.getLayoutParams()).getTitle()).append('\n');
            dump(window, 0, sb);
            android.graphics.Rect at = StartRun.placed(window); // where the system places it (a dialog centred)
            canvas.save();
            canvas.translate(at.left, at.top);
            window.draw(canvas);
            canvas.restore();
        }
        System.out.println("=== " + a.getClass().getName() + " ===\n" + sb);
        File dir = new File(System.getProperty("app.target", "target"));
        File png = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Files.writeString(new File(dir, name + ".txt").toPath(), sb);
        System.out.println("screenshot: " + png + " (" + bmp.getWidth() + "x" + bmp.getHeight() + ")");
    }

    public static void dump(View v, int depth, StringBuilder sb) {
        sb.append("  ".repeat(depth)).append(v.getClass().getName());
        if (v.getId() != View.NO_ID) {
            try { sb.append(" #").append(v.getResources().getResourceEntryName(v.getId())); } catch (Exception ignored) { }
        }
        sb.append(" [").append(v.getLeft()).append(',').append(v.getTop()).append(' ')
          .append(v.getWidth()).append('x').append(v.getHeight()).append(']');
        if (v.getVisibility() != View.VISIBLE) sb.append(v.getVisibility() == View.GONE ? " gone" : " invisible");
        if (v instanceof TextView) sb.append(" \"").append(((TextView) v).getText()).append('"');
        sb.append('\n');
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), depth + 1, sb);
        }
    }
}
