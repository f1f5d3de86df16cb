package com.gallatec.pogomod;

import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.gallatec.pogomod.stubs.AgentStandIn;
import com.gallatec.pogomod.stubs.GeocodingStandIn;
import com.gallatec.pogomod.stubs.LoopbackHosts;
import com.gallatec.pogomod.stubs.StatusServer;

import com.google.firebase.provider.FirebaseInitProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowServiceManager;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** What the phone has for the app: accounts, other apps, and the stand-in servers on loopback. */
public final class TestDevice implements AutoCloseable {
    public static final String GAME = "com.nianticlabs.pokemongo";
    public static final String JOYSTICK_APP = "com.theappninjas.fakegpsjoystick";
    /**
     * Served at api/v1/status. supported_game_version matches the version the constructor
     * installs, and agent_download_url points at service.example, which is routed to StatusServer,
     * so that download is read from files/agent.so under root.
     */
    public static final String STATUS_OK = "{\"min_app_version\":\"1.0.0\",\"latest_app_version\":\"1.0.0\","
            + "\"supported_game_version\":\"0.297.1\",\"agent_download_url\":\"https://service.example/files/agent.so\","
            + "\"discord_url\":\"https://discord.gg/pogomod\",\"show_subscription\":1,"
            + "\"subscription_url\":\"https://shop.example/vip\",\"videos\":[]}";

    public final Application app = RuntimeEnvironment.getApplication();
    public final File root;
    public final StatusServer status;
    public final GeocodingStandIn geocoder;
    /**
     * Starting position the agent reports to GET:LOC until a SET:LOC or SET:JOY command moves it.
     */
    public final AgentStandIn agent = new AgentStandIn(40.4168, -3.7038);

    public TestDevice() throws Exception {
        // What Android does at app start and Robolectric doesn't: the manifest's providers, and no
        // framework credential service, so androidx.credentials uses the manifest's provider.
        Robolectric.setupContentProvider(FirebaseInitProvider.class, app.getPackageName() + ".firebaseinitprovider");
        ShadowServiceManager.setServiceAvailability(Context.CREDENTIAL_SERVICE, false);
        root = Files.createTempDirectory("pogomod-server").toFile();
        // The files are written before the server starts, so the first request already finds them.
        write("api/v1/status", STATUS_OK);
        write("files/agent.so", "agent");
        status = new StatusServer(root);
        // StatusServer binds port 0, so its port is known only after start, and the routes can
        // only be added after this call.
        int statusPort = status.start();
        LoopbackHosts.route("service.example", statusPort);
        // Both hosts go to the same server, so Firebase Storage paths are also looked up under
        // root.
        LoopbackHosts.route("firebasestorage.googleapis.com", statusPort);
        // A relative path, resolved against the working directory, so the tests must run from the
        // folder that holds stubs/places.tsv.
        geocoder = new GeocodingStandIn(new File("stubs/places.tsv"));
        LoopbackHosts.route("nominatim.openstreetmap.org", geocoder.start());
        agent.start();
        installGame("0.297.1");
        PackageInfo joystick = new PackageInfo();
        joystick.packageName = JOYSTICK_APP;
        // The joystick app gets a GPSService whose intent filter takes the TELEPORT and WALK
        // actions, so service intents with these actions resolve to it.
        shadowOf(app.getPackageManager()).installPackage(joystick);
        ComponentName gps = new ComponentName(JOYSTICK_APP, JOYSTICK_APP + ".GPSService");
        shadowOf(app.getPackageManager()).addServiceIfNotPresent(gps);
        IntentFilter filter = new IntentFilter("theappninjas.gpsjoystick.TELEPORT");
        filter.addAction("theappninjas.gpsjoystick.WALK");
        shadowOf(app.getPackageManager()).addIntentFilterForService(gps, filter);
    }

    public void addGoogleAccount(String email) {
        // GoogleIdCredentialProvider reads accounts of type com.google; with none added, sign-in
        // fails with NoCredentialException.
        shadowOf(AccountManager.get(app)).addAccount(new Account(email, "com.google"));
    }

    public void installGame(String version) {
        // Only packageName and versionName are set, which is enough for a test to present a game
        // version other than the one STATUS_OK supports.
        PackageInfo game = new PackageInfo();
        game.packageName = GAME;
        game.versionName = version;
        shadowOf(app.getPackageManager()).installPackage(game);
    }

    public void write(String path, String text) throws Exception {
        File file = new File(root, path);
        // mkdirs creates nested folders such as api/v1, and StatusServer maps the request path
        // /api/v1/status to this file.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    /** Runs the main looper until background threads have posted their work (up to timeoutMs). */
    public static void waitFor(java.util.function.BooleanSupplier done, long timeoutMs) throws InterruptedException {
        // Returns quietly on timeout, so callers must check the condition themselves. Each round
        // idles the main looper and sleeps 20 ms, so a 1000 ms timeout allows roughly 50 rounds.
        long end = System.currentTimeMillis() + timeoutMs;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // This last idle runs work that was posted just before done became true.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Override
    public void close() {
        agent.stop();
        status.stop();
        geocoder.stop();
        // The routes live in system properties that outlive this instance, so without this loop a
        // later test could be sent to ports that are now closed.
        for (String host : new String[] {"service.example", "firebasestorage.googleapis.com", "nominatim.openstreetmap.org"}) {
            LoopbackHosts.unroute(host);
        }
    }
}
