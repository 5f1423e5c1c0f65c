/*
 * Starts and stops a per-player timed-teleport thread. Start creates a timertp thread from Config
 * values only when timed teleport is enabled, and Close passes a stop request to the most recently
 * started thread.
 */
package com.dalranor.gamelobbymanager.apis;

import com.dalranor.gamelobbymanager.Config.Config;
import com.dalranor.gamelobbymanager.Thread.timertp;
import com.dalranor.gamelobbymanager.gamelobbymanager;

import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class TimerTPAPI {
	//定义变量
	public timertp TimerThread = null;//定时传送线程
	public BukkitRunnable TimerTPThread = null;//定时传送线程
	//初始化类
	private final gamelobbymanager plugin;
	public TimerTPAPI(gamelobbymanager plugin) {
		this.plugin = plugin;
	}
	//开始定时传送该玩家
	public void Start(Player player) {
		if(Config.isTimerTPServer) {
			int gettimerS = Config.TimerS;
			boolean isTimersTIP = Config.isTimerSTIPMessage;
			//多线程
			TimerThread = new timertp(player.getName(), gettimerS, player, isTimersTIP, plugin);
			TimerThread.start();
		}
	}
	//关闭定时传送该玩家
	public void Close(Player player) {
		//停止线程
		TimerThread.Close(player);
		//提示讯息
		SmallPanda.Response("已结束玩家：" + player.getName() + "的线程！", true);
	}
}
