/*
 * Robolectric tests of the app's start, run with native graphics so views can be drawn into a
 * bitmap. launch resolves the package's launcher intent, checks that it targets SignInActivity and
 * builds that activity from it. print walks the window's visible views through collectTexts and
 * echoes their texts to standard output. writePng draws a laid-out view into a PNG. The
 * returning-user test seeds a signed-in session and saved preferences through SignInTest and
 * MainScreenTest before launching, so the sign-in screen moves on to MainActivity.
 */
package com.gallatec.pogomod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The start (README): the phone's launcher opens the app at the sign-in screen. A new user gets the
 * sign-in form, whose texts are printed and whose picture is written to target/start.png; a returning
 * user is verified, then the main screen shows the verified UID.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {
    private static SignInActivity launch(TestDevice device) {
        Intent launch = device.app.getPackageManager().getLaunchIntentForPackage(device.app.getPackageName());
        // Checking the launcher intent's target fails the test early if the manifest's launcher
        // entry points at another activity.
        assertEquals(SignInActivity.class.getName(), launch.getComponent().getClassName());
        return Robolectric.buildActivity(SignInActivity.class, launch).setup().get();
    }

    private static List<String> print(Activity activity) {
        List<String> texts = new ArrayList<>();
        collectTexts(activity.getWindow().getDecorView(), texts);
        System.out.println("== " + activity.getClass().getSimpleName() + " ==");
        texts.forEach(System.out::println);
        return texts;
    }

    @Test
    public void launcherShowsSignIn() throws Exception {
        try (TestDevice device = new TestDevice()) {
            device.addGoogleAccount("ana.garcia@gmail.com");
            SignInActivity signIn = launch(device);
            assertTrue(print(signIn).contains("INICIAR SESIÓN CON GOOGLE"));
            writePng(signIn.getWindow().getDecorView(), new File("target/start.png"));
        }
    }

    @Test
    public void launcherVerifiesReturningUserThenShowsMain() throws Exception {
        try (TestDevice device = new TestDevice()) {
            SignInTest.signIn("1001");
            MainScreenTest.prefs(device).apply(); // the saved status of an earlier start
            SignInActivity signIn = launch(device);
            assertTrue(print(signIn).contains("VERIFICANDO SEGURIDAD Y PERMISOS..."));
            // Verification finishes asynchronously. peek leaves the intent queued, so
            // getNextStartedActivity can take it afterwards.
            TestDevice.waitFor(() -> shadowOf(signIn).peekNextStartedActivity() != null, 5000);
            Intent next = shadowOf(signIn).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
            assertTrue(signIn.isFinishing());

            // The main screen is built from the very intent that sign-in started, so any extras it
            // carries reach MainActivity as in a real start.
            MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
            // The toggle is enabled once the status check ends. Waiting for it means the UID text
            // is filled in before the texts are printed.
            TestDevice.waitFor(() -> main.findViewById(R.id.btn_toggle_joystick).isEnabled(), 10000);
            assertTrue(print(main).contains("UID: 1001"));
        }
    }

    static void collectTexts(View view, List<String> texts) {
        // An invisible or gone view is skipped together with its whole subtree, so hidden panels
        // add no texts. Empty text views are also left out.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    static void writePng(View root, File file) throws Exception {
        // The view must already be measured and laid out. A width or height of zero makes
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // mkdirs creates target/ relative to the working directory when it is missing. Its result
        // is not checked, so a folder that cannot be written shows up as the FileOutputStream
        // throwing.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect on it.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Captura: " + file.getPath());
    }
}
