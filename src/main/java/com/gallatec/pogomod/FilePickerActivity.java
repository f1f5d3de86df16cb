package com.gallatec.pogomod;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import java.io.InputStream;
import java.util.ArrayList;

import unnamed.BaseActivity;
import unnamed.CollectionUtils;
import unnamed.GpsPoint;
import unnamed.GpxUtils;
import unnamed.Helpers;

public final class FilePickerActivity extends BaseActivity {
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 202) {
            if (resultCode == RESULT_OK && intent != null) {
                Uri data = intent.getData();
                if (data != null) {
                    try {
                        InputStream openInputStream = getContentResolver().openInputStream(data);
                        if (openInputStream != null) {
                            try {
                                ArrayList<GpsPoint> readPoints = GpxUtils.readPoints(openInputStream);
                                if (!readPoints.isEmpty()) {
                                    ArrayList<Double> latList = new ArrayList<>(CollectionUtils.sizeOrDefault(readPoints));
                                    for (GpsPoint gpsPoint : readPoints) {
                                        latList.add(Double.valueOf(gpsPoint.lat));
                                    }
                                    double[] lats = CollectionUtils.toDoubleArray(latList);
                                    ArrayList<Double> lngList = new ArrayList<>(CollectionUtils.sizeOrDefault(readPoints));
                                    for (GpsPoint gpsPoint : readPoints) {
                                        lngList.add(Double.valueOf(gpsPoint.lng));
                                    }
                                    double[] lngs = CollectionUtils.toDoubleArray(lngList);
                                    Intent broadcastIntent = new Intent("com.shiny.SET_GPX");
                                    broadcastIntent.putExtra("lats", lats);
                                    broadcastIntent.putExtra("lngs", lngs);
                                    broadcastIntent.setPackage(getPackageName());
                                    sendBroadcast(broadcastIntent);
                                } else {
                                    Toast.makeText(this, "Archivo GPX vacío o inválido", Toast.LENGTH_SHORT).show();
                                }
                            } catch (Throwable th) {
                                // Cierra el flujo conservando la excepción original
                                Helpers.closeFinally(openInputStream, th);
                                throw th;
                            }
                            openInputStream.close();
                        }
                    } catch (Exception e) {
                        Toast.makeText(this, "Error al leer GPX: " + e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }
            finishAndRemoveTask();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Intent intent = new Intent("android.intent.action.GET_CONTENT");
        intent.addCategory("android.intent.category.OPENABLE");
        intent.setType("*/*");
        try {
            startActivityForResult(intent, 202);
        } catch (Exception e) {
            Toast.makeText(this, "No se pudo abrir el explorador de archivos: " + e.getMessage(), Toast.LENGTH_LONG).show();
            finishAndRemoveTask();
        }
    }
}
