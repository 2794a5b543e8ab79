// Stand-in for com.arthenica.mobileffmpeg.FFmpeg (mobile-ffmpeg, not served by the registry; its
// native build cannot run here). executeAsync hands the caller's own argument array to the
// system's ffmpeg program (ProcessBuilder("ffmpeg", args...); the program path can be changed with
// the system property "ffmpeg.path"). Each line the program writes to its error stream goes to
// Config's log callback; each progress line ("... time=HH:MM:SS.xx ...") becomes a Statistics for
// Config's statistics callback. Callbacks are posted to the main looper, the ExecuteCallback last,
// with the program's exit code (RETURN_CODE_CANCEL after cancel).
package com.arthenica.mobileffmpeg;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FFmpeg {

    private static final AtomicLong IDS = new AtomicLong();
    private static final Map<Long, Execution> RUNNING = new ConcurrentHashMap<>();
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "mobile-ffmpeg");
        t.setDaemon(true);
        return t;
    });
    private static final Pattern FRAME = Pattern.compile("frame=\\s*(\\d+)");
    private static final Pattern TIME = Pattern.compile("time=\\s*(-?)(\\d+):(\\d+):(\\d+(?:\\.\\d+)?)");

    private FFmpeg() {
    }

    private static final class Execution {
        volatile Process process;
        volatile boolean cancelled;
    }

    public static long executeAsync(String[] arguments, ExecuteCallback executeCallback) {
        long id = IDS.incrementAndGet();
        Execution execution = new Execution();
        RUNNING.put(id, execution);
        EXECUTOR.execute(() -> run(id, arguments, execution, executeCallback));
        return id;
    }

    /** Stops the run with this id; its ExecuteCallback gets RETURN_CODE_CANCEL. */
    public static void cancel(long executionId) {
        Execution execution = RUNNING.get(executionId);
        if (execution != null) {
            Process p;
            synchronized (execution) {
                execution.cancelled = true;
                p = execution.process;
            }
            if (p != null) {
                p.destroy();
            }
        }
    }

    private static void run(long id, String[] arguments, Execution execution, ExecuteCallback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        int rc;
        try {
            List<String> command = new ArrayList<>();
            command.add(System.getProperty("ffmpeg.path", "ffmpeg"));
            for (String a : arguments) {
                command.add(a);
            }
            Process p = null;
            synchronized (execution) {
                if (!execution.cancelled) {
                    p = new ProcessBuilder(command).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
                    execution.process = p;
                }
            }
            if (p == null) {
                rc = Config.RETURN_CODE_CANCEL;
            } else {
                p.getOutputStream().close();
                readErrorStream(id, p.getErrorStream(), main);
                rc = p.waitFor();
            }
        } catch (IOException e) {
            // If the ffmpeg program cannot be started, the run posts one "Cannot run ffmpeg" log
            // line and ends with return code 1. mobile-ffmpeg runs FFmpeg inside the app process,
            // so it has no such failure.
            log(id, main, "Cannot run ffmpeg: " + e.getMessage());
            rc = 1;
        } catch (InterruptedException e) {
            rc = Config.RETURN_CODE_CANCEL;
        } finally {
            RUNNING.remove(id);
        }
        if (execution.cancelled) {
            rc = Config.RETURN_CODE_CANCEL;
        }
        final int returnCode = rc;
        if (callback != null) {
            main.post(() -> callback.apply(id, returnCode));
        }
    }

    /** ffmpeg ends progress lines with '\r' and other lines with '\n'; both end a line here. */
    private static void readErrorStream(long id, InputStream stream, Handler main) throws IOException {
        Reader reader = new InputStreamReader(stream, StandardCharsets.UTF_8);
        StringBuilder line = new StringBuilder();
        int ch;
        while ((ch = reader.read()) != -1) {
            if (ch == '\r' || ch == '\n') {
                if (line.length() > 0) {
                    handleLine(id, line.toString(), main);
                    line.setLength(0);
                }
            } else {
                line.append((char) ch);
            }
        }
        if (line.length() > 0) {
            handleLine(id, line.toString(), main);
        }
    }

    private static void handleLine(long id, String text, Handler main) {
        log(id, main, text);
        Matcher time = TIME.matcher(text);
        if (!time.find()) {
            return;
        }
        double seconds = Integer.parseInt(time.group(2)) * 3600.0 + Integer.parseInt(time.group(3)) * 60.0
                + Double.parseDouble(time.group(4));
        int timeMs = (int) Math.round(seconds * 1000.0);
        if (!time.group(1).isEmpty()) {
            timeMs = -timeMs;
        }
        Matcher frame = FRAME.matcher(text);
        int frameNumber = frame.find() ? Integer.parseInt(frame.group(1)) : 0;
        StatisticsCallback callback = Config.statisticsCallback;
        if (callback != null) {
            Statistics statistics = new Statistics(id, frameNumber, timeMs);
            main.post(() -> callback.apply(statistics));
        }
    }

    private static void log(long id, Handler main, String text) {
        LogCallback callback = Config.logCallback;
        if (callback != null) {
            LogMessage message = new LogMessage(id, text);
            main.post(() -> callback.apply(message));
        }
    }
}
