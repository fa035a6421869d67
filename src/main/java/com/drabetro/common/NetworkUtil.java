package com.drabetro.common;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

public class NetworkUtil {

    public static String getLocalIP() {
        String ipAddress = getLocalIpAddress();
        if (StringUtils.isEmpty(ipAddress)) {
            return "100.100.100.100";
        }

        try {
            String[] ipStrs = ipAddress.split("\\.");
            if (isObjectDataNull(ipStrs)) {
                return "100.100.100.100";
            } else {
                // An IPv6 address such as "2001:db8::1" splits into one part here, so it is
                // replaced by the fallback.
                if (ipStrs.length != 4) {
                    return "100.100.100.100";
                } else {
                    if (isTwoStringEqual("0", ipStrs[0]) && isTwoStringEqual("0", ipStrs[1]) && isTwoStringEqual("0", ipStrs[2]) && isTwoStringEqual("0", ipStrs[3])) {
                        return "100.100.100.100";
                    } else {
                        return ipAddress;
                    }
                }
            }
        } catch (Exception e2) {
            return "100.100.100.100";
        }
    }

    public static String getLocalIpAddress() {
        try {
            // Returns the first address, in the order the interfaces and their addresses are
            // enumerated, that is neither loopback nor link-local. That address may be IPv6, and
            // null comes back when none qualifies.
            for (Enumeration en = NetworkInterface.getNetworkInterfaces();
                 en.hasMoreElements(); ) {
                NetworkInterface intf = (NetworkInterface) en.nextElement();
                for (Enumeration enumIpAddr = intf.getInetAddresses();
                     enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = (InetAddress) enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress() && !inetAddress.isLinkLocalAddress()) {
                        return inetAddress.getHostAddress().toString();
                    }
                }
            }
        } catch (SocketException ex) {
            // Returns the same string that getLocalIP uses as its fallback; getLocalIP then passes
            // it through as a valid four-part address.
            return "100.100.100.100";
        }
        return null;
    }

    public static boolean isObjectDataNull(Object str) {
        // True for null or the empty string; any other object, including a non-empty array, gives
        // false.
        if ("".equals(str) || null == str) {
            return true;
        } else {

            return false;
        }
    }

    public static boolean isTwoStringEqual(String st, String e2) {
        // Throws NullPointerException when st is null; each call in getLocalIP passes the literal
        // "0" first.
        if (st.equals(e2)) {
            return true;
        } else {

            return false;
        }
    }

    /**
     * 判断网络是否可用
     *
     * @param context 上下文
     * @return 现在是否可以使用网络
     */
    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        // A null context or no active network both give false.
        return info != null && info.isAvailable();
    }

    /**
     * 判断WiFi是否可用
     *
     * @param context context
     * @return boolean
     */
    public static boolean isWifi(Context context) {
        boolean ret = true;
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        // The Wi-Fi check runs only once some active network is usable; at that point a Wi-Fi
        // network that is still connecting counts as Wi-Fi.
        if (info == null || !info.isAvailable()) {
            return false;
        }

        NetworkInfo netInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        ret = netInfo != null && netInfo.isConnectedOrConnecting();

        return ret;
    }

    public static Object loadDataFromLocate(Context context, String filename) {
        Object result = null;
        ObjectInputStream ois = null;
        FileInputStream fis = null;
        try {
            // Reads one serialized object from the app's private files directory; a missing file,
            // an I/O error or a class problem is printed and null is returned.
            fis = context.openFileInput(filename);
            ois = new ObjectInputStream(fis);
            result = ois.readObject();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Both streams are closed here whether or not the read succeeded.
            try {
                if (ois != null) ois.close();
                if (fis != null) fis.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return result;
    }
}
