package com.gallatec.pogomod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.gallatec.pogomod.service.BackgroundService;
import com.gallatec.pogomod.ui.CustomJoystickView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.GpsPoint;
import unnamed.IpcClient;

/** The module toggle, the joystick overlay, the map dialog and the GPX route. */
@RunWith(RobolectricTestRunner.class)
public class ModuleTest {
    private ServiceController<BackgroundService> module;

    @After
    public void stopModule() {
        if (module != null && BackgroundService.isRunning) module.destroy();
    }

    private BackgroundService startModule(Intent intent) {
        IpcClient.closeStreams();
        IpcClient.lastConnectAttempt = 0;
        module = Robolectric.buildService(BackgroundService.class, intent).create();
        shadowOf(Looper.getMainLooper()).idle();
        return module.get();
    }

    private static List<View> windows(BackgroundService s) {
        return ((ShadowWindowManagerImpl) Shadow.extract(s.windowManager)).getViews();
    }

    @Test
    public void toggleStartsAndStopsModule() throws Exception {
        try (TestDevice device = new TestDevice()) {
            String claims = "{\"sub\":\"1001\",\"email\":\"ana.garcia@gmail.com\",\"name\":\"Ana\"}";
            FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential("e30."
                    + Base64.encodeToString(claims.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP) + ".x", null));
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            Button toggle = main.findViewById(R.id.btn_toggle_joystick);
            TestDevice.waitFor(toggle::isEnabled, 10000);
            assertEquals("INICIALIZAR MÓDULO", toggle.getText().toString());

            ShadowSettings.setCanDrawOverlays(false);
            toggle.performClick();
            assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(main).getNextStartedActivityForResult().intent.getAction());
            assertNull(shadowOf(device.app).getNextStartedService());

            ShadowSettings.setCanDrawOverlays(true);
            toggle.performClick();
            BackgroundService s = startModule(shadowOf(device.app).getNextStartedService());
            assertTrue(BackgroundService.isRunning);
            View overlay = s.overlayView;
            assertTrue(windows(s).contains(overlay));
            assertEquals(View.VISIBLE, overlay.getVisibility());
            assertEquals("DESACTIVAR MÓDULO", toggle.getText().toString());

