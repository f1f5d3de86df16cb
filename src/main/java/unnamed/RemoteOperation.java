package unnamed;

import com.google.android.gms.common.api.Status;

/**
 * One call to a remote service: doExecute sends it, and its result, set once by setResult, goes to
 * the callback. createFailedResult builds the result of a call that failed with a status.
 */
public abstract class RemoteOperation {
    public final ApiClient apiClient;
    public final ResultCallback callback;
    private Result result;

    public RemoteOperation(ApiClient apiClient, ResultCallback callback) {
        this.apiClient = apiClient;
        this.callback = callback;
    }

    public abstract Result createFailedResult(Status status);

    public abstract void doExecute(TaskContext taskContext);

    public final void setResult(Result result) {
        synchronized (this) {
            if (this.result != null) {
                return;
            }
            this.result = result;
        }
        if (callback != null) {
            callback.onResult(result);
        }
    }
}
