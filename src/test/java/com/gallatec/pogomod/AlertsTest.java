/*
 * Robolectric tests for the alert and task broadcasts, driven through TestDevice, whose agent
 * records the location commands it receives. alert sends one sighting broadcast and idles the main
 * looper so the receiver runs before the test checks. notifications keeps only the sighting
 * channel, and texts inflates a notification's collapsed layout to read its three text views. The
 * @Before reset clears static fields of the receivers and the IPC client, because statics survive
 * from one test to the next in the same JVM.
 */
package com.gallatec.pogomod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.gallatec.pogomod.receiver.AlertReceiver;
import com.gallatec.pogomod.receiver.TaskReceiver;
import com.gallatec.pogomod.service.BackgroundService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import java.util.List;

import unnamed.AssetUtils;
import unnamed.IpcClient;
import unnamed.RadarIpc;

/** Sighting alerts, walk and teleport requests, the radar server. */
@RunWith(RobolectricTestRunner.class)
public class AlertsTest {
    @Before
    public void reset() {
        AlertReceiver.recentNotifications.clear();
        TaskReceiver.cachedPackage = null;
        TaskReceiver.cachedService = null;
        IpcClient.closeStreams();
        IpcClient.lastConnectAttempt = 0;
    }

    private static void alert(Context app, String token, double lat, double lng) {
        app.sendBroadcast(new Intent("com.gallatec.ACTION_ALERT").putExtra("auth_token", token)
                .putExtra("pokemon_name", "Pikachu").putExtra("cp", 812).putExtra("atk", 15).putExtra("def", 14)
                .putExtra("sta", 15).putExtra("level", 25.5f).putExtra("gender", 2)
                .putExtra("lat", lat).putExtra("lng", lng).putExtra("is_shiny", true).putExtra("is_hundred", false));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The sighting notifications (the module's own foreground one aside). */
    private static List<Notification> notifications(Context app) {
        List<Notification> all = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
        // Filtering in place by channel keeps the count assertions independent of any other
        // notification the module posts.
        all.removeIf(n -> !n.getChannelId().equals("shiny_notifications"));
        return all;
    }

    /** The texts of a notification's collapsed view: title, IV text, coordinates. */
    private static String texts(Context app, Notification n) {
        // contentView is the custom collapsed layout. Applying it into a throwaway FrameLayout
        // inflates real views, so the ids can be looked up.
        View view = n.contentView.apply(app, new FrameLayout(app));
        return ((TextView) view.findViewById(R.id.noti_title)).getText() + " | "
                + ((TextView) view.findViewById(R.id.noti_iv_details)).getText() + " | "
                + ((TextView) view.findViewById(R.id.noti_coords)).getText();
    }

    @Test
    public void alertNotifiesOnceNearbyAndIgnoresWrongToken() throws Exception {
        try (TestDevice device = new TestDevice()) {
            alert(device.app, "AUTH_TOKEN_PLACEHOLDER", 40.42, -3.70);
            List<Notification> shown = notifications(device.app);
            assertEquals(1, shown.size());
            // The expected text pins the formatting. IV is (15 + 14 + 15) / 45 = 97.8%, gender 2
            // appears as ♀, is_shiny gives the leading sparkle, and -3.70 prints as -3.7.
            assertEquals("✨ Pikachu ♀ 812 CP | Nivel 25.5, 97.8% IV, 15-14-15 | Coordenadas: 40.42, -3.7",
                    texts(device.app, shown.get(0)));

            // One degree of latitude is about 111 km, so 0.0005 degrees is about 56 m and 0.01
            // degrees about 1.1 km.
            alert(device.app, "AUTH_TOKEN_PLACEHOLDER", 40.4205, -3.70); // 56 m away: the same one
            assertEquals(1, notifications(device.app).size());
            alert(device.app, "AUTH_TOKEN_PLACEHOLDER", 40.43, -3.70);   // 1.1 km away
            assertEquals(2, notifications(device.app).size());
            // A broadcast whose auth_token differs is ignored entirely, even at a far-away point
            // that would otherwise notify.
            alert(device.app, "wrong", 41.0, 2.0);
            assertEquals(2, notifications(device.app).size());
        }
    }

    @Test
    public void alertActionsTeleportAndCopy() throws Exception {
        try (TestDevice device = new TestDevice()) {
            alert(device.app, "AUTH_TOKEN_PLACEHOLDER", 40.42, -3.70);
            Notification n = notifications(device.app).get(0);
            assertEquals("Teletransportar", n.actions[0].title.toString());
            // PendingIntent.send fires the action as a tap would. The teleport arrives
            // asynchronously, so the test polls the agent's latitude for up to 5 s before reading
            // the recorded command.
            n.actions[0].actionIntent.send();
            TestDevice.waitFor(() -> device.agent.getLatitude() == 40.42, 5000);
            assertEquals("SET:LOC:40.42:-3.7", device.agent.getCommands().get(0));

            assertEquals("Copiar Coordenadas", n.actions[1].title.toString());
            n.actions[1].actionIntent.send();
            // The copy action runs on the main looper, which is idled before the clipboard is
            // read.
            shadowOf(Looper.getMainLooper()).idle();
            ClipboardManager clipboard = device.app.getSystemService(ClipboardManager.class);
            assertEquals("40.42, -3.7", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        }
    }

    @Test
    public void taskTeleportsOrWalksThroughJoystickApp() throws Exception {
        try (TestDevice device = new TestDevice()) {
            ComponentName gps = new ComponentName(TestDevice.JOYSTICK_APP, TestDevice.JOYSTICK_APP + ".GPSService");
            // With the external walk setting not yet saved, ACTION_TASK becomes a TELEPORT service
            // start on the external joystick app's GPSService, with the coordinates narrowed to
            // floats.
            device.app.sendBroadcast(new Intent("com.gallatec.ACTION_TASK").putExtra("lat", 40.5).putExtra("lng", -3.6));
            shadowOf(Looper.getMainLooper()).idle();
            Intent teleport = shadowOf(device.app).getNextStartedService();
            assertEquals("theappninjas.gpsjoystick.TELEPORT", teleport.getAction());
            assertEquals(gps, teleport.getComponent());
            // A zero delta works because both sides are the same double narrowed to float.
            assertEquals(40.5f, teleport.getFloatExtra("lat", 0), 0);
            assertEquals(-3.6f, teleport.getFloatExtra("lng", 0), 0);

            // with the external walk on, the running module's EXTERNAL_WALK walks there at the set speed
            device.app.getSharedPreferences("joystick_prefs", 0).edit()
                    .putBoolean("external_walk_pro", true).putFloat("joystick_speed", 12f).commit();
            // create() starts the module service before the broadcasts are sent. The started
            // services are then cleared, so the next one read can only come from EXTERNAL_WALK.
            ServiceController<BackgroundService> module = Robolectric.buildService(BackgroundService.class).create();
            shadowOf(device.app).clearStartedServices();
            device.app.sendBroadcast(new Intent("com.pogomod.EXTERNAL_WALK").putExtra("lat", 40.6).putExtra("lng", -3.5));
            // the joystick app's status answer: the module keeps it and the agent follows
            device.app.sendBroadcast(new Intent("theappninjas.gpsjoystick.STATUS_RESPONSE").putExtra("lat", 40.7).putExtra("lng", -3.4));
            TestDevice.waitFor(() -> device.agent.getLatitude() == 40.7, 5000);
            module.destroy();
            // Read after destroy, this shows the module kept the STATUS_RESPONSE position 40.7 and
            // not the walk target 40.6.
            assertEquals(40.7, module.get().lastLatitude, 0);
            assertEquals(List.of("SET:LOC:40.7:-3.4"), device.agent.getCommands());
            Intent walk = shadowOf(device.app).getNextStartedService();
            assertEquals("theappninjas.gpsjoystick.WALK", walk.getAction());
            assertEquals(gps, walk.getComponent());
            // The waypoints go as one "lat,lng" string, and the speed is the saved joystick_speed
            // of 12.
            assertEquals("40.6,-3.5", walk.getStringExtra("waypoints"));
            assertEquals(12f, walk.getFloatExtra("speed", 0), 0);
            // A null here shows the walk request started the WALK intent alone, with no teleport
            // beside it.
            assertNull(shadowOf(device.app).getNextStartedService());
        }
    }

    @Test
    public void radarSightingBecomesNotification() throws Exception {
        try (TestDevice device = new TestDevice()) {
            AssetUtils.appContext = device.app; // as MainActivity's onCreate sets it
            ServiceController<BackgroundService> module = Robolectric.buildService(BackgroundService.class).create();
            try {
                // The radar server opens its socket asynchronously. A sighting sent before
                // serverSocket is set would have nothing to receive it.
                TestDevice.waitFor(() -> RadarIpc.serverSocket != null, 5000);
                device.agent.sendSighting("Gible", 1500, 15, 15, 15, 30f, 1, 40.417, -3.70, false, true, false);
                TestDevice.waitFor(() -> !notifications(device.app).isEmpty(), 5000);
                assertEquals(1, notifications(device.app).size());
                // 15-15-15 is 45 / 45 = 100% IV, which the expected title marks with the fire sign
                // and a "(100% IV)" suffix. Gender 1 shows as ♂.
                assertEquals("🔥 Gible ♂ 1500 CP (100% IV) | Nivel 30, 100% IV, 15-15-15 | Coordenadas: 40.417, -3.7",
                        texts(device.app, notifications(device.app).get(0)));
                TextView overlayAlert = module.get().overlayView.findViewById(R.id.txt_overlay_alert);
                // The overlay prints coordinates with five decimals, unlike the notification's
                // shortest form.
                assertEquals("🔥 100% IV: 40.41700, -3.70000", overlayAlert.getText().toString());
            } finally {
                // destroy sits in finally so the service is destroyed even when a wait or
                // assertion fails.
                module.destroy();
            }
        }
    }
}
