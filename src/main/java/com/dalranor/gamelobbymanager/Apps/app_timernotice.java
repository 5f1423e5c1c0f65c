/*
 * Runs background threads that repeatedly push configured notices to online players. Start reads
 * the Config_Notice flags, sets the static loop flags and starts a chat thread, an action-bar
 * thread and a per-world thread, each only if enabled and not already alive. The chat and
 * action-bar loops end after their current sleep once their flag is false. The world loop runs
 * while Config_Notice.isWorldNotice stays true. SendNotice formats a title and content, then shows
 * them once to every online player on a short-lived thread.
 */
package com.dalranor.gamelobbymanager.Apps;

import com.dalranor.gamelobbymanager.Config.Config_Notice;
import com.dalranor.gamelobbymanager.apis.SmallPanda;
import com.dalranor.gamelobbymanager.apis.TipMessage;

import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class app_timernotice {

	/**
	 * Static, so Start on a new instance sees a thread started by an earlier one and does not
	 * start a second copy.
	 */
	public static TimerNotice_Chat timerNotice;
	public static TimerNotice_ActionBar timerNotice_actionBar;
	/**
	 * Loop condition of TimerNotice_Chat, checked once per cycle after the sleep and send.
	 */
	public static boolean isstart = false;
	public static boolean isstart_actionbar = false;
	/**
	 * Assigned only in Start when isRandomSend is on; both server-notice loops call it in their
	 * random branch.
	 */
	public static Random rd;

	/**
	 * Per-instance flag set by Start and Stop; the world loop only prints it in a log line.
	 */
	public boolean isstart_worldnotice_action = false;

	public static WorldNotice_ActionBar worldNotice_ActionBar_;

	public void Start() {
		if (Config_Notice.isTimerNoticeServer) {

			// Matching is a case-insensitive substring test, so a show type such as
			// "chat,actionbar" starts both threads.
			if (Config_Notice.TimerNoticeServerShowType.toLowerCase().indexOf("chat") != -1) {
				isstart = true;
				// A new thread is made only when none exists or the previous one has finished, for
				// example after an exception ended it.
				if (timerNotice == null || !timerNotice.isAlive()) {
					timerNotice = new TimerNotice_Chat();
					timerNotice.start();
					SmallPanda.Response("APP 自动公告_CHAT_已启动");
				}
			}

			if (Config_Notice.TimerNoticeServerShowType.toLowerCase().indexOf("actionbar") != -1) {
				isstart_actionbar = true;
				if (timerNotice_actionBar == null || !timerNotice_actionBar.isAlive()) {
					timerNotice_actionBar = new TimerNotice_ActionBar();
					timerNotice_actionBar.start();
					SmallPanda.Response("APP 自动公告_ACTIONBAR_已启动");
				}
			}

			if (Config_Notice.isRandomSend) {
				rd = new Random();
			}
		}

		if (Config_Notice.isWorldNotice) {
			isstart_worldnotice_action = true;
			if (worldNotice_ActionBar_ == null || !worldNotice_ActionBar_.isAlive()) {
				worldNotice_ActionBar_ = new WorldNotice_ActionBar();
				worldNotice_ActionBar_.start();
				SmallPanda.Response("APP 不同世界不同公告_已启动");
			}
		}
	}

	public void Stop() {
		// Flags are cleared only when the config now disables the feature, so calling Stop while
		// notices are still enabled leaves the loops running.
		if (!Config_Notice.isTimerNoticeServer) {
			if (isstart_actionbar) {
				isstart_actionbar = false;
			}
			if (isstart) {
				isstart = false;
			}
		}
		if (!Config_Notice.isWorldNotice) {
			isstart_worldnotice_action = false;
			SmallPanda.Response(isstart_worldnotice_action + ">>>>>", true);
		}
	}

	class WorldNotice_ActionBar extends Thread {

		public WorldNotice_ActionBar() {

		}

		@Override
		public void run() {
			try {
				while (Config_Notice.isWorldNotice) {
					SmallPanda.Response(isstart_worldnotice_action + "<<", true);
					// The sleep comes before sending, so the first world notice appears
					// Timersworld seconds after start.
					Thread.sleep(Config_Notice.Timersworld * 1000);
					// 开始循环玩家列表
					for (Player p : Bukkit.getServer().getOnlinePlayers()) {
						String playerworldname = p.getWorld().getName();

						// Each player gets a notice picked for the world they are currently in, so
						// players in different worlds can see different text in one cycle.
						String getnotice = SmallPanda.FormatText(SmallPanda.GetWorldNoticeRandom(playerworldname));

						// A formatted value equal to "-debug" means nothing is sent to this
						// player.
						if (!getnotice.equals("-debug")) {
							// actionbar显示信息
							if (Config_Notice.NoticeTypeWorld.toLowerCase().indexOf("actionbar") != -1) {
								TipMessage.ShowActionBar(p, getnotice);
							}
							// 聊天栏显示信息
							if (Config_Notice.NoticeTypeWorld.toLowerCase().indexOf("chat") != -1) {
								p.sendMessage(getnotice);
							}

						}
					}
				}
			} catch (Exception ec) {
				SmallPanda.Response(ec + "", true);
			}

		}
	}

	class TimerNotice_Chat extends Thread {

		public int numofsend = 0;

		public TimerNotice_Chat() {

		}

		@Override
		public void run() {
			try {
				while (isstart) {
					Thread.sleep(Config_Notice.TimerS * 1000);
					if (Config_Notice.isRandomSend) {
						// The random index lies in 0 to size-1. An empty message list makes
						// nextInt throw, which ends the thread through the catch below.
						int getrandmsg = rd.nextInt(Config_Notice.TimerNoticeServerMsg.size());
						Bukkit.broadcastMessage(
								SmallPanda.FormatText(Config_Notice.TimerNoticeServerMsg.get(getrandmsg)));
					} else {
						// Sequential mode increments before reading, so the first message sent is
						// index 1. With three messages the order is 1, 2, 0, 1; with one message
						// it is always index 0.
						numofsend++;
						if (numofsend >= Config_Notice.TimerNoticeServerMsg.size()) {
							numofsend = 0;
						}
						Bukkit.broadcastMessage(
								SmallPanda.FormatText(Config_Notice.TimerNoticeServerMsg.get(numofsend)));
					}
				}
			} catch (Exception ec) {
				SmallPanda.Response(ec + "", true);
			}

		}
	}

	class TimerNotice_ActionBar extends Thread {

		public int numofsend = 0;

		public TimerNotice_ActionBar() {

		}

		@Override
		public void run() {
			try {
				while (isstart_actionbar) {

					Thread.sleep(Config_Notice.TimerS * 1000);
					if (Config_Notice.isRandomSend) {
						// One random message is chosen per cycle and shown to every player.
						int getrandmsg = rd.nextInt(Config_Notice.TimerNoticeServerMsg.size());
						for (Player p : Bukkit.getServer().getOnlinePlayers()) {
							TipMessage.ShowActionBar(p, SmallPanda
									.FormatText(Config_Notice.TimerNoticeServerMsg.get(getrandmsg)));
						}

					} else {
						numofsend++;
						if (numofsend >= Config_Notice.TimerNoticeServerMsg.size()) {
							numofsend = 0;
						}
						for (Player p : Bukkit.getServer().getOnlinePlayers()) {
							TipMessage.ShowActionBar(p, SmallPanda
									.FormatText(Config_Notice.TimerNoticeServerMsg.get(numofsend)));
						}
					}

				}
			} catch (Exception ec) {
				SmallPanda.Response(ec + "", true);
			}

		}
	}

	public static void SendNotice(String title, String content, String type) {
		title = SmallPanda.FormatText(title);
		content = SmallPanda.FormatText(content);
		// Type "t" keeps the title; any other type sends an empty title with the content only.
		if (type.equals("t")) {

			SendNoticeThread sendNoticeThread = new SendNoticeThread(title, content);
			sendNoticeThread.start();
		} else {
			SendNoticeThread sendNoticeThread = new SendNoticeThread("", content);
			sendNoticeThread.start();
		}

	}

	/**
	 * Static, so the static SendNotice can create it without an app_timernotice instance.
	 */
	static class SendNoticeThread extends Thread {
		public String content;
		public String title;

		public SendNoticeThread(String title, String content) {
			this.content = content;
			this.title = title;
		}

		@Override
		public void run() {

			for (Player p : Bukkit.getServer().getOnlinePlayers()) {
				TipMessage.Show(p, true, "title", title, content, "5,150,5");
			}

		}
	}
}
