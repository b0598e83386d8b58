// The start under Robolectric, standing in for the native game: it launches AppActivity, then makes
// the bridge calls given as -Dcalls="G.LoadVideoAD 0; G.ShowVideoAD 0; PrevSave.chkPrevSave", each on
// the main thread, and lets the main looper and background work finish after each. ShadowG prints
// what the native side receives. The assets server (notice text, cross settings, promo images) is
// stood in for by a local HTTP server on 127.0.0.1 serving the folder -Dassets (stubs/assets).
package com.dalrilio.stub;

import android.os.Looper;

import com.dalrilio.assist.AppSet;
import com.sun.net.httpserver.HttpServer;

import org.cocos2dx.cpp.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartApp {
    private static HttpServer server;

    @Test
    public void run() throws Exception {
        System.out.println("start AppActivity");
        launch(read(System.getProperty("assets", "stubs/assets")));
        System.out.println("AppActivity started");
        for (String line : System.getProperty("calls", "").split(";")) {
            if (line.isBlank()) continue;
            System.out.println("call " + line.trim());
            Object result = call(line.trim());
            settle();
            if (result != null) System.out.println(line.trim() + " -> " + result);
        }
    }

    /** The files below the folder, by their paths relative to it. */
    public static Map<String, byte[]> read(String folder) throws IOException {
        Path root = Paths.get(folder);
        Map<String, byte[]> files = new HashMap<>();
        try (Stream<Path> paths = Files.walk(root)) {
            for (Path p : (Iterable<Path>) paths.filter(Files::isRegularFile)::iterator)
                files.put(root.relativize(p).toString().replace('\\', '/'), Files.readAllBytes(p));
        }
        return files;
    }

    /** Serves the files on 127.0.0.1, points AppSet's addresses there, and starts AppActivity. */
    public static AppActivity launch(Map<String, byte[]> files) throws Exception {
        if (server != null) server.stop(0); // the last launch's
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = files.get(exchange.getRequestURI().getPath().substring(1));
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            if (body != null) exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        for (String name : new String[]{"공지사항주소", "sCrossImgUrl", "크로스설정주소"}) {
            Field field = AppSet.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(AppSet.GetInstance(), ((String) field.get(AppSet.GetInstance())).replace("https://assets.example/", base));
        }
        AppActivity act = Robolectric.buildActivity(AppActivity.class).setup().get();
        settle();
        return act;
    }

    /** Runs a public static method of G or PrevSave, its int, long or String arguments after its name. */
    static Object call(String line) throws Exception {
        String[] words = line.split("\\s+", 2);
        String rest = words.length > 1 ? words[1] : "";
        int dot = words[0].indexOf('.');
        Method[] methods = Class.forName("com.dalrilio.assist." + words[0].substring(0, dot)).getMethods();
        Arrays.sort(methods, Comparator.comparingLong(m -> Arrays.stream(m.getParameterTypes()).filter(String.class::equals).count()));
        for (Method m : methods) {
            Class<?>[] types = m.getParameterTypes();
            String[] parts = types.length == 0 ? new String[0] : rest.split("\\s+", types.length);
            if (!m.getName().equals(words[0].substring(dot + 1)) || parts.length != types.length
                    || (types.length == 0) != rest.isEmpty()) continue;
            Object[] args = new Object[types.length];
            try {
                for (int i = 0; i < types.length; i++)
                    args[i] = types[i] == int.class ? Integer.valueOf(parts[i]) : types[i] == long.class ? Long.valueOf(parts[i]) : parts[i];
            } catch (NumberFormatException e) {
                continue;
            }
            return m.invoke(null, args);
        }
        throw new IllegalArgumentException("no such bridge call: " + line);
    }

    /** Runs the main looper until it has stayed idle for half a second (ten seconds at most). */
    public static void settle() throws InterruptedException {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        int[] quiet = {0};
        waitFor(() -> (quiet[0] = main.isIdle() ? quiet[0] + 1 : 0) >= 10);
    }

    /** Runs the main looper, with pauses for background work, until the condition holds (ten seconds at most). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        for (int tries = 0; tries < 200 && !condition.getAsBoolean(); tries++) {
            main.idle();
            Thread.sleep(50);
        }
    }
}
