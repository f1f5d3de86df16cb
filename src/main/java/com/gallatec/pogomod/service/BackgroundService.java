package com.gallatec.pogomod.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ServiceInfo;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import com.gallatec.pogomod.R;
import com.gallatec.pogomod.ui.CustomJoystickView;

import java.io.InputStream;
import java.util.ArrayList;

import unnamed.BackgroundServiceReceiver;
import unnamed.GpsPoint;
import unnamed.GpxUtils;
import unnamed.IpcClient;
import unnamed.RadarIpc;
import unnamed.RadarIpcServer;
import unnamed.ServiceActionTask;
import unnamed.UnitValue;
import unnamed.WindowDragHandler;

/** The module: a foreground service with the joystick overlay, the map dialog and the radar server. */
public final class BackgroundService extends Service {
    public static boolean isRunning;

    public double lastLatitude;
    public double lastLongitude;
    public double currentLatitude;
    public double currentLongitude;
    public double mapLatitude;
    public double mapLongitude;
    public double sightingLatitude;
    public double sightingLongitude;
    /** The GPX route. */
    public final ArrayList<GpsPoint> routePoints = new ArrayList<>();
    public int dragMode;
    /** Lock-stick mode of the joystick. */
    public boolean locked;
    public boolean stickLocked;

    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public ContextThemeWrapper themedContext;
    public WindowManager windowManager;
    public View overlayView;
    public CustomJoystickView joystickView;
    public View mapDialogView;
    public WebView mapWebView;

    public boolean isIntercepting;
    public int interceptedCount;
    public final ArrayList<Float> interceptedTouchX = new ArrayList<>();
    public float lastTouchX;
    public float lastTouchY;

    private final ArrayList<BackgroundServiceReceiver> receivers = new ArrayList<>();

    public static WindowManager.LayoutParams createOverlayParams() {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.CENTER;
        return params;
    }

    public int screenFraction(float fraction) {
        return (int) (getResources().getDisplayMetrics().widthPixels * fraction);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        isRunning = true;
        themedContext = new ContextThemeWrapper(this, R.style.Theme_PogoMod);
        windowManager = getSystemService(WindowManager.class);
        startInForeground();
        String[][] actions = {
                {"com.pogomod.EXTERNAL_WALK", "theappninjas.gpsjoystick.STATUS_RESPONSE", "com.gallatec.ACTION_ALERT"},
                {"com.shiny.SET_GPX"},
                {"com.pogomod.SHOW_JOYSTICK_CHANGED"},
                {"com.pogomod.SHINY_UPDATE"}};
        for (int mode = 0; mode < actions.length; mode++) {
            IntentFilter filter = new IntentFilter();
            for (String action : actions[mode]) {
                filter.addAction(action);
            }
            BackgroundServiceReceiver receiver = new BackgroundServiceReceiver(this, mode);
            // Mode 0 hears other apps (the game's agent, the joystick app); the rest only this app.
            registerReceiver(receiver, filter, mode == 0 ? Context.RECEIVER_EXPORTED : Context.RECEIVER_NOT_EXPORTED);
            receivers.add(receiver);
        }
        showOverlay();
        RadarIpc.running = true;
        new Thread(() -> new RadarIpcServer().invoke(), "RadarIPC").start();
        sendBroadcast(new Intent("com.shiny.JOYSTICK").setPackage(getPackageName()));
    }

