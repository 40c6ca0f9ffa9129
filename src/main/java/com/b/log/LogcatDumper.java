/*
 * Reports exceptions to Android logcat at error level. When LogManager.verbose is set as the class
 * loads, it also dumps the current logcat buffer to a timestamped file on external storage,
 * running rm and then logcat -d as child processes.
 */
package com.b.log;

import android.os.Environment;
import android.util.Log;

import java.io.IOException;

class LogcatDumper implements ErrorHandler {

    /**
     * TAG and logToFile are fixed when the class loads, so later changes to LogManager.logPrefix,
     * verbose or enabled do not reach them.
     */
    private static final String TAG = LogManager.logPrefix;
    /**
     * True only when verbose is off and enabled is on.
     */
    public static final boolean logToFile = LogManager.verbose ? false : LogManager.enabled;

    public String tag = TAG;

    private String category = "";

    static {
        // Runs once, at class initialization.
        if (LogManager.verbose) {
            dumpLogcat(null, TAG + System.currentTimeMillis(), TAG);
        }
    }

    protected LogcatDumper(String category) {
        this.category = category;
    }

    /**
     * A null subPath writes at the root of external storage; otherwise the file goes into that
     * subdirectory.
     */
    private static void dumpLogcat(String subPath, String filename, String filter) {
        if (subPath == null) {
            runLogcat(Environment.getExternalStorageDirectory().getPath(), filename, filter, "V");
        } else {
            runLogcat(Environment.getExternalStorageDirectory().getPath() + "/" + subPath, filename, filter, "V");
        }
    }

    private static void runLogcat(String logdir, String filename, String filter, String level) {
        try {
            // -d dumps the buffer and exits, -v time adds timestamps, -f names the output file,
            // and -s limits output to the filter tag at level V.
            String[] command = { "logcat", "-d", "-v", "time", "-f", logdir + "/" + filename + ".log", "-s",
                    filter + ":" + level };
            // Each process is waited for, so the old file is gone before the dump writes, and then
            // destroyed, which releases its streams.
            Process rm = Runtime.getRuntime().exec(new String[] { "rm", logdir + "/" + filename + ".log" });
            rm.waitFor();
            rm.destroy();
            Process dump = Runtime.getRuntime().exec(command);
            dump.waitFor();
            dump.destroy();
        } catch (IOException | InterruptedException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void handleError(Exception e) {
        // Logs under the tag field, not the category passed to the constructor.
        Log.e(tag, "error", e);
    }
}
