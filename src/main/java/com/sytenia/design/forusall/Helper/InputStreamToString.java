package com.sytenia.design.forusall.Helper;

import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

/**
 * Reads a whole stream (e.g. an HTTP response body) into a String.
 */
public class InputStreamToString {

    /**
     * Returns everything the stream delivers, decoded as UTF-8, and closes the stream. A read
     * error is logged and the text read until then is returned; a null stream gives "".
     */
    public static String getStringFromInputStream(InputStream is) {
        StringBuilder sb = new StringBuilder();
        if (is == null) {
            return "";
        }
        try (Reader reader = new InputStreamReader(is, StandardCharsets.UTF_8)) {
            char[] buffer = new char[4096];
            int n;
            while ((n = reader.read(buffer)) != -1) {
                sb.append(buffer, 0, n);
            }
        } catch (IOException e) {
            Log.e("InputStreamToString", "reading the stream failed", e);
        }
        return sb.toString();
    }
}
