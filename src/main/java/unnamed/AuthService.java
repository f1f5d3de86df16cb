package unnamed;

import android.os.IInterface;

/** The remote work-account service. */
public interface AuthService extends IInterface {
}
