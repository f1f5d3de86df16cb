package unnamed;

public final class CommandTask implements Runnable {
    public final String command;
    public final int kind;

    public CommandTask(String command, int kind) {
        this.command = command;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // 0: one command to the agent
        IpcClient.instance.sendCommand(command);
    }
}
