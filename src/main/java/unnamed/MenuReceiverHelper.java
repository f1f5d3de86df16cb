package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.view.MenuItem;

/**
 * Base class for two unrelated roles that share the untyped receiver and host fields. When built
 * from an ActivityDelegate, it registers a DownloadCompleteReceiver on the delegate's context for
 * the filter a subclass supplies. When built from a Context, it caches one wrapper per SupportItem
 * in an ItemMap kept in host. Each role casts the fields to different types, so one role's methods
 * fail with a ClassCastException on an instance built for the other.
 */
public abstract class MenuReceiverHelper {
    public Object receiver;
    public Object host;

    public MenuReceiverHelper(ActivityDelegate delegate) {
        this.host = delegate;
    }

    public abstract IntentFilter createFilter();

    public abstract int getOrder();

    public abstract void onReceive();

    public void register() {
        // Unregistering first means that calling register repeatedly never leaves two
        // registrations.
        unregister();
        IntentFilter filter = createFilter();
        // With an empty filter nothing stays registered, since the unregister call above has
        // already removed any earlier receiver.
        if (filter.countActions() == 0) {
            return;
        }
        if (this.receiver == null) {
            // The receiver is created on first registration and reused after that.
            this.receiver = new DownloadCompleteReceiver(this, 2);
        }
        ((ActivityDelegate) this.host).context.registerReceiver((DownloadCompleteReceiver) this.receiver, filter);
    }

    public void unregister() {
        DownloadCompleteReceiver downloadCompleteReceiver = (DownloadCompleteReceiver) this.receiver;
        if (downloadCompleteReceiver != null) {
            try {
                ((ActivityDelegate) this.host).context.unregisterReceiver(downloadCompleteReceiver);
            } catch (IllegalArgumentException unused) {
            }
            // The field is cleared even when the context rejected the unregister with
            // IllegalArgumentException, which is ignored.
            this.receiver = null;
        }
    }

    public MenuItem wrapMenuItem(MenuItem item) {
        if (item instanceof SupportItem) {
            SupportItem supportItem = (SupportItem) item;
            if (this.host == null) {
                // The map is created on first use.
                this.host = new ItemMap(0);
            }
            MenuItem wrapped = (MenuItem) ((ItemMap) this.host).get(supportItem);
            if (wrapped == null) {
                // In this role, receiver holds the Context that was passed to the constructor.
                wrapped = new WrappedMenuItem((Context) this.receiver, supportItem);
                ((ItemMap) this.host).put(supportItem, wrapped);
            }
            return wrapped;
        }
        // Items that are not SupportItem are returned unwrapped.
        return item;
    }

    public MenuReceiverHelper(Context context) {
        this.receiver = context;
    }
}
