/*
 * Starts the app as the launcher would and reports what comes up. It resolves the launch intent
 * from the manifest and builds that activity through resume. It prints the application and
 * activity classes and whether the welcome dialog shows, then saves PNG snapshots of the dialog
 * and, six fake seconds later, of the activity under target. NATIVE graphics mode makes drawing
 * produce real pixels.
 */
package com.evlerio.free;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.evlerio.reader.WelcomeDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.FileOutputStream;
import java.time.Duration;

/** Starts the app as the launcher would: `mvn test -Dtest=StartApp`. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        // Sends Log output, including the UmengManager event lines, to the console.
        ShadowLog.stream = System.out;
        Application app = RuntimeEnvironment.getApplication();
        // Null when the manifest declares no launcher activity, and then the next line throws.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        System.out.println("Application: " + app.getClass().getName());
        System.out.println("Activity: " + activity.getClass().getName());
        Dialog dialog = ShadowDialog.getLatestDialog();
        System.out.println("Welcome dialog showing: " + (dialog instanceof WelcomeDialog && dialog.isShowing()));

        // Runs the tasks already due on the paused main looper, such as the splash ad load, before
        // the first snapshot.
        shadowOf(getMainLooper()).idle();
        save(dialog.getWindow().getDecorView(), "target/start-welcome.png");
        // Advances the fake clock by six seconds, running every delayed task that falls due by
        // then.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(6));
        System.out.println("Welcome dialog showing after the splash ad: " + dialog.isShowing());
        save(activity.getWindow().getDecorView(), "target/start-reader.png");
    }

    private static void save(View view, String path) throws Exception {
        // createBitmap throws on a zero width or height, so the view must already be laid out; PNG
        // ignores the quality value 100.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + path);
    }
}
