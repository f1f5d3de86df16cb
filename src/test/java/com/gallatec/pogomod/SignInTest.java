package com.gallatec.pogomod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.nio.charset.StandardCharsets;

/** The Google sign-in of a new user and a failed verification (AppStartTest: a returning user). */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    private static final int RED = Color.parseColor("#FF3333");

    @Test
    public void newUserSignsInWithGoogleAndReachesMain() throws Exception {
        try (TestDevice device = new TestDevice()) {
            device.addGoogleAccount("ana.garcia@gmail.com");
            SignInActivity activity = Robolectric.buildActivity(SignInActivity.class).setup().get();
            assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_login_form).getVisibility());

            activity.findViewById(R.id.btn_google).performClick();
            TestDevice.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null, 5000);

            assertMainOpened(activity);
            assertEquals("ana.garcia@gmail.com", FirebaseAuth.getInstance().getCurrentUser().getEmail());
        }
    }

    @Test
    public void noGoogleAccountShowsRedErrorAndKeepsForm() throws Exception {
        try (TestDevice device = new TestDevice()) {
            SignInActivity activity = Robolectric.buildActivity(SignInActivity.class).setup().get();

            activity.findViewById(R.id.btn_google).performClick();
            TestDevice.waitFor(() -> status(activity).getCurrentTextColor() == RED, 5000);

            assertTrue(status(activity).getText().toString(), status(activity).getText().toString().startsWith("ERROR: ["));
            assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_login_form).getVisibility());
            assertNull(shadowOf(activity).getNextStartedActivity());
            assertNull(FirebaseAuth.getInstance().getCurrentUser());
            assertFalse(activity.isFinishing());
        }
    }

    @Test
    public void failedVerificationSignsOutWithMessage() throws Exception {
        try (TestDevice device = new TestDevice()) {
            signIn("1001");
            ActivityController<SignInActivity> controller = Robolectric.buildActivity(SignInActivity.class);
            // Holding FirebaseAuth's lock stops the verification thread at FirebaseAuth.getInstance()
            // until another account has replaced the session that the screen started to verify.
            synchronized (FirebaseAuth.class) {
                controller.setup();
                assertEquals("VERIFICANDO SEGURIDAD Y PERMISOS...", status(controller.get()).getText().toString());
                signIn("2002");
            }
            SignInActivity activity = controller.get();
            TestDevice.waitFor(() -> status(activity).getCurrentTextColor() == RED, 5000);

            assertEquals("ERROR DE VERIFICACIÓN: SESIÓN NO VÁLIDA", status(activity).getText().toString());
            assertNull(FirebaseAuth.getInstance().getCurrentUser());
            assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_login_form).getVisibility());
            assertEquals(View.GONE, activity.findViewById(R.id.layout_loading).getVisibility());
            assertNull(shadowOf(activity).getNextStartedActivity());
        }
    }

    private static void assertMainOpened(SignInActivity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    private static TextView status(SignInActivity activity) {
        return activity.findViewById(R.id.txt_status);
    }

    /** Signs a user in as a Google ID token with these claims would. */
    static void signIn(String uid) {
        String claims = "{\"sub\":\"" + uid + "\",\"email\":\"u" + uid + "@gmail.com\",\"name\":\"U" + uid + "\"}";
        String jwt = "e30." + Base64.encodeToString(claims.getBytes(StandardCharsets.UTF_8),
                Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP) + ".";
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential(jwt, null));
    }
}
