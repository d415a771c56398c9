// Plain stand-in for the push service (com.umeng.message): a push message.
package com.umeng.message.entity;

public class UMessage {
    public String raw;
    public String custom;
}
