package com.soldevan.mobileplatform.bean;

/**
 * A classroom PC found by discovery or typed from a QR code: its name, its address, and a prompt
 * that, when not empty, asks the user to type the address again before connecting.
 */
public class ConnectTarget {
    private final String name;
    private final String address;
    private final String prompt;

    public ConnectTarget(String name, String address, String prompt) {
        this.name = name;
        this.address = address;
        this.prompt = prompt;
    }

    /**
     * For an address typed by hand: the address is also its name, and the empty prompt asks for no
     * re-entry.
     */
    public ConnectTarget(String address) {
        this(address, address, "");
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    /**
     * Host name, IP, address and subtitle all return the same address string.
     */
    public String getHostName() {
        return address;
    }

    public String getIp() {
        return address;
    }

    public String getPrompt() {
        return prompt;
    }

    public String getTitle() {
        return name;
    }

    public String getSubtitle() {
        return address;
    }
}
