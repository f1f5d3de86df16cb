package com.gallatec.pogomod.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.util.Log;

import java.util.List;

import unnamed.ActivityLog;
import unnamed.ErrorLogger;
import unnamed.Helpers;

public final class TaskReceiver extends BroadcastReceiver {
    public static String cachedPackage;
    public static String cachedService;

    public static void startJoystickService(Context context, Intent intent, String packageName) {
        android.util.Log.d("TaskReceiver", "[JoystickConnector] Intentando iniciar servicio de forma explicita para: ".concat(packageName));
        try {
            context.startService(intent);
            android.util.Log.d("TaskReceiver", "[JoystickConnector] [Metodo 1] Exito al enviar coordenadas mediante startService normal.");
            ActivityLog.log("[JOYSTICK] Exito al enviar peticion mediante startService (servicio normal).");
            return;
        } catch (final Exception e) {
            android.util.Log.d("TaskReceiver", ErrorLogger.buildMessage("[JoystickConnector] [Metodo 1] startService normal fallo para ", packageName, ": ", e.getMessage(), ". Reintentando con Foreground..."));
            ActivityLog.log("[JOYSTICK-INFO] startService normal fallo (posiblemente cerrado), reintentando en primer plano...");
            try {
                context.startForegroundService(intent);
                android.util.Log.d("TaskReceiver", "[JoystickConnector] [Metodo 2] Exito al enviar coordenadas mediante startForegroundService.");
                ActivityLog.log("[JOYSTICK] Exito al enviar peticion mediante startForegroundService.");
            } catch (final Exception e2) {
                android.util.Log.e("TaskReceiver", "[JoystickConnector] [Metodo 2] startForegroundService fallo de forma definitiva para " + packageName + ": " + e2.getMessage());
                ActivityLog.log("[JOYSTICK-ERROR] Fallo startForegroundService para " + packageName + ": " + e2.getMessage());

                // Si el paquete ya es el oficial, no hay más opciones, simplemente fallamos
                if (packageName.equals("com.theappninjas.fakegpsjoystick")) {
                    ActivityLog.log("[JOYSTICK-CRITICO] No se pudo iniciar el servicio del joystick: " + e2.getMessage());
                    return;
                }

                android.util.Log.d("TaskReceiver", "[JoystickConnector] [Fallback] Intentando enviar al package oficial por defecto...");
                ActivityLog.log("[JOYSTICK-FALLBACK] Intentando conectar con el package oficial 'com.theappninjas.fakegpsjoystick'...");
                try {
                    intent.setClassName("com.theappninjas.fakegpsjoystick", "com.theappninjas.fakegpsjoystick.GPSService");
                    context.startService(intent);
                    android.util.Log.d("TaskReceiver", "[JoystickConnector] [Fallback] Exito al enviar al package oficial con startService.");
                    ActivityLog.log("[JOYSTICK-FALLBACK] Exito al conectar con el package oficial (startService).");
                } catch (final Exception e3) {
                    try {
                        context.startForegroundService(intent);
                        android.util.Log.d("TaskReceiver", "[JoystickConnector] [Fallback] Exito al enviar al package oficial con startForegroundService.");
                        ActivityLog.log("[JOYSTICK-FALLBACK] Exito al conectar con el package oficial (startForegroundService).");
                    } catch (final Exception e4) {
                        ErrorLogger.log("[JoystickConnector] [Fallback] Error critico definitivo al intentar conectar con el fallback oficial: ", e4.getMessage(), "TaskReceiver");
                        ActivityLog.log("[JOYSTICK-CRITICO] Fallo total en fallback oficial: " + e4.getMessage());
                    }
                }
            }
        }
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        String targetPkg;
        String targetService;
        Helpers.checkNotNullParameter(context, "context");
        Helpers.checkNotNullParameter(intent, "intent");
        if (Helpers.areEqual(intent.getAction(), "com.gallatec.ACTION_TASK")) {
            double lat = intent.getDoubleExtra("lat", 0.0d);
            double lng = intent.getDoubleExtra("lng", 0.0d);

            if (lat == 0.0d && lng == 0.0d) {
                android.util.Log.d("TaskReceiver", "[JoystickConnector] Recibidas coordenadas nulas (0.0, 0.0).");
                ActivityLog.log("[JOYSTICK-ADVERTENCIA] Doble tap detectado, pero las coordenadas son nulas (0.0, 0.0).");
                return;
            }
            android.util.Log.d("TaskReceiver", "[JoystickConnector] === Peticion Autowalk recibida ===");
            android.util.Log.d("TaskReceiver", "[JoystickConnector] Coordenadas destino: Lat=" + lat + ", Lng=" + lng);
            ActivityLog.log("[JOYSTICK] Autowalk solicitado para coordenadas: " + lat + ", " + lng);
            SharedPreferences sharedPreferences = context.getSharedPreferences("joystick_prefs", Context.MODE_PRIVATE);

            boolean externalWalk = sharedPreferences.getBoolean("external_walk_pro", false);
            android.util.Log.d("TaskReceiver", "[JoystickConnector] Modo Caminata Pro (Rutas): " + externalWalk);
            String action = externalWalk ? "theappninjas.gpsjoystick.WALK" : "theappninjas.gpsjoystick.TELEPORT";

            PackageManager packageManager = context.getPackageManager();
            if (cachedPackage != null) {
                try {
                    packageManager.getPackageInfo(cachedPackage, 0);
                    android.util.Log.d("TaskReceiver", "[JoystickConnector] Usando cache de joystick: " + cachedPackage);
                } catch (Exception unused) {
                    android.util.Log.d("TaskReceiver", "[JoystickConnector] Joystick en cache (" + cachedPackage + ") ya no esta instalado, limpiando cache.");
                    cachedPackage = null;
                    cachedService = null;
                }
            }
            if (cachedPackage == null) {
                Intent resolved = new Intent(action);
                android.util.Log.d("TaskReceiver", "[JoystickConnector] Buscando joystick que maneje la accion: " + action);
                try {
                    List<ResolveInfo> queryIntentServices = packageManager.queryIntentServices(resolved, 0);
                    Helpers.checkNotNullExpressionValue(queryIntentServices, "queryIntentServices(...)");
                    if (!queryIntentServices.isEmpty()) {
                        ResolveInfo resolveInfo = queryIntentServices.get(0);
                        cachedPackage = resolveInfo.serviceInfo.packageName;
                        String serviceName = resolveInfo.serviceInfo.name;
                        android.util.Log.d("TaskReceiver", "[JoystickConnector] Joystick encontrado por queryIntentServices -> Pkg: " + cachedPackage + ", Clase: " + serviceName);
                        cachedService = serviceName;
                    } else {
                        android.util.Log.d("TaskReceiver", "[JoystickConnector] queryIntentServices no encontro ningun servicio para la accion: " + action);
                    }
                } catch (Exception e) {
                    android.util.Log.e("TaskReceiver", "[JoystickConnector] Error consultando accion " + action + " por queryIntentServices: " + e.getMessage());
                }
                if (cachedPackage == null) {
                    android.util.Log.d("TaskReceiver", "[JoystickConnector] Iniciando escaneo exhaustivo de aplicaciones del sistema...");
                    try {
                        List<PackageInfo> installedPackages = packageManager.getInstalledPackages(PackageManager.GET_SERVICES);
                        Helpers.checkNotNullExpressionValue(installedPackages, "getInstalledPackages(...)");
                        android.util.Log.d("TaskReceiver", "[JoystickConnector] Total de paquetes analizados en el sistema: " + installedPackages.size());

                        PackageInfo officialInfo = null;
                        for (PackageInfo info : installedPackages) {
                            if (Helpers.areEqual(info.packageName, "com.theappninjas.fakegpsjoystick")) {
                                officialInfo = info;
                                break;
                            }
                        }

                        if (officialInfo != null) {
                            android.util.Log.d("TaskReceiver", "[JoystickConnector] Encontrado paquete oficial com.theappninjas.fakegpsjoystick instalado.");
                            cachedPackage = officialInfo.packageName;
                            ServiceInfo[] services = officialInfo.services;
                            if (services != null) {
                                for (ServiceInfo serviceInfo : services) {
                                    String name = serviceInfo.name;
                                    Helpers.checkNotNullExpressionValue(name, "name");
                                    if (name.endsWith(".GPSService") || Helpers.areEqual(serviceInfo.name, "com.theappninjas.fakegpsjoystick.GPSService")) {
                                        cachedService = serviceInfo.name;
                                        break;
                                    }
                                }
                            }
                            if (cachedService == null) {
                                cachedService = "com.theappninjas.fakegpsjoystick.GPSService";
                            }
                            android.util.Log.d("TaskReceiver", "[JoystickConnector] Resolucion oficial -> Pkg: " + cachedPackage + ", Clase: " + cachedService);
                        } else {
                            for (PackageInfo info : installedPackages) {
                                ServiceInfo[] services = info.services;
                                if (services != null) {
                                    for (ServiceInfo serviceInfo : services) {
                                        String name = serviceInfo.name;
                                        Helpers.checkNotNullExpressionValue(name, "name");
                                        if (name.endsWith(".GPSService")) {
                                            android.util.Log.d("TaskReceiver", "[JoystickConnector] Joystick clon/modificado detectado por GPSService -> Pkg: " + info.packageName + ", Clase: " + serviceInfo.name);
                                            cachedPackage = info.packageName;
                                            cachedService = serviceInfo.name;
                                            break;
                                        }
                                    }
                                }
                                if (cachedPackage != null) {
                                    break;
                                }
                            }
                        }
                    }
                    catch (final Exception e) {
                        ErrorLogger.log("[JoystickConnector] Error escaneando paquetes para buscar GPSService: ", e.getMessage(), "TaskReceiver");
                        // Un escaneo fallido siempre termina en el fallback por defecto
                        cachedPackage = null;
                    }
                    if (cachedPackage == null) {
                        android.util.Log.d("TaskReceiver", "[JoystickConnector] Ningun joystick detectado, aplicando fallback al paquete original por defecto.");
                        cachedPackage = "com.theappninjas.fakegpsjoystick";
                        cachedService = "com.theappninjas.fakegpsjoystick.GPSService";
                    }
                }
            }
            targetPkg = cachedPackage;
            if (targetPkg == null) {
                targetPkg = "com.theappninjas.fakegpsjoystick";
            }
            targetService = cachedService;
            if (targetService == null) {
                targetService = "com.theappninjas.fakegpsjoystick.GPSService";
            }

            android.util.Log.d("TaskReceiver", "[JoystickConnector] Destino resuelto -> Package: " + targetPkg + " | Class: " + targetService);
            ActivityLog.log("[JOYSTICK] Resolucion de joystick -> Pkg: " + targetPkg + " | Clase: " + targetService);

            if (externalWalk) {
                float speed = sharedPreferences.getFloat("joystick_speed", 9.0f);
                android.util.Log.d("TaskReceiver", "[JoystickConnector] Enviando caminata (Pro) a velocidad: " + speed + " km/h");
                ActivityLog.log("[JOYSTICK] Enviando comando de Caminata (Pro) a velocidad: " + speed + " km/h");
                Intent joyIntent = new Intent("theappninjas.gpsjoystick.WALK");
                joyIntent.setClassName(targetPkg, targetService);
                joyIntent.putExtra("waypoints", lat + "," + lng);
                joyIntent.putExtra("teleport", false);
                joyIntent.putExtra("speed", speed);
                startJoystickService(context, joyIntent, targetPkg);
            } else {
                android.util.Log.d("TaskReceiver", "[JoystickConnector] Enviando teletransporte (Free)");
                ActivityLog.log("[JOYSTICK] Enviando comando de Teletransporte (Free)");
                Intent joyIntent = new Intent("theappninjas.gpsjoystick.TELEPORT");
                joyIntent.setClassName(targetPkg, targetService);
                joyIntent.putExtra("lat", (float) lat);
                joyIntent.putExtra("lng", (float) lng);
                startJoystickService(context, joyIntent, targetPkg);
            }
        }
    }
}
