package router;

import com.burgstaller.okhttp.digest.Credentials;
import com.burgstaller.okhttp.digest.DigestAuthenticator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The router stand-in's /ci protocol as the app's HTTP client meets it (digest auth, packets). */
public class RouterProtocolTest {
    private RouterServer router;

    @Before
    public void setUp() throws IOException {
        router = RouterServer.start();
    }

    @After
    public void tearDown() {
        router.stop();
    }

    private Response post(String user, String password, String packet) throws IOException {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        if (user != null) {
            builder.authenticator(new DigestAuthenticator(new Credentials(user, password)));
        }
        Request request = new Request.Builder().url(router.url())
                .post(RequestBody.create(MediaType.parse("application/xml"), packet)).build();
        return builder.build().newCall(request).execute();
    }

    @Test
    public void digestChallengeAndAdminPassword() throws IOException {
        String version = "<packet><request id=\"1\"><command name=\"show version\" /></request></packet>";
        Response challenge = post(null, null, version);
        assertEquals(401, challenge.code());
        assertTrue(challenge.header("WWW-Authenticate").startsWith("Digest "));

        Response factory = post("admin", "", version);
        assertEquals(200, factory.code());
        assertTrue(factory.body().string().contains("<hw_id>ku_ra</hw_id>"));

        post("admin", "", "<packet><request id=\"2\"><command name=\"user password\"><name>admin</name>"
                + "<password>s3cret</password></command></request></packet>").close();
        assertEquals(401, post("admin", "", version).code());
        assertEquals(401, post("admin", "wrong", version).code());
        assertEquals(200, post("admin", "s3cret", version).code());
    }

    @Test
    public void setThenReadInOnePacket() throws IOException {
        String body = post("admin", "", "<packet>"
                + "<request id=\"3\"><command name=\"interface ssid\"><name>AccessPoint</name><ssid>My &lt;Wi-Fi&gt; &amp; co</ssid></command></request>"
                + "<request id=\"4\"><config name=\"interface ssid\"><name>AccessPoint</name></config></request>"
                + "<request id=\"5\"><command name=\"show interface\"><name>AccessPoint</name></command></request>"
                + "</packet>").body().string();
        assertTrue(body, body.contains("<response id=\"4\"><config><name>AccessPoint</name><ssid>My &lt;Wi-Fi&gt; &amp; co</ssid>"));
        assertTrue(body, body.matches("(?s).*<response id=\"5\">.*<ssid>My &lt;Wi-Fi&gt; &amp; co</ssid>.*"));
        assertEquals("My <Wi-Fi> & co", router.ssid());
    }

    @Test
    public void unknownCommandGetsAnErrorInItsOwnResponse() throws IOException {
        String body = post("admin", "", "<packet><request id=\"6\"><command name=\"frobnicate\" /></request>"
                + "<request id=\"7\"><command name=\"show identification\" /></request></packet>").body().string();
        assertTrue(body, body.matches("(?s)<packet>\n<response id=\"6\"><error code=\"\\d+\"[^>]*>[^<]+</error></response>\n"
                + "<response id=\"7\">.*<servicetag>.*"));
    }
}
