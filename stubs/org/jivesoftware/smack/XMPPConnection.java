package org.jivesoftware.smack;

import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.packet.Packet;
import org.jivesoftware.smack.provider.IQProvider;
import org.jivesoftware.smack.provider.ProviderManager;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.StringReader;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for the app's patched Smack 3.x XMPPConnection (keep-alive text from its BaseXmppManager).
 * It talks to the server replacement's push port (server.MessageService) over loopback, one XML
 * stanza per line:
 *   client: {@code <auth user=".." password=".." resource=".."/>}; server: {@code <success/>} or
 *           {@code <failure>text</failure>}
 *   client: sent packets (toXML()) and the manager's heartbeat text
 *   server: {@code <iq id=".."><child xmlns="..">..</child></iq>}, parsed by the IQProvider registered
 *           for the child and handed to the packet listeners (on the reader thread)
 * A reader thread reads the lines; after login a keep-alive thread writes the heartbeat at once and
 * then every 30 s. Both end on disconnect(); a connection that drops tells its ConnectionListeners.
 */
public class XMPPConnection {

    private static final long KEEP_ALIVE_INTERVAL = 30000;

    private final String host;
    private final int port;
    private final BaseXmppManager manager;
    private final List<ConnectionListener> connectionListeners = new CopyOnWriteArrayList<ConnectionListener>();
    private final List<PacketListener> packetListeners = new CopyOnWriteArrayList<PacketListener>();
    private final BlockingQueue<String> answers = new LinkedBlockingQueue<String>();
    private Socket socket;
    private PrintWriter writer;
    private Thread keepAlive;
    private volatile boolean connected;
    private volatile boolean authenticated;

    public XMPPConnection(String host, int port, BaseXmppManager manager) {
        this.host = host;
        this.port = port;
        this.manager = manager;
    }

    public void connect() throws XMPPException {
        try {
            socket = new Socket(host, port);
            writer = new PrintWriter(new java.io.OutputStreamWriter(socket.getOutputStream(), StandardCharsets.UTF_8), true);
            final BufferedReader reader = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
            connected = true;
            Thread readerThread = new Thread("Smack Packet Reader") {
                @Override
                public void run() {
                    read(reader);
                }
            };
            readerThread.setDaemon(true);
            readerThread.start();
        } catch (IOException e) {
            throw new XMPPException("cannot connect to " + host + ":" + port, e);
        }
    }

    public boolean isConnected() {
        return connected;
    }

    public boolean isAuthenticated() {
        return authenticated;
    }

    public void login(String username, String password, String resource) throws XMPPException {
        // Not being connected gives an XMPPException here, while Smack 3.x throws
        // IllegalStateException; a second login on an already authenticated connection is also not
        // refused, unlike Smack 3.x.
        if (!connected) {
            throw new XMPPException("not connected");
        }
        write("<auth user=\"" + escape(username) + "\" password=\"" + escape(password) + "\" resource=\""
                + escape(resource) + "\"/>");
        String answer;
        try {
            // Waits up to 10 s for the server's answer, where Smack 3.x's default reply timeout is
            // 5 s.
            answer = answers.poll(10, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            throw new XMPPException("login interrupted", e);
        }
        if (!"<success/>".equals(answer)) {
            throw new XMPPException(answer == null ? "no answer" : answer.replaceAll("<[^>]*>", ""));
        }
        authenticated = true;
        keepAlive = new Thread("Smack Keep Alive") {
            @Override
            public void run() {
                try {
                    while (connected) {
                        write(manager.getHearBeatStr());
                        Thread.sleep(KEEP_ALIVE_INTERVAL);
                    }
                } catch (InterruptedException e) {
                    // disconnect
                }
            }
        };
        keepAlive.setDaemon(true);
        keepAlive.start();
    }

    public void addConnectionListener(ConnectionListener listener) {
        connectionListeners.add(listener);
    }

    public void addPacketListener(PacketListener listener) {
        packetListeners.add(listener);
    }

    public void removePacketListener(PacketListener listener) {
        packetListeners.remove(listener);
    }

    public void sendPacket(Packet packet) {
        // There is no connected check: after a drop or disconnect() the line goes to a closed
        // socket and PrintWriter drops it silently, while Smack 3.x throws IllegalStateException
        // for a connection that is not connected.
        write(packet.toXML());
    }

    public void disconnect() {
        if (!connected) {
            return;
        }
        connected = false;
        authenticated = false;
        close();
        for (ConnectionListener listener : connectionListeners) {
            listener.connectionClosed();
        }
    }

    private synchronized void write(String line) {
        if (writer != null) {
            writer.println(line);
        }
    }

    private void close() {
        if (keepAlive != null) {
            keepAlive.interrupt();
        }
        try {
            socket.close();
        } catch (IOException e) {
            // already closed
        }
    }

    private void read(BufferedReader reader) {
        try {
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.startsWith("<iq")) {
                    IQ iq = parse(line);
                    for (PacketListener listener : packetListeners) {
                        listener.processPacket(iq);
                    }
                } else {
                    answers.offer(line);
                }
            }
        } catch (Exception e) {
            // ends the connection below
        }
        if (connected) {
            connected = false;
            authenticated = false;
            close();
            for (ConnectionListener listener : connectionListeners) {
                listener.connectionClosedOnError(new XMPPException("connection lost"));
            }
        }
    }

    private static IQ parse(String line) throws Exception {
        XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
        factory.setNamespaceAware(true);
        XmlPullParser parser = factory.newPullParser();
        parser.setInput(new StringReader(line));
        parser.nextTag();
        String id = parser.getAttributeValue(null, "id");
        parser.nextTag();
        IQProvider provider = ProviderManager.getInstance().getIQProvider(parser.getName(), parser.getNamespace());
        if (provider == null) {
            // An iq whose child has no registered provider throws, which ends the read loop and
            // reports the connection as lost; Smack 3.x keeps the connection open for such an iq.
            throw new XMPPException("no provider for " + parser.getName());
        }
        IQ iq = provider.parseIQ(parser);
        iq.setPacketID(id);
        return iq;
    }

    private static String escape(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;");
    }
}
