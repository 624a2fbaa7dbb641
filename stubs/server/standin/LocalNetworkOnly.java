// Part of the stand-ins' test side: keeps every Robolectric run (tests and the start) on this
// machine. The app's Firebase parts (installations, Crashlytics settings, Analytics) call Google
// hosts of their own, which no setting points elsewhere; this plugin, registered in
// META-INF/services, makes every HTTP(S) request to a host other than this machine go to a proxy
// port that refuses it, so those calls fail at once and nothing leaves the machine. Requests to
// the backend stand-in (127.0.0.1) go out directly.
package standin;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Collections;
import java.util.List;

public final class LocalNetworkOnly implements TestEnvironmentLifecyclePlugin {

    /** A port on this machine where nothing listens: a connection to it is refused. */
    private static final Proxy REFUSING = new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", 9));

    @Override
    public void onSetupApplicationState() {
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                String scheme = uri.getScheme();
                boolean web = "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
                return Collections.singletonList(web && !isLocal(uri.getHost()) ? REFUSING : Proxy.NO_PROXY);
            }

            @Override
            public void connectFailed(URI uri, SocketAddress address, IOException e) {
            }
        });
    }

    static boolean isLocal(String host) {
        return host != null && (host.equals("localhost") || host.equals("127.0.0.1") || host.equals("::1")
                || host.equals("[::1]"));
    }
}
