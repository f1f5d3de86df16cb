package unnamed;

/** The connected client a remote operation runs on. */
public interface TaskContext {
}
