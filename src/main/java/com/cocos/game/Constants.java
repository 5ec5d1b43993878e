package com.cocos.game;

public class Constants {
    public static String gameSeverUrl = "";
    public static String channelTag = "";
    public static String subChannelTag = "";
    public static String CODE = "";
    public static String PasteString = "";
}
