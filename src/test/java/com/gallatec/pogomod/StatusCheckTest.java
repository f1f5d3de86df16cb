package com.gallatec.pogomod;

import static com.gallatec.pogomod.MainScreenTest.openMain;
import static com.gallatec.pogomod.MainScreenTest.openReady;
import static com.gallatec.pogomod.MainScreenTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.os.Environment;
import android.os.Looper;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import unnamed.VersionChecker;

/** What the server status check, the app update and the licence do on the main screen. */
@RunWith(RobolectricTestRunner.class)
public class StatusCheckTest {

    /** Opens the main screen and waits until the status check has written into the log console. */
    static MainActivity openAndWait(TestDevice device, String logged) throws Exception {
        MainActivity main = openMain(device);
        TestDevice.waitFor(() -> text(main, R.id.txt_log_console).contains(logged), 10000);
        assertTrue(text(main, R.id.txt_log_console).contains(logged));
        return main;
    }

    static void assertBlocked(MainActivity main, String label, String status) {
        Button toggle = main.findViewById(R.id.btn_toggle_joystick);
        assertFalse(toggle.isEnabled());
        assertEquals(label, toggle.getText().toString());
        assertEquals(status, text(main, R.id.status_text));
    }

    @Test
    public void maintenanceBlocksTheModule() throws Exception {
        try (TestDevice device = new TestDevice()) {
            device.write("api/v1/status", "{\"is_maintenance_mode\":true,\"maintenance_message\":\"Volvemos a las 18:00\"}");
            MainActivity main = openAndWait(device, "[MANTENIMIENTO] Volvemos a las 18:00");
            assertBlocked(main, "EN MANTENIMIENTO", "Volvemos a las 18:00");
        }
    }

    @Test
    public void mandatoryUpdateDownloadsTheApp() throws Exception {
        try (TestDevice device = new TestDevice()) {
            device.write("api/v1/status", TestDevice.STATUS_OK.replace("\"min_app_version\":\"1.0.0\"",
                    "\"min_app_version\":\"1.2.0\",\"app_download_url\":\"https://service.example/files/app.apk\""));
            MainActivity main = openAndWait(device, "[UPDATE] Actualización obligatoria disponible");
            Button toggle = main.findViewById(R.id.btn_toggle_joystick);
            assertTrue(toggle.isEnabled());
            assertEquals("ACTUALIZACIÓN OBLIGATORIA", toggle.getText().toString());

            toggle.performClick();
            DownloadManager dm = (DownloadManager) main.getSystemService(Context.DOWNLOAD_SERVICE);
            long id = main.getDownloadId();
            assertEquals("https://service.example/files/app.apk", shadowOf(shadowOf(dm).getRequest(id)).getUri().toString());
            // The download's end reaches installDownloadedUpdate through the receiver
            main.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("El archivo de actualización no se encontró.", ShadowToast.getTextOfLatestToast());
            assertFalse(new File(main.getFilesDir(), "agent/agent.so").exists());
        }
    }

    @Test
    public void missingGameBlocksTheModule() throws Exception {
        try (TestDevice device = new TestDevice()) {
            shadowOf(device.app.getPackageManager()).deletePackage(TestDevice.GAME);
            MainActivity main = openAndWait(device, "[ERROR]");
            assertBlocked(main, "MÓDULO BLOQUEADO", "Pokémon GO no está instalado en este dispositivo.");
        }
    }

    @Test
    public void tooNewGameBlocksTheModule() throws Exception {
        try (TestDevice device = new TestDevice()) {
            device.installGame("0.299.0");
            MainActivity main = openAndWait(device, "[ERROR]");
            assertBlocked(main, "MÓDULO BLOQUEADO", "Versión no soportada. Tienes la 0.299.0 pero GAMEHELPER soporta hasta "
                    + "la versión 0.297.1. Espera la próxima actualización de GAMEHELPER.");
        }
    }

