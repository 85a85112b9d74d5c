package com.ww.bubuzheng.utils;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * Reads a JSON file from the app's assets into a String.
 */
public class GetJsonDataUtil {

    /**
     * The whole text of assets/fileName, or "" if it cannot be read.
     */
    public String getJson(Context context, String fileName) {
        StringBuilder builder = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                context.getAssets().open(fileName), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // Line breaks are dropped. JSON allows none inside strings, so only whitespace is
                // lost.
                builder.append(line);
            }
        } catch (IOException e) {
            // If reading fails partway, the text read so far is returned, not "".
            e.printStackTrace();
        }
        return builder.toString();
    }
}
