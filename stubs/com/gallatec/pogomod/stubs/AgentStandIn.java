// Stands in for the game-side agent (it runs inside the game): a loopback server speaking IpcClient's line protocol.
package com.gallatec.pogomod.stubs;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class AgentStandIn {
    public static final int PORT = 8085;
    public static final int RADAR_PORT = 44444;
    private static final double METRES_PER_DEGREE = 111320.0;

    private double latitude;
    private double longitude;
    private String lastSpoof;
    private String lastToken;
    private final List<String> commands = new ArrayList<>();
    private final Set<Socket> clients = ConcurrentHashMap.newKeySet();
    private ServerSocket server;

    public AgentStandIn(double lat, double lng) {
        latitude = lat;
        longitude = lng;
    }

    public synchronized void start() {
        try {
            ServerSocket s = new ServerSocket();
            s.setReuseAddress(true);
            s.bind(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), PORT));
            server = s;
            Thread t = new Thread(() -> acceptLoop(s), "agent-stand-in");
            t.setDaemon(true);
            t.start();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void stop() {
        ServerSocket s;
        synchronized (this) {
            s = server;
            server = null;
        }
        try {
            if (s != null) s.close();
        } catch (IOException ignored) {}
        for (Socket c : clients) {
            try {
                c.close();
            } catch (IOException ignored) {}
        }
        clients.clear();
    }

    public synchronized double getLatitude() {
        return latitude;
    }

    public synchronized double getLongitude() {
        return longitude;
    }

    /** Commands received, in order, without the token. */
    public synchronized List<String> getCommands() {
        return new ArrayList<>(commands);
    }

    /** The value of the last SET:SPOOF ("0" or "1"), or null. */
    public synchronized String getLastSpoof() {
        return lastSpoof;
    }

    /** The token of the last line received, or null. */
    public synchronized String getLastToken() {
        return lastToken;
    }

    private void acceptLoop(ServerSocket s) {
        while (!s.isClosed()) {
            try {
                Socket c = s.accept();
                clients.add(c);
                Thread t = new Thread(() -> serve(c), "agent-stand-in-client");
                t.setDaemon(true);
                t.start();
            } catch (IOException closed) {
                return;
            }
        }
    }

    private void serve(Socket c) {
        try (c; BufferedReader in = new BufferedReader(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8))) {
            OutputStream out = c.getOutputStream();
            String line;
            while ((line = in.readLine()) != null) {
                String reply = handle(line.trim());
                if (reply != null) {
                    out.write(reply.getBytes(StandardCharsets.UTF_8));
                    out.flush();
                }
            }
        } catch (IOException ignored) {
            // client gone or stand-in stopped
        } finally {
            clients.remove(c);
        }
    }

    private synchronized String handle(String line) {
        if (line.isEmpty()) return null;
        int bar = line.indexOf('|');
        lastToken = bar < 0 ? null : line.substring(0, bar);
        String cmd = line.substring(bar + 1);
        commands.add(cmd);
        String[] p = cmd.split(":");
        try {
            if (cmd.startsWith("SET:LOC:") && p.length == 4) {
                latitude = Double.parseDouble(p[2]);
                longitude = Double.parseDouble(p[3]);
            } else if (cmd.startsWith("SET:JOY:") && p.length == 5) {
                double x = Double.parseDouble(p[2]);
                double y = Double.parseDouble(p[3]);
                double metres = Double.parseDouble(p[4]) / 3.6; // km/h over one second
                double north = -y * metres;
                double east = x * metres;
                double lat = latitude;
                latitude = lat + north / METRES_PER_DEGREE;
                longitude = longitude + east / (METRES_PER_DEGREE * Math.cos(Math.toRadians(lat)));
            } else if (cmd.startsWith("SET:SPOOF:") && p.length == 3) {
                lastSpoof = p[2];
            } else if (cmd.equals("GET:LOC")) {
                return "LOC_GET:" + latitude + ":" + longitude + "\n";
            }
        } catch (NumberFormatException ignored) {
            // malformed numbers: the command is recorded and otherwise ignored
        }
        return null;
    }

    /** Sends one sighting to the app's radar server on 127.0.0.1:44444, as the agent does. */
    public void sendSighting(String name, int cp, int atk, int def, int sta, float level, int gender,
                             double lat, double lng, boolean shiny, boolean hundred, boolean locationCard) {
        try (Socket s = new Socket("127.0.0.1", RADAR_PORT);
             DataOutputStream out = new DataOutputStream(new BufferedOutputStream(s.getOutputStream()))) {
            out.writeUTF(name);
            out.writeInt(cp);
            out.writeInt(atk);
            out.writeInt(def);
            out.writeInt(sta);
            out.writeFloat(level);
            out.writeInt(gender);
            out.writeDouble(lat);
            out.writeDouble(lng);
            out.writeBoolean(shiny);
            out.writeBoolean(hundred);
            out.writeBoolean(locationCard);
            out.flush();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
