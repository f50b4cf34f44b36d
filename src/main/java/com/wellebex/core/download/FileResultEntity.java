/*
 * An immutable result event from FileDownloader, holding the requested url, the target file path
 * and whether the whole body was saved; subscribers match on url.
 */
package com.wellebex.core.download;

/**
 * 文件下载结果(EventBus事件)
 */
public class FileResultEntity {

    private final String url;

    private final String filePath;

    private final boolean success;

    public FileResultEntity(String url, String filePath, boolean success) {
        this.url = url;
        this.filePath = filePath;
        this.success = success;
    }

    public String getUrl() {
        return url;
    }

    public String getFilePath() {
        return filePath;
    }

    public boolean isSuccess() {
        return success;
    }
}
