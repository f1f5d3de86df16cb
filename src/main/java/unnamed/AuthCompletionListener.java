package unnamed;

import android.util.Log;

import com.gallatec.pogomod.BillingActivity;
import com.gallatec.pogomod.SignInActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseUser;

public final class AuthCompletionListener implements OnSuccessListener<Object>, OnFailureListener, OnCompleteListener<AuthResult> {
    public final Object owner;
    public final int kind;

    public AuthCompletionListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onSuccess(Object result) {
        // 2: the store URL read from the database
        ((ActionDispatcher) owner).invoke(result);
    }

    @Override
    public final void onFailure(Exception e) {
        // 3: the store URL could not be read; the retry button loads the default store
        Log.e("BillingActivity", "No se pudo leer config/subscription_url: " + e.getMessage());
        SubscriptionWebViewClient.showError((BillingActivity) owner);
    }

    @Override
    public final void onComplete(Task<AuthResult> task) {
        // 11: Firebase sign-in finished
        SignInActivity activity = (SignInActivity) owner;
        FirebaseUser user = task.isSuccessful() ? task.getResult().getUser() : null;
        if (user == null) {
            Exception e = task.getException();
            activity.showStatus("ERROR DE AUTENTICACIÓN: " + (e != null ? e.getMessage() : "sin usuario"), "#FF3333");
            activity.showLoginForm();
            return;
        }
        activity.showStatus("VERIFICANDO SEGURIDAD Y PERMISOS...", "#FFFF00");
        new Thread(new SwitchTask(activity, user.getUid(), AssetUtils.loadSecurityToken(activity), 5)).start();
    }
}
