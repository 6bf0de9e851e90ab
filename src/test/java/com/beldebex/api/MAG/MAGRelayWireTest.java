package com.beldebex.api.MAG;

import static org.junit.Assert.assertEquals;

import com.beldebex.api.MAG.commands.CMDCommand;
import com.beldebex.api.MAG.commands.CallThisDeviceCommand;
import com.beldebex.api.MAG.commands.ClientAuthCommand;
import com.beldebex.api.MAG.commands.base.AbstractCommand;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.Socket;
import java.security.KeyStore;
import java.security.cert.CertificateFactory;
import java.util.Base64;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import beldebex.api.R;
import cz.msebera.android.httpclient.impl.io.ChunkedInputStream;
import cz.msebera.android.httpclient.impl.io.ChunkedOutputStream;
import cz.msebera.android.httpclient.impl.io.SocketInputBuffer;
import cz.msebera.android.httpclient.impl.io.SocketOutputBuffer;
import cz.msebera.android.httpclient.params.BasicHttpParams;
import mag.MagServer;

/** The relay wire as MAGSocket speaks it: TLS trusting res/raw/mag_server, one chunked JSON body a message. */
@RunWith(RobolectricTestRunner.class)
public class MAGRelayWireTest {

    private Socket socket;

    @Test
    public void sessionAndCommandReachTheRouter() throws Exception {
        final String[] seen = new String[1];
        final String request = "<packet><request id=\"0\"><command name=\"show version\"/></request></packet>";
        final String reply = "<packet><response id=\"0\"><release>4.1</release></response></packet>";
        MagServer mag = MagServer.start(new MagServer.Router() {
            public String handle(String packetXml) { seen[0] = packetXml; return reply; }
            public boolean hasCloudClient(String connectionId) { return "abc".equals(connectionId); }
        });
        try (InputStream caInput = RuntimeEnvironment.getApplication().getResources().openRawResource(R.raw.mag_server)) {
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            keyStore.load(null, null);
            keyStore.setCertificateEntry("ca", CertificateFactory.getInstance("X.509").generateCertificate(caInput));
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init(keyStore);
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, tmf.getTrustManagers(), null);
            socket = sslContext.getSocketFactory().createSocket("127.0.0.1", mag.port());

            AbstractCommand session = new CallThisDeviceCommand() {
                public void onResult(AbstractCommand result) {}
                public void onError(AbstractCommand error) {}
            }.setAttributes("connectionID", "abc");
            AbstractCommand cmd = new CMDCommand() {
                public void onResult(AbstractCommand result) {}
                public void onError(AbstractCommand error) {}
            }.setAttributes("connectionID", "abc", "format", "xml", "encryption", null, "compression", null,
                    "msg", Base64.getEncoder().encodeToString(request.getBytes()));
            write(new ClientAuthCommand().setAttributes("connectionID", "abc").toJSON());
            write(session.toJSON());
            write(cmd.toJSON());

            assertEquals("ClientAuthResult", read().get("command").getAsString());
            JsonObject started = read();
            assertEquals("CallThisDeviceResult", started.get("command").getAsString());
            assertEquals(session.id, started.getAsJsonObject("data").get("id").getAsString());
            JsonObject result = read();
            assertEquals("CMDResult", result.get("command").getAsString());
            assertEquals(cmd.id, result.getAsJsonObject("data").get("id").getAsString());
            assertEquals(reply, new String(Base64.getDecoder().decode(result.getAsJsonObject("data")
                    .getAsJsonObject("response").get("msg").getAsString())));
            assertEquals(request, seen[0]);
        } finally {
            if (socket != null) socket.close();
            mag.stop();
        }
    }

    private void write(String json) throws Exception {
        ChunkedOutputStream out = new ChunkedOutputStream(new SocketOutputBuffer(socket, 500, new BasicHttpParams()));
        out.write(json.getBytes());
        out.flush();
        out.close();
    }

    private JsonObject read() throws Exception {
        InputStreamReader in = new InputStreamReader(new ChunkedInputStream(new SocketInputBuffer(socket, 500, new BasicHttpParams())));
        StringBuilder text = new StringBuilder();
        char[] buffer = new char[1000];
        for (int n; (n = in.read(buffer)) != -1; ) text.append(buffer, 0, n);
        return new Gson().fromJson(text.toString(), JsonObject.class);
    }
}
