/*
 * Reads facts about the running app and device: the first non-loopback IPv4 address, the package's
 * version code and name, and the text of an asset file. The version and asset helpers use the
 * static NewsApplication.MContext, so it must be set before they are called. Failures are printed
 * and turned into null, 0 or an empty string instead of being thrown.
 */
package com.ralrirex.ttnew.utils;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.ralrirex.ttnew.application.NewsApplication;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

public class AppUtils {

    /**
     * 本机的 IPv4 地址（非回环），取不到时返回 null
     */
    public static String getIPAddress() {
        try {
            // Returns the first match in interface enumeration order, so with several active
            // networks the result depends on that order.
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 当前应用的版本号 versionCode
     */
    public static int getAPPVersionCode() {
        PackageInfo info = getPackageInfo();
        return info == null ? 0 : info.versionCode;
    }

    /**
     * 当前应用的版本名 versionName
     */
    public static String getVersionName() {
        PackageInfo info = getPackageInfo();
        return info == null ? "" : info.versionName;
    }

    /**
     * Shared by both version getters, which map its null to 0 or an empty string.
     */
    private static PackageInfo getPackageInfo() {
        try {
            return NewsApplication.MContext.getPackageManager().getPackageInfo(NewsApplication.MContext.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 读取 assets 下的文件内容
     */
    public static String getFromAssets(String fileName) {
        try {
            InputStream in = NewsApplication.MContext.getAssets().open(fileName);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int len;
            // read returns -1 only at end of stream; writing just len bytes keeps stale buffer
            // contents from a shorter last read out of the result.
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            in.close();
            return out.toString("UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }
}
