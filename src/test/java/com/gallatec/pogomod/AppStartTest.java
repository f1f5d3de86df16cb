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
 * The start (README): the phone's launcher opens the app. With nobody signed in, MainActivity
 * hands over to the sign-in screen, whose texts are printed and whose picture is written to
 * target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {
    @Test
    public void launcherShowsSignIn() throws Exception {
        try (TestDevice device = new TestDevice()) {
            device.addGoogleAccount("ana.garcia@gmail.com");
            Intent launch = device.app.getPackageManager().getLaunchIntentForPackage(device.app.getPackageName());
            Activity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(SignInActivity.class.getName(), next.getComponent().getClassName());

            Activity signIn = Robolectric.buildActivity(SignInActivity.class, next).setup().get();
            View root = signIn.getWindow().getDecorView();
            List<String> texts = new ArrayList<>();
            collectTexts(root, texts);
            System.out.println("== " + signIn.getClass().getSimpleName() + " ==");
            texts.forEach(System.out::println);
            assertTrue(texts.contains("INICIAR SESIÓN CON GOOGLE"));
            writePng(root, new File("target/start.png"));
        }
    }

    static void collectTexts(View view, List<String> texts) {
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
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Captura: " + file.getPath());
    }
}
