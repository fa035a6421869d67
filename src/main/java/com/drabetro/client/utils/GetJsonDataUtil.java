/*
 * Reads a text asset into one string, appending its lines with their line breaks dropped.
 */
package com.drabetro.client.utils;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class GetJsonDataUtil {

    public static String getJson(Context context, String fileName) {

        StringBuffer stringBuffer = new StringBuffer();
        try {
            AssetManager assetManager = context.getAssets();

            try (BufferedReader bf = new BufferedReader(new InputStreamReader(assetManager.open(fileName)))) {

                String line;
                while ((line = bf.readLine()) != null) {
                    stringBuffer.append(line);
                }
            }
        } catch (IOException e) {
            // A missing asset or a read error is only printed, and the method then returns what
            // was read so far, which may be an empty string.
            e.printStackTrace();
        }
        return stringBuffer.toString();
    }
}