    private void startInForeground() {
        NotificationManager manager = getSystemService(NotificationManager.class);
        manager.createNotificationChannel(new NotificationChannel("pogomod_module", "Módulo PogoMod", NotificationManager.IMPORTANCE_LOW));
        Notification notification = new NotificationCompat.Builder(this, "pogomod_module")
                .setSmallIcon(R.drawable.ic_shiny_sparkle)
                .setContentTitle("PogoMod")
                .setContentText("Módulo activo")
                .setOngoing(true)
                .build();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startForeground(1, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC);
        } else {
            startForeground(1, notification);
        }
    }

    private void showOverlay() {
        SharedPreferences prefs = getSharedPreferences("joystick_prefs", MODE_PRIVATE);
        overlayView = LayoutInflater.from(themedContext).inflate(R.layout.layout_joystick_overlay, null);
        joystickView = overlayView.findViewById(R.id.joystick_view);
        joystickView.setOnMoveListener((x, y) -> {
            IpcClient.sendJoystick((Float) x, (Float) y, prefs.getFloat("joystick_speed", 9.0f));
            return UnitValue.INSTANCE;
        });
        joystickView.setOnWindowDragListener(new WindowDragHandler(windowManager, overlayView));
        joystickView.setOnInteractionStartListener(() -> {
            joystickView.setLockStickMode(locked);
            return UnitValue.INSTANCE;
        });
        overlayView.findViewById(R.id.btn_overlay_map).setOnClickListener(v -> new Thread(new ServiceActionTask(this, 1)).start());
        overlayView.findViewById(R.id.btn_overlay_gpx).setOnClickListener(v -> new ServiceActionTask(this, 3).run());
        Button lock = overlayView.findViewById(R.id.btn_overlay_lock);
        lock.setOnClickListener(v -> {
            locked = !locked;
            joystickView.setLockStickMode(locked);
            lock.setText(locked ? "SOLTAR" : "FIJAR");
        });
        overlayView.setVisibility(prefs.getBoolean("show_joystick_overlay", true) ? View.VISIBLE : View.GONE);
        WindowManager.LayoutParams params = createOverlayParams();
        params.flags |= WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        params.gravity = Gravity.TOP | Gravity.START;
        params.y = 200;
        windowManager.addView(overlayView, params);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && "UPDATE_GPX_URI".equals(intent.getAction())) {
            Uri uri = intent.getParcelableExtra("file_uri");
            if (uri != null) {
                new Thread(() -> loadGpx(uri)).start();
            }
        }
        return START_NOT_STICKY;
    }

    /** Reads a GPX file and hands its points to the route receiver (com.shiny.SET_GPX). */
    private void loadGpx(Uri uri) {
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            ArrayList<GpsPoint> points = GpxUtils.readPoints(in);
            if (points.isEmpty()) {
                mainHandler.post(() -> Toast.makeText(this, "Archivo GPX vacío o inválido", Toast.LENGTH_SHORT).show());
                return;
            }
            double[] lats = new double[points.size()];
            double[] lngs = new double[points.size()];
            for (int i = 0; i < lats.length; i++) {
                lats[i] = points.get(i).lat;
                lngs[i] = points.get(i).lng;
            }
            sendBroadcast(new Intent("com.shiny.SET_GPX").putExtra("lats", lats).putExtra("lngs", lngs).setPackage(getPackageName()));
            mainHandler.post(() -> Toast.makeText(this, "Ruta GPX cargada: " + lats.length + " puntos", Toast.LENGTH_SHORT).show());
        } catch (Exception e) {
            mainHandler.post(() -> Toast.makeText(this, "Error al leer GPX: " + e.getMessage(), Toast.LENGTH_SHORT).show());
        }
    }

    /** Closes the map dialog, if open. */
    public void handleOverlayDismiss() {
        if (mapDialogView != null) {
            windowManager.removeView(mapDialogView);
            mapDialogView = null;
        }
        if (mapWebView != null) {
            mapWebView.destroy();
            mapWebView = null;
        }
    }

    @Override
    public void onDestroy() {
        isRunning = false;
        for (BackgroundServiceReceiver receiver : receivers) {
            unregisterReceiver(receiver);
        }
        receivers.clear();
        handleOverlayDismiss();
        if (overlayView != null) {
            windowManager.removeView(overlayView);
            overlayView = null;
        }
        RadarIpc.running = false;
        try {
            if (RadarIpc.serverSocket != null) {
                RadarIpc.serverSocket.close();
            }
        } catch (Exception ignored) {
        }
        RadarIpc.serverSocket = null;
        sendBroadcast(new Intent("com.pogomod.SERVICE_STOPPED").setPackage(getPackageName()));
        super.onDestroy();
    }
}
