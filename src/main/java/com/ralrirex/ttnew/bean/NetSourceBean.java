/*
 * Carries four strings: IP, device, device version and system version. They are filled either
 * through the four-argument constructor or through setters after the empty one.
 * AppBiz.getSourceBean uses the setters, putting the system version in DeviceVers and the app
 * version code in SystemVers.
 */
package com.ralrirex.ttnew.bean;

public class NetSourceBean {

    private String Ip;

    private String Device;

    private String DeviceVers;

    private String SystemVers;

    public NetSourceBean(){

    }

    public NetSourceBean(String ip, String device, String deviceVers, String systemVers) {
        Ip = ip;
        Device = device;
        DeviceVers = deviceVers;
        SystemVers = systemVers;
    }

    public String getIp() {
        return Ip;
    }

    public void setIp(String ip) {
        Ip = ip;
    }

    public String getDevice() {
        return Device;
    }

    public void setDevice(String device) {
        Device = device;
    }

    public String getDeviceVers() {
        return DeviceVers;
    }

    public void setDeviceVers(String deviceVers) {
        DeviceVers = deviceVers;
    }

    public String getSystemVers() {
        return SystemVers;
    }

    public void setSystemVers(String systemVers) {
        SystemVers = systemVers;
    }

    /**
     * Prints all four fields; an unset field shows as null inside the quotes.
     */
    @Override
    public String toString() {
        return "NetSourceBean{" +
                "Ip='" + Ip + '\'' +
                ", Device='" + Device + '\'' +
                ", DeviceVers='" + DeviceVers + '\'' +
                ", SystemVers='" + SystemVers + '\'' +
                '}';
    }
}
