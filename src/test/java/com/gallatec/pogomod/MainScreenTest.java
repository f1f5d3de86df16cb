/*
 * Robolectric tests of the signed-in main screen. openMain signs a user in to FirebaseAuth with a
 * hand-built Google ID token, builds SignInActivity and follows the intent it starts into
 * MainActivity. openReady also waits until the module toggle is enabled, which marks the end of
 * the startup status check. prefs seeds pogomod_prefs and must be applied before a screen opens
 * for it to be read. slide pumps the main looper so DrawerLayout animations run to their end.
 */
package com.gallatec.pogomod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Base64;
import java.util.List;

/** The main screen of a signed-in user, its settings, drawer, log console and log out. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    static final String UID = "google-1234567890abcdef";

    /** Signs Ana in, lets the sign-in screen verify her session and opens the main screen it hands on to. */
    static MainActivity openMain(TestDevice device) throws Exception {
        // These claims supply the UID, email and display name that the screen later shows.
        String claims = "{\"sub\":\"" + UID + "\",\"email\":\"ana.garcia@gmail.com\",\"name\":\"Ana García\"}";
        // The token has three dot-separated parts. The claims are the middle part, encoded
        // URL-safe and unpadded as JWT payloads are.
        String jwt = "e30." + Base64.getUrlEncoder().withoutPadding()
                .encodeToString(claims.getBytes(StandardCharsets.UTF_8)) + ".sig";
        // The sign-in result is not awaited here. The wait for SignInActivity to start its next
        // screen covers it.
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential(jwt, null));
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();
        TestDevice.waitFor(() -> shadowOf(signIn).peekNextStartedActivity() != null, 5000);
        Intent next = shadowOf(signIn).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }

    /** Opens the main screen and waits for the status check to enable the module button. */
    static MainActivity openReady(TestDevice device) throws Exception {
        MainActivity main = openMain(device);
        Button toggle = main.findViewById(R.id.btn_toggle_joystick);
        // This wait is longer than the sign-in wait because the status check starts only after the
        // main screen opens. The assertTrue fails the test if the wait ended without the button
        // enabled.
        TestDevice.waitFor(toggle::isEnabled, 10000);
        assertTrue(toggle.isEnabled());
        return main;
    }

    static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    static String clipboard(MainActivity main) {
        ClipboardManager cm = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        // Only the primary clip's first item is read. If nothing was copied, getPrimaryClip
        // returns null and this throws.
        return cm.getPrimaryClip().getItemAt(0).getText().toString();
    }

    /** A returning user's saved status: the subscription shown (show_subscription=1). */
    static SharedPreferences.Editor prefs(TestDevice device) {
        // The editor is returned unapplied so callers can chain more values before apply().
        return device.app.getSharedPreferences("pogomod_prefs", Context.MODE_PRIVATE).edit().putInt("show_subscription", 1);
    }

    /** The display's frames, which Robolectric doesn't draw: they move the drawer along its slide. */
    static void slide(DrawerLayout drawer) {
        // 50 steps of 20 ms make one simulated second, with computeScroll advancing the drawer's
        // scroller after each step.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            drawer.computeScroll();
        }
    }

    @Test
    public void signedInUserSeesNameUidAndBadge() throws Exception {
        try (TestDevice device = new TestDevice()) {
            prefs(device).apply();
            MainActivity main = openReady(device);
            assertEquals(View.VISIBLE, main.findViewById(R.id.layout_uid_container).getVisibility());
            assertEquals(View.VISIBLE, main.findViewById(R.id.txt_role_badge).getVisibility());
            assertEquals("Hola, Ana García", text(main, R.id.txt_settings_name));
            assertEquals("ana.garcia@gmail.com", text(main, R.id.txt_settings_email));
            // The UID is shortened to its first 8 characters and last 4 around an ellipsis.
            // Tapping it copies the full UID.
            assertEquals("UID: google-1...cdef", text(main, R.id.txt_uid_display));
            assertEquals("⚙️ CUENTA BÁSICA", text(main, R.id.txt_role_badge));
            assertTrue(text(main, R.id.txt_log_console).contains("[SYSTEM] Versión de Pokémon GO: 0.297.1"));

            main.findViewById(R.id.txt_uid_display).performClick();
            assertEquals(UID, clipboard(main));
        }
    }

    @Test
    public void settingsChangeAndKeepTheirPreferences() throws Exception {
        try (TestDevice device = new TestDevice()) {
            MainActivity main = openReady(device);
            SwitchCompat show = main.findViewById(R.id.switch_show_joystick);
            SwitchCompat walk = main.findViewById(R.id.switch_external_walk);
            // These are the defaults of a fresh install: joystick shown, external walk off and a 4
            // s delay.
            assertTrue(show.isChecked());
            assertFalse(walk.isChecked());
            assertEquals("4 s", text(main, R.id.txt_delay_value));

            show.performClick();
            walk.performClick();
            List<Intent> sent = shadowOf(device.app).getBroadcastIntents();
            // The last broadcast is still the show switch's change after the walk switch is
            // clicked, so the walk click broadcasts nothing after it.
            Intent changed = sent.get(sent.size() - 1);
            assertEquals("com.pogomod.SHOW_JOYSTICK_CHANGED", changed.getAction());
            assertFalse(changed.getBooleanExtra("show_joystick_overlay", true));

            View plus = main.findViewById(R.id.btn_delay_plus);
            View minus = main.findViewById(R.id.btn_delay_minus);
            plus.performClick();
            assertEquals("5 s", text(main, R.id.txt_delay_value));
            for (int i = 0; i < 6; i++) minus.performClick();
            // From 5 s, six presses of minus would reach -1 s, but the value stops at 1 s. The
            // plus that follows leaves 2 s to be saved.
            assertEquals("1 s", text(main, R.id.txt_delay_value)); // never below one second
            plus.performClick();

            // The next start reads them back
            MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
            assertFalse(((SwitchCompat) again.findViewById(R.id.switch_show_joystick)).isChecked());
            assertTrue(((SwitchCompat) again.findViewById(R.id.switch_external_walk)).isChecked());
            assertEquals("2 s", text(again, R.id.txt_delay_value));
            TestDevice.waitFor(() -> again.findViewById(R.id.btn_toggle_joystick).isEnabled(), 10000);
        }
    }

    @Test
    public void drawerPanelsToggleAndSubscriptionOpensStore() throws Exception {
        try (TestDevice device = new TestDevice()) {
            // The saved title and URL become the drawer's subscription item and the target handed
            // to BillingActivity.
            prefs(device).putString("subscription_title", "Hazte PRO").putString("subscription_url", "https://shop.example/vip").apply();
            MainActivity main = openReady(device);

            DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
            View menu = main.findViewById(R.id.drawer_main_layout);
            View settings = main.findViewById(R.id.drawer_settings_layout);
            main.findViewById(R.id.btn_open_drawer).performClick();
            // Opening the drawer animates, so slide runs the frames before the test checks that it
            // is open.
            slide(drawer);
            assertTrue(drawer.isDrawerOpen(GravityCompat.START));

            main.findViewById(R.id.btn_drawer_settings).performClick();
            // The menu and settings panels swap by visibility, with one GONE while the other is
            // VISIBLE.
            assertEquals(View.GONE, menu.getVisibility());
            assertEquals(View.VISIBLE, settings.getVisibility());
            main.findViewById(R.id.btn_settings_back).performClick();
            assertEquals(View.VISIBLE, menu.getVisibility());
            assertEquals(View.GONE, settings.getVisibility());

            // Closing the drawer from the settings panel brings the menu panel back for the next time
            main.findViewById(R.id.btn_drawer_settings).performClick();
            drawer.closeDrawer(GravityCompat.START);
            slide(drawer);
            assertFalse(drawer.isDrawerVisible(GravityCompat.START));
            assertEquals(View.VISIBLE, menu.getVisibility());
            assertEquals(View.GONE, settings.getVisibility());

            RecyclerView items = main.findViewById(R.id.rv_drawer_menu);
            // Two items are expected, with the subscription item at child index 1.
            assertEquals(2, items.getAdapter().getItemCount());
            View subscription = items.getChildAt(1);
            assertEquals("Hazte PRO", ((TextView) subscription.findViewById(R.id.txt_menu_title)).getText().toString());
            subscription.performClick();
            // The subscription link is not opened directly: BillingActivity starts with it in
            // TARGET_URL.
            Intent store = shadowOf(main).getNextStartedActivity();
            assertEquals(BillingActivity.class.getName(), store.getComponent().getClassName());
            assertEquals("https://shop.example/vip", store.getStringExtra("TARGET_URL"));
        }
    }

    @Test
    public void logConsoleCopiesAndClears() throws Exception {
        try (TestDevice device = new TestDevice()) {
            MainActivity main = openReady(device);
            String log = text(main, R.id.txt_log_console);
            // The copy button puts the whole console text on the clipboard unchanged, including
            // the startup message.
            assertTrue(log.contains("Pogo Mod iniciado correctamente."));
            main.findViewById(R.id.btn_copy_logs).performClick();
            assertEquals(log, clipboard(main));
            main.findViewById(R.id.btn_clear_logs).performClick();
            // Clearing leaves an empty string rather than a placeholder line.
            assertEquals("", text(main, R.id.txt_log_console));
        }
    }

    @Test
    public void logOutReturnsToSignIn() throws Exception {
        try (TestDevice device = new TestDevice()) {
            MainActivity main = openReady(device);
            main.findViewById(R.id.btn_settings_logout).performClick();
            // Logging out clears the FirebaseAuth user, starts SignInActivity and finishes the
            // main screen, so it is not left behind the sign-in screen.
            assertNull(FirebaseAuth.getInstance().getCurrentUser());
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(SignInActivity.class.getName(), next.getComponent().getClassName());
            assertTrue(main.isFinishing());
        }
    }
}
