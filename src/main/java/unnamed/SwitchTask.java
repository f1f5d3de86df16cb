package unnamed;

import android.content.Context;
import android.content.Intent;

import com.gallatec.pogomod.MainActivity;
import com.gallatec.pogomod.SignInActivity;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import java.util.concurrent.TimeUnit;

public final class SwitchTask implements Runnable {
    public final SignInActivity activity;
    public final String uid;
    public final String securityToken;
    public final int kind;

    public SwitchTask(SignInActivity activity, String uid, String securityToken, int kind) {
        this.activity = activity;
        this.uid = uid;
        this.securityToken = securityToken;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // 5: verifies the signed-in user's session before the main screen opens
        try {
            FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
            if (user == null || !uid.equals(user.getUid())) {
                throw new IllegalStateException("Sesión no válida");
            }
            String token = Tasks.await(user.getIdToken(true), 8, TimeUnit.SECONDS).getToken();
            if (token == null || token.isEmpty()) {
                throw new IllegalStateException("Token de sesión vacío");
            }
            activity.getSharedPreferences("pogomod_prefs", Context.MODE_PRIVATE).edit().putString("saved_uid", uid).apply();
            activity.runOnUiThread(() -> {
                activity.startActivity(new Intent(activity, MainActivity.class));
                activity.finish();
            });
        } catch (Exception e) {
            activity.runOnUiThread(new DispatchRunnable(activity, "Error de verificación: " + e.getMessage(), 8));
        }
    }
}
