package unnamed;

import android.content.Intent;

/** An activity result as MainActivityCallback reads it. */
public final class ResultData {
    public final int resultCode;
    public final Intent data;

    public ResultData(int resultCode, Intent data) {
        this.resultCode = resultCode;
        this.data = data;
    }
}
