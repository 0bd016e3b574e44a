/*
 * Holds a name string and an int kind fixed at construction, returned by getContent and getType
 * respectively.
 */
package com.soldevan.mobileplatform.media;

public class ChatMessage {
    private String name;
    private int kind;

    public ChatMessage(String name, int kind) {
        this.name = name;
        this.kind = kind;
    }

    public String getContent() {
        return this.name;
    }

    public int getType() {
        return this.kind;
    }
}
