package com.talrivel.chihirotelephone.manager;

/**
 * 分享类
 */
public class ShareManager {
}
