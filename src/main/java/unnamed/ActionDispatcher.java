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
                DrawerMenuItem item = (DrawerMenuItem) obj;
                Context context = (MainActivity) host;
                Helpers.checkNotNullParameter(item, "item");
                if (item.url.length() > 0) {
                    Intent intent = new Intent(context, BillingActivity.class);
                    intent.putExtra("TARGET_URL", item.url);
                    context.startActivity(intent);
                }
                return unit;
            case 1:
                String msg = (String) obj;
                MainActivity activity = (MainActivity) host;
                Helpers.checkNotNullParameter(msg, "msg");
                activity.logMessage(msg);
                return unit;
            case 2:
                String logMsg = (String) obj;
                MainActivity mainActivity = (MainActivity) host;
                Helpers.checkNotNullParameter(logMsg, "msg");
                mainActivity.logMessage(logMsg);
                return unit;
            default:
                DataSnapshot dataSnapshot = (DataSnapshot) obj;
                BillingActivity billingActivity = (BillingActivity) host;
                String url = dataSnapshot.getValue(String.class);
                if (url != null && url.length() != 0) {
                    billingActivity.storeUrl = url;
                }
                billingActivity.loadStore();
                return unit;
        }
    }
}
