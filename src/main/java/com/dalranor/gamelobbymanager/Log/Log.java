/*
 * Writes error and debug reports as separate text files under the plugin's Logs folder, one new
 * file per call, named from the title and the current date-time. Error output is gated by
 * Config.isOpenErrorLog and debug output by PluginConfig.debugmode, so with the gate off a call
 * does nothing. Write failures are reported through SmallPanda.Response instead of being thrown to
 * the caller.
 */
package com.dalranor.gamelobbymanager.Log;

import com.dalranor.gamelobbymanager.Config.Config;
import com.dalranor.gamelobbymanager.Config.PluginConfig;
import com.dalranor.gamelobbymanager.apis.SmallPanda;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public class Log {
    public static void Error(String title, String content, String playername) {
        try {
            if (Config.isOpenErrorLog) {
                File errorfilefolderpatch = new File("./plugins/" + PluginConfig.PluginEnName + "/Logs/Errors");
                // The title goes straight into the file name, so if GetDateTime returns the same
                // text for two calls with the same title, FileWriter replaces the earlier file.
                File file = new File("./plugins/" + PluginConfig.PluginEnName + "/Logs/Errors/" + title + "_" + SmallPanda.GetDateTime() + ".log");

                // Creates the whole Logs/Errors chain on first use so the FileWriter below has a
                // directory to create the file in.
                if (!errorfilefolderpatch.exists()) {
                    errorfilefolderpatch.mkdirs();
                }

                FileWriter fw = new FileWriter(file.getAbsoluteFile());
                BufferedWriter bw = new BufferedWriter(fw);
                bw.write("报错标题：" + title + "\r\n报错说明：" + content + "\r\n报错玩家：" + playername + "\r\n报错时间：" + SmallPanda.GetDateTime());
                bw.close();
            }
        } catch (IOException e) {
            SmallPanda.Response("日志记录处理失败，在：Error");
        }
    }

    public static void Debug(String title, String content) {
        try {
            if (PluginConfig.debugmode) {
                File errorfilefolderpatch = new File("./plugins/" + PluginConfig.PluginEnName + "/Logs/Debug");
                File file = new File("./plugins/" + PluginConfig.PluginEnName + "/Logs/Debug/" + title + "_" + SmallPanda.GetDateTime() + ".log");

                if (!errorfilefolderpatch.exists()) {
                    errorfilefolderpatch.mkdirs();
                }

                FileWriter fw = new FileWriter(file.getAbsoluteFile());
                BufferedWriter bw = new BufferedWriter(fw);
                bw.write("调试标题：" + title + "\r\n调试内容：" + content + "\r\n调试时间：" + SmallPanda.GetDateTime());
                bw.close();
            }
        } catch (IOException e) {
            SmallPanda.Response("日志记录处理失败，在：Debug");
        }

    }

}
