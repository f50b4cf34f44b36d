/*
 * Downloads one URL to a file on a new thread for each start call. The outcome is reported as a
 * FileResultEntity posted to the default EventBus from that thread.
 */
package com.wellebex.core.download;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import de.greenrobot.event.EventBus;

/**
 * 后台下载文件，结束后在 EventBus 上发出 FileResultEntity
 */
public class FileDownloader implements Runnable {

    private final String url;
    private final File file;

    private FileDownloader(String url, File file) {
        this.url = url;
        this.file = file;
    }

    public static void start(String url, File file) {
        new Thread(new FileDownloader(url, file)).start();
    }

    @Override
    public void run() {
        boolean success = false;
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            // Any status other than 200 writes nothing and reports failure.
            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                }
                // Set only after the whole body has been copied and both streams have closed.
                success = true;
            }
            conn.disconnect();
        } catch (Exception e) {
            // Deletes the target file, including any partial copy.
            file.delete();
        }
        // Sent on success and failure alike; the url tells subscribers which download ended.
        EventBus.getDefault().post(new FileResultEntity(url, file.getPath(), success));
    }
}
