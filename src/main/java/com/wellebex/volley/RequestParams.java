package com.wellebex.volley;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.http.HttpEntity;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;

/**
 * A collection of string request parameters or files to send along with requests made from an
 * {@link org.apache.http.client.HttpClient} instances.
 * Allows to setup GET/POST params and upload files.
 * <pre>
 * RequestParams params = new RequestParams();
 * params.put("key", "value");
 * params.put("more", "data");
 * params.put("profile_picture", file, "image/jpeg"); // Upload a File
 * </pre>
 * GET/POST请求参数封装类，存储包括关联的文件
 */
public class RequestParams {
    protected String contentEncoding = "UTF-8";
    /**
     * Concurrent maps allow puts from several threads. They also reject null keys and values, so
     * put throws if either is null.
     */
    protected ConcurrentHashMap<String, Object> urlParams;
    protected ConcurrentHashMap<String, FileWrapper> fileParams;

    public RequestParams() {
        urlParams = new ConcurrentHashMap<String, Object>();
        fileParams = new ConcurrentHashMap<String, FileWrapper>();
    }

    public ConcurrentHashMap<String, Object> getUrlParams() {
        return urlParams;
    }

    /**
     * Adds a value to the params.向参数集合添加参数数据
     *
     * @param key   the key name for the new param.请求的key
     * @param value the value of the new param.
     */
    public void put(String key, Object value) {
        urlParams.put(key, value);
    }

    /**
     * add a file param to the request.添加文件参数
     *
     * @param key  the key name for the new param.
     * @param file the file to add.
     */
    public void put(String key, File file, String mimeType) throws FileNotFoundException {
        // Throws for a missing file even when the key is null; with a null key the file is
        // silently not added.
        if (file == null || !file.exists()) {
            throw new FileNotFoundException();
        }
        if (key != null) {
            fileParams.put(key, new FileWrapper(file, mimeType));
        }

    }

    /**
     * Removes a parameter from the request.移除指定key参数
     *
     * @param key the key name for the parameter to remove.
     */
    public void remove(String key) {
        // One key can exist in both maps; remove clears it from both.
        urlParams.remove(key);
        fileParams.remove(key);
    }

    /**
     * Any file parameter forces a multipart body. Without files the caller sends the plain url
     * parameters.
     */
    public boolean isMultipartEntity() {
        //如果fileParams值大于0  返回true
        return !fileParams.isEmpty();
    }

    public HttpEntity getMultipartEntity() {
        MultipartEntity entity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE);
        //key 遍历所有的key  设置字符集
        for (String key : urlParams.keySet()) {
            Object obj = urlParams.get(key);

            try {
                //添加文本类型参数
                entity.addPart(key, new StringBody(obj.toString(), Charset.forName(contentEncoding)));
            } catch (UnsupportedEncodingException e) {
                throw new RuntimeException("Encoding not supported: " + contentEncoding, e);
            }

        }

        for (String key : fileParams.keySet()) {
            FileWrapper wrapper = fileParams.get(key);

            // 利用FileBody增加ContentType
            FileBody fileBody = new FileBody(wrapper.file, ContentType.create(wrapper.contentType));
            //添加二进制类型参数
            entity.addPart(key, fileBody);
        }

        return entity;
    }

    /**
     * A null encoding is ignored and the current one, UTF-8 by default, is kept.
     */
    public void setContentEncoding(final String encoding) {
        if (encoding != null) {
            this.contentEncoding = encoding;
        }
    }

    /**
     * Wrapper class used to fill streams and files with streams
     * 文件包裹，提供ContentType参数
     */
    public static class FileWrapper {
        public File file;
        public String contentType;

        public FileWrapper(File file, String contentType) {
            this.file = file;
            this.contentType = contentType;
        }
    }

    /**
     * For logging only: values are not URL-encoded and files appear as "FILE". For example, a=1
     * plus a file p gives "a=1&p=FILE", in map order.
     */
    @Override
    public String toString() {
        StringBuilder result = new StringBuilder();
        //遍历参数
        for (ConcurrentHashMap.Entry<String, Object> entry : urlParams.entrySet()) {
            if (result.length() > 0) {
                result.append("&");
            }

            result.append(entry.getKey());
            result.append("=");
            result.append(entry.getValue());
        }
        //遍历文件参数
        for (ConcurrentHashMap.Entry<String, FileWrapper> entry : fileParams.entrySet()) {
            if (result.length() > 0) {
                result.append("&");
            }

            result.append(entry.getKey());
            result.append("=");
            result.append("FILE");
        }

        return result.toString();
    }

}
