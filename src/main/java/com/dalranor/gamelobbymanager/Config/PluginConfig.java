/*
 * Plugin-wide constants; PluginEnName is the folder under ./plugins from which every loader in
 * this package builds its paths.
 */
package com.dalranor.gamelobbymanager.Config;

public class PluginConfig
{
    public static String PluginEnName = "GameLobbyManager";
    public static String PluginCnName = "游戏大厅集成管理";
    public static String PluginCreateName = "ExampleStudio";
    public static double PluginVersion = 2.0;
    public static boolean debugmode = false;//debug模式，只用于插件制作。
}
