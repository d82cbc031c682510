package com.selnelix.beautifullovepictureframes;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ConfigurationInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.FileOutputStream;

/**
 * The start command of the README: the device's part (OpenGL ES 2, which GPUImage asks for), then
 * the app from its launcher entry, as a user starts it. The editor's window goes to
 * target/launch.png. The tests open the editor the same way.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    /** Starts the launcher, then the activity that it starts, and lets the main looper settle. */
    static Activity open() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ConfigurationInfo gles2 = new ConfigurationInfo();
        // 0x20000 is version 2.0, with the major number in the high 16 bits.
        gles2.reqGlEsVersion = 0x20000;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(gles2);
        // Follows the manifest's launcher entry, so the test starts whatever activity that names.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity launcher = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        // Robolectric records the started intent without running it, so the next activity is built
        // here.
        Intent next = shadowOf(launcher).getNextStartedActivity();
        Activity shown = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        settle();
        return shown;
    }

    /** Runs the main looper, with pauses for the work that Glide does on its own threads. */
    static void settle() throws InterruptedException {
        // 20 rounds of 20 ms give background loads about 400 ms to post their results back.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void start() throws Exception {
        Activity shown = open();
        View window = shown.getWindow().getDecorView();
        // Sized to the decor view that setup() has already laid out.
        Bitmap shot = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(shot));
        // The target directory must already exist. try-with-resources closes the file even when
        // compress fails.
        try (FileOutputStream out = new FileOutputStream("target/launch.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Showing: " + shown.getClass().getName());
    }
}
