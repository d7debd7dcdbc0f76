package com.velnono.mobile;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start (README "Start"), not a test of surefire's default run: the backend stand-in, then the
 * manifest's launcher activity on a phone as a user has it (AppTest: location granted and set,
 * api.host at the stand-in). The screen it reaches, with a dialog it shows, goes to
 * target/start.png. -Dagree=true taps the privacy dialog's 同意; -Dlauncher=<label or activity class> picks
 * the other launcher entry.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start extends AppTest {

    @Test
    public void start() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> entries = app.getPackageManager().queryIntentActivities(main, 0);
        // The app's own entry bears its name (the Bluetooth screens have a second one).
        String wanted = System.getProperty("launcher", String.valueOf(app.getApplicationInfo().loadLabel(app.getPackageManager())));
        ActivityInfo entry = entries.get(0).activityInfo;
        for (ResolveInfo info : entries) {
            if (info.activityInfo.name.equals(wanted) || String.valueOf(info.loadLabel(app.getPackageManager())).equals(wanted)) {
                entry = info.activityInfo;
            }
        }
        Activity screen = Robolectric.buildActivity(Class.forName(entry.name).asSubclass(Activity.class),
                main.setClassName(entry.packageName, entry.name)).setup().get();
        // Lets it run: replies, the splash's delay, and the screens it goes on to.
        for (int i = 0; i < 5; i++) {
            idle();
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (Boolean.getBoolean("agree") && dialog != null && dialog.isShowing() && dialog.findViewById(R.id.btn_right) != null) {
                dialog.findViewById(R.id.btn_right).performClick();
                idle();
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                        .setup().get();
            }
        }
        File png = new File("target/start.png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(png)) {
            shot(screen).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Reached " + screen.getClass().getSimpleName() + "; screenshot: " + png);
    }

    /** The screen's window, with a dialog it shows drawn over it on a dimmed background, centred. */
    private static Bitmap shot(Activity screen) {
        View decor = screen.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            View top = dialog.getWindow().getDecorView();
            canvas.drawColor(Color.argb(128, 0, 0, 0));
            canvas.save();
            canvas.translate((bitmap.getWidth() - top.getWidth()) / 2f, (bitmap.getHeight() - top.getHeight()) / 2f);
            top.draw(canvas);
            canvas.restore();
        }
        return bitmap;
    }
}
