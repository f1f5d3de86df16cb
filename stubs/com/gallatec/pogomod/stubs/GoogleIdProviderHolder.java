// Stands in for the Google sign-in library's manifest service: it only carries the meta-data that names
// GoogleIdCredentialProvider to CredentialManager.
package com.gallatec.pogomod.stubs;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public final class GoogleIdProviderHolder extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
