package unnamed;

import android.content.Intent;

import com.gallatec.pogomod.MainActivity;
import com.gallatec.pogomod.SignInActivity;
import com.google.firebase.auth.FirebaseAuth;

public final class SettingsActions implements Runnable {
    public final MainActivity activity;
    public final int kind;

    public SettingsActions(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // 2: ends the session and goes back to the sign-in screen
        FirebaseAuth.getInstance().signOut();
        Intent intent = new Intent(activity, SignInActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }
}
