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
    public final void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        if (i == 202) {
            if (i2 == -1 && intent != null) {
                Uri data = intent.getData();
                if (data != null) {
                    try {
                        InputStream openInputStream = getContentResolver().openInputStream(data);
                        if (openInputStream != null) {
                            try {
                                ArrayList<GpsPoint> readPoints = GpxUtils.readPoints(openInputStream);
                                if (!readPoints.isEmpty()) {
                                    ArrayList<Double> arrayList = new ArrayList<>(CollectionUtils.sizeOrDefault(readPoints));
                                    for (GpsPoint gpsPoint : readPoints) {
                                        arrayList.add(Double.valueOf(gpsPoint.lat));
                                    }
                                    double[] doubleArray = CollectionUtils.toDoubleArray(arrayList);
                                    ArrayList<Double> arrayList2 = new ArrayList<>(CollectionUtils.sizeOrDefault(readPoints));
                                    for (GpsPoint gpsPoint2 : readPoints) {
                                        arrayList2.add(Double.valueOf(gpsPoint2.lng));
                                    }
                                    double[] doubleArray2 = CollectionUtils.toDoubleArray(arrayList2);
                                    Intent intent2 = new Intent("com.shiny.SET_GPX");
                                    intent2.putExtra("lats", doubleArray);
                                    intent2.putExtra("lngs", doubleArray2);
                                    intent2.setPackage(getPackageName());
                                    sendBroadcast(intent2);
                                } else {
                                    Toast.makeText(this, "Archivo GPX vacío o inválido", 0).show();
                                }
                            } catch (Throwable th) {
                                // Cierra el flujo conservando la excepción original
                                Helpers.closeFinally(openInputStream, th);
                                throw th;
                            }
                            openInputStream.close();
                        }
                    } catch (Exception e) {
                        Toast.makeText(this, "Error al leer GPX: " + e.getMessage(), 0).show();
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
            Toast.makeText(this, "No se pudo abrir el explorador de archivos: " + e.getMessage(), 1).show();
            finishAndRemoveTask();
        }
    }
}
