package unnamed;

public final class CoordinateTask implements Runnable {
    public final double lat;
    public final double lng;
    public final int kind;

    public CoordinateTask(double lat, double lng, int kind) {
        this.lat = lat;
        this.lng = lng;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // 1: the joystick app reported its location: the agent follows it
        IpcClient.instance.sendCommand("SET:LOC:" + lat + ':' + lng);
    }
}