    @Test
    public void allGoodDownloadsTheAgentAndEnablesTheModule() throws Exception {
        try (TestDevice device = new TestDevice()) {
            MainActivity main = openReady(device);
            assertEquals("agent", new String(Files.readAllBytes(new File(main.getFilesDir(), "agent/agent.so").toPath())));
            assertEquals("INICIALIZAR MÓDULO", ((Button) main.findViewById(R.id.btn_toggle_joystick)).getText().toString());
            assertEquals("SISTEMA: INACTIVO", text(main, R.id.status_text));
            assertEquals("https://discord.gg/pogomod",
                    main.getSharedPreferences("pogomod_prefs", Context.MODE_PRIVATE).getString("discord_url", null));
        }
    }

    @Test
    public void versionComparisons() {
        assertTrue(VersionChecker.isOlderThan("1.0.0", "1.2.0"));
        assertTrue(VersionChecker.isOlderThan("0.297.1", "0.297.10")); // by number, not by text
        assertTrue(VersionChecker.isOlderThan("1.9", "1.10.0"));
        assertFalse(VersionChecker.isOlderThan("1.0", "1.0.0"));
        assertFalse(VersionChecker.isOlderThan("2.0.0", "1.99.99"));
        assertTrue(VersionChecker.isNewerThan("0.299.0", "0.297.1"));
        assertTrue(VersionChecker.isNewerThan("1.0.1", "1.0"));
        assertFalse(VersionChecker.isNewerThan("0.297.1", "0.297.1"));
        assertFalse(VersionChecker.isNewerThan("0.297.1", "")); // no supported version named
    }

    @Test
    public void offlineLicenceKeepsTheCachedRole() throws Exception {
        try (TestDevice device = new TestDevice()) {
            device.app.getSharedPreferences("pogomod_prefs", Context.MODE_PRIVATE).edit()
                    .putString("saved_role", "pro").putString("saved_token", "cached-token").apply();
            MainActivity main = openAndWait(device, "[LICENSE] Usando licencia cacheada: pro");
            assertTrue(text(main, R.id.txt_log_console).contains("[LICENSE] Validacion fallo"));
            assertEquals("pro", main.getRole());
            assertEquals("💎 CUENTA PRO", text(main, R.id.txt_role_badge));
            TestDevice.waitFor(() -> main.findViewById(R.id.btn_toggle_joystick).isEnabled(), 10000);
        }
    }

    @Test
    public void updateOfAnotherPackageOrSignerIsRefused() throws Exception {
        try (TestDevice device = new TestDevice()) {
            MainActivity main = openReady(device);
            ShadowPackageManager pm = shadowOf(main.getPackageManager());
            pm.setCanRequestPackageInstalls(true);
            shadowOf(main).clearNextStartedActivities(); // the notification permission request
            Signature ours = new Signature(new byte[] {1, 2, 3});
            pm.getInternalMutablePackageInfo(main.getPackageName()).signingInfo = signedBy(ours);
            // As on a phone, Downloads lies in the external storage (Robolectric keeps them apart)
            ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
            File apk = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "pogomod_update.apk");
            apk.getParentFile().mkdirs();
            Files.write(apk.toPath(), new byte[] {'P', 'K'});

            String[] packages = {"com.example.other", main.getPackageName(), main.getPackageName()};
            Signature[] signers = {ours, new Signature(new byte[] {9, 9}), ours};
            for (int i = 0; i < 3; i++) {
                PackageInfo archive = new PackageInfo();
                archive.packageName = packages[i];
                archive.signingInfo = signedBy(signers[i]);
                pm.setPackageArchiveInfo(apk.getPath(), archive);
                main.installDownloadedUpdate();
                Intent started = shadowOf(main).getNextStartedActivity();
                if (i < 2) {
                    assertNull(started);
                    assertEquals("El archivo de actualización no es válido.", ShadowToast.getTextOfLatestToast());
                } else { // this app's own signed update does reach the installer
                    assertEquals(Intent.ACTION_VIEW, started.getAction());
                    assertEquals("application/vnd.android.package-archive", started.getType());
                }
            }
        }
    }

    static SigningInfo signedBy(Signature signature) {
        SigningInfo info = Shadow.newInstanceOf(SigningInfo.class);
        shadowOf(info).setSignatures(new Signature[] {signature});
        return info;
    }
}
