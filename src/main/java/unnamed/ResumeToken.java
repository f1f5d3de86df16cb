package unnamed;

/** Returned by a successful tryResume, to be passed to completeResume. */
public final class ResumeToken {
    public static final ResumeToken INSTANCE = new ResumeToken();

    private ResumeToken() {
    }
}
