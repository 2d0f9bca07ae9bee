/*
 * Runs DownloadTask synchronously against local HTTP servers and checks both the listener events
 * and the bytes on disk. The listener records only start, complete, write-error and fail events,
 * in order, in events. task builds a task for base + "/files/" + name with the file, a start
 * position and that listener. The four cases are resuming from a 17-byte part, a server that
 * ignores ranges, a destination that takes no bytes, and a file the server does not have.
 */
package com.zalrezo.mobile.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;
import com.zalrezo.simplegamebox.server.GameBoxServer;

import org.junit.Test;

import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** DownloadTask against the server stand-in's download files. */
public class DownloadTaskTest {

    /**
     * JUnit makes a new instance for each test method, so every test starts with an empty list.
     */
    private final List<String> events = new ArrayList<String>();

    private final DownloadListener listener = new DownloadListener() {
        public void onStart(String id, double speed, int progress, long position, long total) {
            events.add("start " + progress + " " + position + "/" + total);
        }
        public void onProgress(String id, double speed, int progress, long position, long total) {
        }
        public void onSpeedUpdate(String id, double speed, int progress, long position, long total) {
        }
        public void onComplete(String id, long total) {
            events.add("complete " + id + " " + total);
        }
        public void onPause(String id) {
        }
        public void onAbort(String id) {
        }
        public void onStop(String id) {
        }
        public void onWriteError(String id) {
            events.add("write error " + id);
        }
        public void onFail(String id, double speed, int progress, long position, long total, Exception e) {
            events.add("fail " + id);
        }
    };

    /**
     * The task ID is the file name, so events read, for example, "complete t101.apk" followed by
     * the total.
     */
    private DownloadTask task(String base, String name, File file, long position) {
        DownloadTask task = new DownloadTask();
        task.setUrl(base + "/files/" + name);
        task.setFilePath(file.getPath());
        task.setTaskId(name);
        task.setPosition(position);
        task.setListener(listener);
        return task;
    }

    @Test
    public void resumesFromItsPositionAndCompletesTheServedFile() throws Exception {
        String base = GameBoxServer.start();
        InputStream in = GameBoxServer.class.getResourceAsStream("files/t101.apk");
        byte[] served = in.readAllBytes();
        File file = new File(Files.createTempDirectory("dl").toFile(), "app/t101.apk");
        file.getParentFile().mkdirs();
        // the first 17 bytes are already on disk from an earlier run
        RandomAccessFile part = new RandomAccessFile(file, "rw");
        part.write(served, 0, 17);
        part.close();

        // run is called directly on this thread, so every listener event has arrived by the time
        // it returns.
        task(base, "t101.apk", file, 17).run();

        // The start percent is integer division over the part on disk: for a 1000-byte file,
        // 17*100/1000 = 1, so the event is "start 1 17/1000".
        assertEquals(Arrays.asList("start " + 17 * 100 / served.length + " 17/" + served.length,
                "complete t101.apk " + served.length), events);
        assertArrayEquals(served, Files.readAllBytes(file.toPath()));
    }

    @Test
    public void serverIgnoringTheRangeHasTheWholeFileWrittenFromTheStart() throws Exception {
        byte[] served = GameBoxServer.class.getResourceAsStream("files/t101.apk").readAllBytes();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Always answers 200 with the whole body, whatever Range header the task sends.
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, served.length);
            exchange.getResponseBody().write(served);
            exchange.close();
        });
        server.start();
        File file = new File(Files.createTempDirectory("dl").toFile(), "t101.apk");
        // The same 17-byte prefix is on disk, but the 200 reply makes the task restart at 0, so
        // the file ends up equal to the served bytes rather than the prefix followed by a full
        // copy.
        Files.write(file.toPath(), Arrays.copyOf(served, 17));
        try {
            task("http://127.0.0.1:" + server.getAddress().getPort(), "t101.apk", file, 17).run();
        } finally {
            server.stop(0);
        }
        assertEquals(Arrays.asList("start 0 0/" + served.length, "complete t101.apk " + served.length), events);
        assertArrayEquals(served, Files.readAllBytes(file.toPath()));
    }

    @Test
    public void failedWriteEndsTheDownloadWithoutCompleting() throws Exception {
        // /dev/full takes no bytes, as a full storage does
        DownloadTask task = task(GameBoxServer.start(), "t101.apk", new File("/dev/full"), 0);
        task.run();
        // Only the last event is checked, so any start event before it does not matter.
        assertEquals("write error t101.apk", events.get(events.size() - 1));
        // position stays 0 because no byte was accepted by the destination.
        assertEquals(0, task.position);
    }

    @Test
    public void missingFileIsReportedAsFailure() throws Exception {
        File file = new File(Files.createTempDirectory("dl").toFile(), "none.apk");
        task(GameBoxServer.start(), "none.apk", file, 0).run();
        // A missing file produces exactly one fail event, with no start before it.
        assertEquals(Arrays.asList("fail none.apk"), events);
    }
}