            toggle.performClick();
            assertEquals(BackgroundService.class.getName(), shadowOf(device.app).getNextStoppedService().getComponent().getClassName());
            module.destroy();
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(BackgroundService.isRunning);
            assertFalse(windows(s).contains(overlay));
            assertEquals("INICIALIZAR MÓDULO", toggle.getText().toString());
        }
    }

    private static void touch(View v, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    @Test
    public void stickDrivesAgentAndSwitchHidesOverlay() throws Exception {
        try (TestDevice device = new TestDevice()) {
            BackgroundService s = startModule(null);
            CustomJoystickView stick = s.joystickView;
            float cx = stick.centerX, cy = stick.centerY, r = stick.baseRadius;
            touch(stick, MotionEvent.ACTION_DOWN, cx, cy);
            touch(stick, MotionEvent.ACTION_MOVE, cx + 2 * r, cy);
            touch(stick, MotionEvent.ACTION_UP, cx + 2 * r, cy);
            // a gesture that the system cancels stops the stick too
            touch(stick, MotionEvent.ACTION_DOWN, cx, cy);
            touch(stick, MotionEvent.ACTION_MOVE, cx + 2 * r, cy);
            touch(stick, MotionEvent.ACTION_CANCEL, cx + 2 * r, cy);

            // every draw pass paints the base ring gold and the knob's inner ring white
            List<Integer> ringColors = new ArrayList<>();
            Canvas canvas = new Canvas() {
                @Override
                public void drawCircle(float x, float y, float radius, Paint paint) {
                    if (paint == stick.ringPaint) ringColors.add(paint.getColor() & 0xFFFFFF);
                }
            };
            stick.onDraw(canvas);
            stick.onDraw(canvas);
            int gold = s.getColor(R.color.neon_gold) & 0xFFFFFF;
            assertEquals(Arrays.asList(gold, 0xFFFFFF, gold, 0xFFFFFF), ringColors);

            // a touch away from the knob drags the window
            WindowManager.LayoutParams params = (WindowManager.LayoutParams) s.overlayView.getLayoutParams();
            touch(stick, MotionEvent.ACTION_DOWN, 0, 0);
            touch(stick, MotionEvent.ACTION_MOVE, 30, 40);
            touch(stick, MotionEvent.ACTION_UP, 30, 40);
            assertEquals(240, params.y);

            // lock mode: a release away from the center leaves the stick there
            Button lock = s.overlayView.findViewById(R.id.btn_overlay_lock);
            lock.performClick();
            assertEquals("SOLTAR", lock.getText().toString());
            touch(stick, MotionEvent.ACTION_DOWN, cx, cy);
            touch(stick, MotionEvent.ACTION_MOVE, cx, cy - 2 * r);
            touch(stick, MotionEvent.ACTION_UP, cx, cy - 2 * r);

            device.app.sendBroadcast(new Intent("com.pogomod.SHOW_JOYSTICK_CHANGED")
                    .putExtra("show_joystick_overlay", false).setPackage(device.app.getPackageName()));
            TestDevice.waitFor(() -> "0".equals(device.agent.getLastSpoof()), 5000);
            assertEquals(View.GONE, s.overlayView.getVisibility());
            assertEquals(Arrays.asList("SET:JOY:0.0:0.0:9.0", "SET:JOY:1.0:0.0:9.0", "SET:JOY:0.0:0.0:9.0",
                    "SET:JOY:0.0:0.0:9.0", "SET:JOY:1.0:0.0:9.0", "SET:JOY:0.0:0.0:9.0",
                    "SET:JOY:0.0:0.0:9.0", "SET:JOY:0.0:-1.0:9.0", "SET:SPOOF:0"), device.agent.getCommands());
        }
    }

    @Test
    public void mapDialogSearchesAndTeleports() throws Exception {
        try (TestDevice device = new TestDevice()) {
            BackgroundService s = startModule(null);
            s.overlayView.findViewById(R.id.btn_overlay_map).performClick();
            TestDevice.waitFor(() -> s.mapDialogView != null, 5000);
            View dialog = s.mapDialogView;
            TextView label = dialog.findViewById(R.id.lbl_map_coords);
            assertEquals("Coordenadas: 40.416800, -3.703800", label.getText().toString());
            assertEquals(Arrays.asList(s.overlayView, dialog), windows(s));
            // one whole page: the map, its marker, the route drawing and the click handed to AndroidBridge
            String page = shadowOf(s.mapWebView).getLastLoadDataWithBaseURL().data;
            for (String part : new String[] {"<!DOCTYPE html>", "leaflet.js", "<div id=\"map\">", "var map = L.map('map'",
                    "var marker = L.marker([40.4168, -3.7038]).addTo(map);", "function importGpxRoute(json)",
                    "AndroidBridge.onMapClick(e.latlng.lat, e.latlng.lng)", "</html>"}) {
                assertTrue(part, page.contains(part));
            }

            TextView search = dialog.findViewById(R.id.txt_map_search);
            search.setText("Atlantis");
            dialog.findViewById(R.id.btn_map_search).performClick();
            TestDevice.waitFor(() -> ShadowToast.getLatestToast() != null, 5000);
            assertEquals("Sin resultados para Atlantis", ShadowToast.getTextOfLatestToast());

            search.setText("Plaza Mayor");
            dialog.findViewById(R.id.btn_map_search).performClick();
            TestDevice.waitFor(() -> s.mapLatitude == 40.4154, 5000);
            assertEquals("Coordenadas: 40.415400, -3.707400", label.getText().toString());

            dialog.findViewById(R.id.btn_map_teleport).performClick();
            TestDevice.waitFor(() -> device.agent.getLatitude() == 40.4154, 5000);
            assertEquals("SET:LOC:40.4154:-3.7074", device.agent.getCommands().get(device.agent.getCommands().size() - 1));
            assertNull(s.mapDialogView);
            assertEquals(Arrays.asList(s.overlayView), windows(s));
        }
    }

    private static Uri gpx(String points) throws Exception {
        File file = File.createTempFile("route", ".gpx");
        Files.write(file.toPath(), ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<gpx version=\"1.1\" xmlns=\"http://www.topografix.com/GPX/1/1\">" + points + "</gpx>").getBytes(StandardCharsets.UTF_8));
        return Uri.fromFile(file);
    }

    private static String route(BackgroundService s) {
        StringBuilder text = new StringBuilder();
        for (GpsPoint p : s.routePoints) text.append(p.lat).append(',').append(p.lng).append(' ');
        return text.toString().trim();
    }

    @Test
    public void gpxPointsReachService() throws Exception {
        try (TestDevice device = new TestDevice()) {
            Uri track = gpx("<trk><trkseg><trkpt lat=\"40.1\" lon=\"-3.1\"><ele>650</ele></trkpt><trkpt lat=\"40.2\" lon=\"-3.2\"/></trkseg></trk>");
            BackgroundService s = startModule(new Intent("UPDATE_GPX_URI").putExtra("file_uri", track));
            module.startCommand(0, 1);
            TestDevice.waitFor(() -> s.routePoints.size() == 2, 5000);
            assertEquals("40.1,-3.1 40.2,-3.2", route(s));

            // a file without points is refused, as the pickers do, and the route stays
            ShadowToast.reset();
            module.withIntent(new Intent("UPDATE_GPX_URI").putExtra("file_uri", gpx("<trk/>"))).startCommand(0, 2);
            TestDevice.waitFor(() -> ShadowToast.getLatestToast() != null, 5000);
            assertEquals("Archivo GPX vacío o inválido", ShadowToast.getTextOfLatestToast());
            assertEquals("40.1,-3.1 40.2,-3.2", route(s));

            // the overlay's GPX button opens the picker, whose file replaces the route
            s.overlayView.findViewById(R.id.btn_overlay_gpx).performClick();
            Intent open = shadowOf(device.app).getNextStartedActivity();
            ActivityController<FilePickerActivity> picker = Robolectric.buildActivity(FilePickerActivity.class, open).setup();
            Intent get = shadowOf(picker.get()).getNextStartedActivityForResult().intent;
            assertEquals(Intent.ACTION_GET_CONTENT, get.getAction());
            Uri rte = gpx("<rte><rtept lat=\"41.0\" lon=\"2.0\"/><rtept lat=\"41.5\" lon=\"2.5\"/><rtept lat=\"42.0\" lon=\"3.0\"/></rte>");
            shadowOf(picker.get()).receiveResult(get, -1, new Intent().setData(rte));
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("41.0,2.0 41.5,2.5 42.0,3.0", route(s));
            List<Intent> sent = shadowOf(device.app).getBroadcastIntents(); // names the app, as its not-exported receiver needs
            assertEquals(device.app.getPackageName(), sent.get(sent.size() - 1).getPackage());
            assertTrue(picker.get().isFinishing());
        }
    }
}
