package unnamed;

/** Holds the factory of reflection objects; without full reflection references stay as they are. */
public final class ReflectionSupport {
    public static final ReflectionSupport factory = new ReflectionSupport();

    private ReflectionSupport() {
    }
}
