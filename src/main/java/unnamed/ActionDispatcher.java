package unnamed;

import android.content.Context;
import android.content.Intent;

import com.gallatec.pogomod.BillingActivity;
import com.gallatec.pogomod.MainActivity;
import com.google.firebase.database.DataSnapshot;

public final class ActionDispatcher implements ValueFunction {
    public final int mode;
    public final BaseActivity owner;

    public ActionDispatcher(BaseActivity owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj) {
        int mode = this.mode;
        UnitValue unit = UnitValue.INSTANCE;
        BaseActivity host = this.owner;
        switch (mode) {
            case 0:
                DrawerMenuItem withdrawal = (DrawerMenuItem) obj;
                Context context = (MainActivity) host;
                MainActivity current = MainActivity.current;
                Helpers.checkNotNullParameter(withdrawal, "item");
                if (withdrawal.url.length() > 0) {
                    Intent intent = new Intent(context, BillingActivity.class);
                    intent.putExtra("TARGET_URL", withdrawal.url);
                    context.startActivity(intent);
                }
                return unit;
            case 1:
                String msg = (String) obj;
                MainActivity current2 = (MainActivity) host;
                MainActivity current3 = MainActivity.current;
                Helpers.checkNotNullParameter(msg, "msg");
                current2.logMessage(msg);
                return unit;
            case 2:
                String logMsg = (String) obj;
                MainActivity mainActivity = (MainActivity) host;
                MainActivity current4 = MainActivity.current;
                Helpers.checkNotNullParameter(logMsg, "msg");
                mainActivity.logMessage(logMsg);
                return unit;
            default:
                DataSnapshot dataSnapshot = (DataSnapshot) obj;
                BillingActivity billingActivity = (BillingActivity) host;
                int initial = BillingActivity.INITIAL_VALUE;
                String string = dataSnapshot.getValue(String.class);
                if (string != null && string.length() != 0) {
                    billingActivity.storeUrl = string;
                }
                billingActivity.loadStore();
                return unit;
        }
    }
}
