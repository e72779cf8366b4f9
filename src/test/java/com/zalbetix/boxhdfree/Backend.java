package com.zalbetix.boxhdfree;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.concurrent.Callable;
import java.util.stream.Stream;

/**
 * Runs the replacement backend of stubs/server on a copy of stubs/data, and points
 * DataUtility.SOURCE_SERVER at it through the source.server property. DataUtility reads the
 * property once, so the server keeps its first port for the whole run, restarts included.
 */
final class Backend {

    static Path data;
    private static Process process;
    private static int port;

    private Backend() {
    }

    /** Starts the server if it is not running and lays a fresh copy of the default data. */
    static synchronized void start() throws Exception {
        if (data == null) {
            data = Files.createTempDirectory("backend");
        }
        try (Stream<Path> files = Files.walk(Paths.get("stubs/data"))) {
            for (Path from : (Iterable<Path>) files::iterator) {
                Path to = data.resolve(Paths.get("stubs/data").relativize(from).toString());
                if (Files.isDirectory(from)) {
                    Files.createDirectories(to);
                } else {
                    Files.copy(from, to, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
        if (process != null && process.isAlive()) {
            return;
        }
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        process = new ProcessBuilder(java, "stubs/server/BackendServer.java", String.valueOf(port), data.toString())
                .redirectError(ProcessBuilder.Redirect.INHERIT).start();
        String line = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8)).readLine();
        if (line == null || !line.startsWith("listening on ")) {
            throw new IOException("the backend did not start: " + line);
        }
        port = Integer.parseInt(line.substring("listening on ".length()).trim());
        System.setProperty("source.server", "http://127.0.0.1:" + port + "/app/");
        final Process started = process;
        Runtime.getRuntime().addShutdownHook(new Thread(started::destroy));
    }

    static synchronized void stop() throws InterruptedException {
        process.destroy();
        process.waitFor();
    }

    static void write(String file, String content) throws IOException {
        Files.write(data.resolve(file), content.getBytes(StandardCharsets.UTF_8));
    }

    /** Runs the main looper, with the background tasks and the server, until the condition holds. */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            Thread.sleep(20);
        }
    }

    /** Waits until the screen's progress bar is gone, its list loaded or failed. */
    static void waitLoaded(final Activity activity) throws Exception {
        waitFor(() -> activity.findViewById(R.id.progressBar) != null
                && activity.findViewById(R.id.progressBar).getVisibility() == View.GONE);
    }

    /** Opens ActivityMain, switches to the tab of the menu item and waits for it to load. */
    static ActivityMain mainOnTab(int menuId) throws Exception {
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        main.onOptionsItemSelected(new RoboMenuItem(menuId));
        waitLoaded(main);
        return main;
    }

    /** Lays out the list and taps the item at the position. */
    static void tapItem(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 2000, 2000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
