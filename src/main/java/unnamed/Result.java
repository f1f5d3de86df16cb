package unnamed;

import com.google.android.gms.common.api.Status;

/** The result of a remote operation. */
public interface Result {
    Status getStatus();
}
