/*
 * Sends formatted messages to a player in chat, the action bar or a title. The Show overloads
 * build worker threads that apply FormatText, pick outputs by substrings of a type string and
 * parse fade, stay and fade-out times for titles. The first overload fills in "[player]" before
 * starting its thread; the second swaps one text for another inside its thread. Errors inside the
 * threads are logged, not thrown.
 */
package com.dalranor.gamelobbymanager.apis;

import com.dalranor.gamelobbymanager.Log.Log;

import org.bukkit.entity.Player;

public class TipMessage {
	//在聊天栏中提示讯息
	public static void ShowChat(Player player, String content) {
		// '&' colour codes are turned into '§' before sending.
		player.sendMessage(SmallPanda.FormatText(content));
	}
	//在动作栏中提示讯息
	public static void ShowActionBar(Player player, String content) {
		TipMessageAPI.sendActionBar(player, SmallPanda.FormatText(content));
	}
	//定义类
	static class ShowThread extends Thread {
		//定义变量
		Player player;
		boolean isshow;
		String type;
		String content;
		String subcontent;
		String showtime;
		//实例类
		public ShowThread(Player player, boolean isshow, String type, String content, String subcontent, String showtime) {
			this.player = player;
			this.isshow = isshow;
			this.type = type;
			this.content = content;
			this.subcontent = subcontent;
			this.showtime = showtime;
		}
		/**
		 * Runs on its own thread after Show calls start(), so formatting and sending do not happen
		 * on the caller's thread.
		 */
		public void run() {
			try {
				//是否显示
				if(isshow) {
					//格式化类型字符
					type = type.toLowerCase();
					//格式化内容字符
					content = SmallPanda.FormatText(content);
					//格式化副内容字符
					subcontent = SmallPanda.FormatText(subcontent);
					//判断是否有聊天栏提示
					if(type.indexOf("chat") != -1) {
						//显示
						TipMessage.ShowChat(player, content);
					}
					//判断是否有动作栏提示
					if(type.indexOf("actionbar") != -1) {
						//显示
						TipMessage.ShowActionBar(player, content);
					}
					//判断是否有标题栏提示
					if(type.indexOf("title") != -1) {
						//获取淡入，停留，淡出时间
						int fadeIn = Integer.parseInt(showtime.split(",")[0]);
						int stay = Integer.parseInt(showtime.split(",")[1]);
						int fadeOut = Integer.parseInt(showtime.split(",")[2]);
						//是否有副内容
						if(subcontent.length() != 0 && !subcontent.equals("") && !subcontent.equals("-bug") && !subcontent.equals("null")) {
							//显示
							TipMessageAPI.sendFullTitle(player, fadeIn, stay, fadeOut, content, subcontent);
						}else {
							//显示
							TipMessageAPI.sendTitle(player, fadeIn, stay, fadeOut, content);
						}
					}
				}
			}catch (Exception ec) {
				Log.Error("在多线程处理发送消息时错误", "错误：" + ec + "\r\n位置：TipMessage_show", "插件内部");
			}
		}
	}
	//多线程显示消息
	public static void Show(Player player, boolean isshow, String type, String content, String subcontent, String showtime) {
		//获取变量
		content = content.replace("[player]", player.getName());
		subcontent = subcontent.replace("[player]", player.getName());
		//实例Thread类
		ShowThread Showthread = new ShowThread(player, isshow, type, content, subcontent, showtime);
		Showthread.start();
	}
	//定义类-2
		static class Show_2Thread extends Thread {
			//定义变量
			String rep;
			Player player;
			boolean isshow;
			String type;
			String content;
			String subcontent;
			String showtime;
			//实例类
			public Show_2Thread(String rep, Player player, boolean isshow, String type, String content, String subcontent, String showtime) {
				this.rep = rep;
				this.player = player;
				this.isshow = isshow;
				this.type = type;
				this.content = content;
				this.subcontent = subcontent;
				this.showtime = showtime;
			}
			public void run() {
				try {
					//是否显示
					if(isshow) {
						//格式化类型字符
						type = type.toLowerCase();
						//格式化内容字符
						content = SmallPanda.FormatText(content);
						//格式化副内容字符
						subcontent = SmallPanda.FormatText(subcontent);
						//获取内容
						final String str_a = rep.split(",")[0];
						final String str_b = rep.split(",")[1];
						//内容
						content = content.replace(str_a, str_b);
						subcontent = subcontent.replace(str_a, str_b);
						//判断是否有聊天栏提示
						if(type.indexOf("chat") != -1) {
							//显示
							TipMessage.ShowChat(player, content);
						}
						//判断是否有动作栏提示
						if(type.indexOf("actionbar") != -1) {
							//显示
							TipMessage.ShowActionBar(player, content);
						}
						//判断是否有标题栏提示
						if(type.indexOf("title") != -1) {
							//获取淡入，停留，淡出时间
							int fadeIn = Integer.parseInt(showtime.split(",")[0]);
							int stay = Integer.parseInt(showtime.split(",")[1]);
							int fadeOut = Integer.parseInt(showtime.split(",")[2]);
							//是否有副内容
							if(subcontent.length() != 0 && !subcontent.equals("") && !subcontent.equals("-bug") && !subcontent.equals("null")) {
								//显示
								TipMessageAPI.sendFullTitle(player, fadeIn, stay, fadeOut, content, subcontent);
							}else {
								//显示
								TipMessageAPI.sendTitle(player, fadeIn, stay, fadeOut, content);
							}
						}
					}
				}catch (Exception ec) {
					Log.Error("在处理发送消息时错误", "错误：" + ec + "\r\n位置：TipMessage_show", "插件内部");
				}
			}
		}
	//多线程显示消息-2
	public static void Show(String rep, Player player, boolean isshow, String type, String content, String subcontent, String showtime) {
		//实例Thread类
		Show_2Thread Showthread_2 = new Show_2Thread(rep, player, isshow, type, content, subcontent, showtime);
		Showthread_2.start();
	}
}
