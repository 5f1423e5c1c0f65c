/*
 * Checks each lobby feature end to end against the test server: a test writes config keys and
 * reloads through config, drives players and console commands through run, then waits with await
 * or absent for the lines the server prints. Every test starts from the state LobbyTest.reset
 * leaves, with players gone and default configs, so a test only switches on what it checks. Player
 * names differ per test, and awaited lines carry the name in brackets, so they point to one test's
 * player. Tests that start a repeating notice switch it off at the end.
 */
package com.dalranor.gamelobbymanager;

import static java.util.Arrays.asList;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dalranor.gamelobbymanager.Config.PlayerConfigData;
import com.dalranor.gamelobbymanager.apis.PlayerManager;
import com.dalranor.gamelobbymanager.apis.SmallPanda;
import com.dalranor.gamelobbymanager.apis.TipMessage;
import com.dalranor.gamelobbymanager.apis.TipMessageAPI;

import java.io.File;
import java.nio.file.Files;

import org.bukkit.GameMode;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.junit.jupiter.api.Test;

/** One test a job of ../shared/JOBS.md, in its order. */
class JobsTest extends LobbyTest {
	/**
	 * The whole printout of the hide/show item as the server lists it, reused by slot and drop
	 * checks here and in RulesTest.
	 */
	static final String ITEM = "175:4 x1 神奇的花 [§c右键它，会发生了不得的事呢]";

	@Test
	void load() throws Exception {
		// Deleting the folder before the restart makes the plug-in write its config files anew,
		// which the checks below read.
		delete(folder);
		restart();
		await("Server version :v1_8_R3");
		await("插件已载入");
		await("Channel BungeeCord registered (incoming)");
		await("Channel BungeeCord registered (outgoing)");
		// The written main config must hold the default isOpenErrorLog: false, and each of the six
		// feature folders must get its own config.yml.
		assertTrue(new String(Files.readAllBytes(new File(folder, "config.yml").toPath()), "UTF-8").contains("isOpenErrorLog: false"));
		for (String part : asList("GR", "Notice", "ShowHidePlayer", "Respawn", "Chat", "JoinMsg")) {
			assertTrue(new File(folder, part + "/config.yml").exists(), part);
		}
	}

	@Test
	void help() throws Exception {
		// The console runs gm, then P2 runs /gm; the player must get the help line in chat plus a
		// title and subtitle.
		run("gm", "join P2", "P2 /gm");
		await("gm reload 重新载入插件配置");
		await("[P2] chat: /gm reload 重新载入插件配置");
		await("[P2] title: 欢迎使用 :3");
		await("[P2] subtitle: GameLobbyManager!");
	}

	@Test
	void reload() throws Exception {
		// The new GR title must show in the window opened at P3's login, and stopping server time
		// turns doDaylightCycle off in world.
		config("GR/config.yml", "isGR", true, "GRTitle", "新的标题");
		config("config.yml", "isStopServerTime", true);
		await("配置文件已重新载入。");
		await("world world: doDaylightCycle=false");
		run("join P3", "P3 login");
		await("[P3] window opened: 新的标题");
	}

	@Test
	void notice() throws Exception {
		// With one word, gm n sends it as the subtitle under an empty title; with t, the next two
		// words become title and subtitle.
		run("join P4", "gm n hello");
		await("[P4] subtitle: hello");
		await("[P4] title: ");
		run("gm n t Hi World");
		await("[P4] title: Hi");
		await("[P4] subtitle: World");
	}

	@Test
	void giveHideShowItem() throws Exception {
		// P5 asks for help with /gu, then runs /gu sh twice; the console's gu sh is refused as
		// player-only.
		run("join P5", "P5 /gu", "P5 /gu sh", "P5 /gu sh", "gu sh");
		await("[P5] chat: 输入：/gu sh 试试 :3");
		await("[P5] slot 0: " + ITEM);
		await("该命令仅游戏内玩家可用！");
		assertEquals(1, count("[P5] slot 0:"), "a player who holds the item gets no second one");
	}

	@Test
	void timedNotices() throws Exception {
		// A one-second timer cycles m1, m2, m3; the awaits on "m" match whichever line comes
		// first.
		config("Notice/config.yml", "isTimerNoticeServer", true, "TimerS", 1, "TimerNoticeServerMsg", asList("m1", "m2", "m3"));
		run("join P6");
		await("[P6] chat: m");
		await("[P6] actionbar: m");
		assertEquals(count("[P6] chat: m2"), count("[P6] actionbar: m2"), "the same line in chat and action bar");
		await("[P6] chat: m3");
		config("Notice/config.yml", "TimerNoticeServerMsg", asList("一"));
		await("[P6] chat: 一");
		// Changing the list and reloading must keep the running notice thread, so its start line
		// appears once.
		assertEquals(1, count("APP 自动公告_CHAT_已启动"), "a reload starts no second notice thread");
		config("Notice/config.yml", "isTimerNoticeServer", false);
	}

	@Test
	void worldNotices() throws Exception {
		// Only lobby is listed, so Q7 in lobby gets the notice and P7 in the default world never
		// does; &b arrives as §b.
		config("Notice/config.yml", "isWorldNotice", true, "Timersworld", 1, "NoticeTypeWorld", "chat", "worldlists", asList("lobby"), "lobby", asList("&b大厅公告"));
		run("join P7", "join Q7", "Q7 world lobby");
		await("[Q7] chat: §b大厅公告");
		absent("[P7] chat: §b");
		config("Notice/config.yml", "isWorldNotice", false);
		// Waiting past a timer tick before clearing the log means the next await can only pass if
		// the notice started again.
		Thread.sleep(1500);
		CraftServer.log.clear();
		config("Notice/config.yml", "isWorldNotice", true);
		await("[Q7] chat: §b大厅公告");
		config("Notice/config.yml", "isWorldNotice", false);
	}

	@Test
	void joinMessage() throws Exception {
		config("JoinMsg/config.yml", "isopen", true, "vip1_isopen", true, "vip1_type", "chat");
		// Q8 holds vip1, so P8, already online, sees Q8's announcement.
		run("join P8", "join Q8 perm:vip1");
		await("[P8] chat: 欢迎尊贵的vip1Q8加入游戏！");
	}

	@Test
	void gameModeOnJoin() throws Exception {
		// Mode number 3 is expected to give CREATIVE on join.
		config("config.yml", "isplayerjoinservergamemode", true, "playerjoinServergamemode", 3);
		run("join P9");
		await("[P9] gamemode: CREATIVE");
	}

	@Test
	void spawnOnJoin() throws Exception {
		// The spawn string is world,x,y,z,yaw,pitch; P10 joins twice but only the first join
		// teleports.
		config("config.yml", "isFirstJoinServerSpawn", true, "FirstJoinServerSpawn", "world,1,2,3,90,0");
		run("join P10", "P10 quit", "join P10");
		assertEquals(1, count("[P10] teleport: world 1.0,2.0,3.0 90.0,0.0"));
	}

	@Test
	void blockProtection() throws Exception {
		config("config.yml", "isWorldDisableDamage", true, "WorlddisabledamageList", asList("world"), "isDisableDamageTipmsg", true, "disabledamagetipmsgtype", "chat", "disabledamagetipmsgContent", "禁止破坏");
		// The op's placement goes through while P11's place and break are cancelled with the tip.
		run("join P11", "join Op11 op", "P11 place", "P11 break", "Op11 place");
		await("[P11] place cancelled");
		await("[P11] break cancelled");
		await("[P11] chat: 禁止破坏");
		await("[Op11] placed");
	}

	@Test
	void weatherLock() throws Exception {
		config("config.yml", "isWorldWeatherChanger", true, "WorldWeatherChangerList", asList("lobby"));
		run("weather lobby", "weather world");
		await("weather change cancelled in lobby");
		await("the weather changed in world");
	}

	@Test
	void daylightStop() throws Exception {
		run("world lobby");
		config("config.yml", "isStopWorldTime", true, "StopWorldTimeList", asList("lobby"));
		await("world lobby: doDaylightCycle=false");
		absent("world world: doDaylightCycle=false");
	}

	@Test
	void chatMute() throws Exception {
		// The muted line gets the tip and is never broadcast as <P14> hi.
		config("config.yml", "isNoChatServer", true, "isNochatTipmsg", true, "Nochattipmsgtype", "chat", "NochattipmsgContent", "禁言中");
		run("join P14", "P14 chat hi");
		await("[P14] chat: 禁言中");
		absent("<P14> hi");
	}

	@Test
	void chatFilterAndCooldown() throws Exception {
		// Filter mode 1 with a five-second cooldown: the first line is stopped for its word, the
		// second for coming within the cooldown, so no P15 line is broadcast.
		config("Chat/config.yml", "isopen", true, "fkchatmake", 1, "isfkchattip", true, "fkchattipmsgtype", "chat", "fkchattipmsgcontent", "别说脏话",
				"chatcd", 5, "ischatcdtip", true, "chatcdtipmsgtype", "chat", "chatcdtipmsgcontent", "慢一点");
		run("join P15", "P15 chat you sb", "P15 chat hello");
		await("[P15] chat: 别说脏话");
		await("[P15] chat: 慢一点");
		absent("<P15>");
	}

	@Test
	void noCreatures() throws Exception {
		config("config.yml", "isNoBiologyServer", true);
		run("spawn world");
		await("creature spawn cancelled in world");
	}

	@Test
	void noDamageNoHunger() throws Exception {
		config("config.yml", "isPlayerNoDeathServer", true);
		run("join P17", "P17 damage fall", "P17 hunger");
		await("[P17] FALL damage cancelled");
		await("[P17] hunger cancelled");
	}

	@Test
	void voidRescue() throws Exception {
		// Void damage is cancelled and the player is sent to JoinServerSpawn, world 0,80,0 with
		// yaw and pitch 0, then told so.
		config("config.yml", "isPlayerVoidback", true, "JoinServerSpawn", "world,0,80,0,0,0", "isPlayerVoidBackTipmsg", true, "PlayerVoidBacktipmsgtype", "chat", "PlayerVoidBacktipmsgContent", "已传回");
		run("join P18", "P18 damage void");
		await("[P18] VOID damage cancelled");
		await("[P18] teleport: world 0.0,80.0,0.0 0.0,0.0");
		await("[P18] chat: 已传回");
	}

	@Test
	void respawn() throws Exception {
		// A death without bed uses the configured world and point; with ishavebed on, a death with
		// a bed lands at 0,64,0 instead.
		config("Respawn/config.yml", "isrespawnworld", true, "respawnworld", "world", "respawn", "5,65,5,0,0", "ishavebed", true);
		run("join P19", "P19 die", "P19 die bed");
		await("[P19] respawned at world 5.0,65.0,5.0 0.0,0.0");
		await("[P19] respawned at world 0.0,64.0,0.0 0.0,0.0");
		// With iseveryrespawnserver on, the next death sends a BungeeCord Connect to hub.
		config("Respawn/config.yml", "iseveryrespawnserver", true, "ersserver", "hub");
		run("P19 die");
		await("[P19] BungeeCord: Connect hub");
	}

	@Test
	void authMeLogin() throws Exception {
		config("GR/config.yml", "isGR", true);
		config("ShowHidePlayer/config.yml", "isHideShow", true, "isJoinGive", true, "ItemLocation", 5);
		config("config.yml", "isJoinClearItemsServer", true);
		run("join P20", "P20 login");
		// Login opens the rules window with the default title, the decline item in slot 18 and the
		// accept item in slot 19.
		await("[P20] window opened: 这是一个默认的标题 (27 slots) | 18: 166:0 x1 我不接受 [§c你将退出服务器] | 19: 259:0 x1 我接受 [§a开始游戏]");
		await("[P20] inventory cleared");
		// ItemLocation 5 puts the item in slot 4, so the setting counts from 1.
		await("[P20] slot 4: " + ITEM);
	}

	@Test
	void rulesWindow() throws Exception {
		config("GR/config.yml", "isGR", true, "isGRplayTipmsg", true, "GRplaytipmsgtype", "chat");
		// Closing the window without choosing opens it again, hence two openings before the accept
		// click on slot 19.
		run("join P21", "P21 login", "P21 close");
		await("[P21] window opened", 2);
		run("P21 click 19");
		await("[P21] chat: §a你已接受协议");
		await("[P21] window closed");
		assertTrue(new File(folder, "GR/playerdata/P21.yml").exists());
		// On rejoin P21 is not asked again, while Q21 declines with slot 18 and is kicked.
		run("P21 quit", "join P21", "P21 login", "join Q21", "Q21 login", "Q21 click 18");
		await("[Q21] kicked: §a你拒绝接受协议");
		assertEquals(2, count("[P21] window opened"), "an accepted player is not shown it again");
	}

	@Test
	void timedMove() throws Exception {
		config("config.yml", "isTimerTPServer", true, "TimerS", 1, "TimerTPServerList", asList("full,10", "game,10", "silent,10"), "EveryServerIsNotJoin", "no",
				"isOpenEveryServerNotJoinTipmessage", true, "EveryServerNotJointipmsgtype", "chat");
		// full reports 10 of a limit of 10, game 3, and silent no count; P22 asks game for its
		// count and is moved there.
		run("count full 10", "count game 3", "join P22", "P22 login");
		await("[P22] BungeeCord: PlayerCount game");
		await("[P22] BungeeCord: Connect game");
		// The full tip is expected twice, while the only Connect goes to game.
		await("[P22] chat: §c服务器已满", 2);
		assertEquals(1, count("Connect"), "only the server with room, not the full one nor the one that does not answer");
	}

	@Test
	void noDrop() throws Exception {
		config("ShowHidePlayer/config.yml", "isHideShow", true);
		// The rule 1:0-stone matches id and name together, so only the 1:0 named stone is kept;
		// dirt, an unnamed 1:0 and an unnamed 175:4 drop.
		config("config.yml", "isNoDropServer", true, "NoDropItems", "1:0-stone", "isNodropTipmsg", true, "Nodroptipmsgtype", "chat", "NodropTipmsgcontent", "禁止丢弃");
		run("join P23", "P23 hold 1:0 stone", "P23 drop", "P23 hold 3:0 dirt", "P23 drop", "P23 hold 1:0", "P23 drop", "P23 hold 175:4", "P23 drop");
		await("[P23] drop cancelled: 1:0 x1 stone");
		await("[P23] chat: 禁止丢弃");
		await("[P23] dropped 3:0 x1 dirt");
		await("[P23] dropped 1:0 x1");
		await("[P23] dropped 175:4 x1");
		assertEquals(0, count("Could not pass event"), "an item without a name is no error");
	}

	@Test
	void noMovingItems() throws Exception {
		config("config.yml", "isNoMoveItemServer", true);
		run("join P24", "P24 click 10");
		await("[P24] click cancelled: container.crafting slot 10");
	}

	@Test
	void hideShowPlayers() throws Exception {
		config("ShowHidePlayer/config.yml", "isHideShow", true, "HideShowCD", 1, "isHidePlayerTipmsg", true, "HidePlayerTipmsgType", "chat",
				"isShowPlayerTipmsg", true, "ShowPlayerTipmsgType", "chat", "isCDTipmsg", true, "CDTipmsgType", "chat");
		// Left click hides Q25 and starts the one-second cooldown, so the right click at once gets
		// the cooldown tip; after 1.1 s a right click shows Q25.
		run("join P25", "join Q25", "P25 /gu sh", "P25 left", "P25 right");
		await("[P25] hides Q25");
		await("[P25] chat: 我可以闻到他们身上的臭味");
		await("[P25] chat: 技能CD冷却中");
		Thread.sleep(1100);
		run("P25 right");
		await("[P25] shows Q25");
		await("[P25] chat: 你上面看到了什么");
	}

	@Test
	void noAchievements() throws Exception {
		config("config.yml", "iscloseextipmsg", true);
		run("join P26", "P26 achievement");
		await("[P26] achievement cancelled");
	}

	@Test
	void versionCheck() throws Exception {
		// The local page reports 2.1 against the running 2.0, so an op joining gets the
		// new-version tip; serving 2.0 next gives the up-to-date line.
		versionText = "<p>gamelobbymanager_getversion 2.1</p>";
		config("config.yml", "isOpenGetNewVersion", true);
		run("join P27 op");
		await("[P27] chat: §b[GameLobbyManager] §e版本提示：§a已发布新版本：v2.1，现版本：v2.0");
		versionText = "<p>gamelobbymanager_getversion 2.0</p>";
		run("P27 quit", "join P27 op");
		await("插件已是最新版本！:)");
	}

	@Test
	void errorLog() throws Exception {
		// The title times a,b,c are not numbers, so the mute tip fails in its sending thread and,
		// with the error log on, writes a file under Logs/Errors.
		config("config.yml", "isOpenErrorLog", true, "isNoChatServer", true, "isNochatTipmsg", true, "Nochattipmsgtype", "title", "NochattipmsgTitleconfig", "a,b,c");
		run("join P28", "P28 chat hi");
		File errors = new File(folder, "Logs/Errors");
		// Polls up to 50 times at 50 ms, 2.5 s in all, for the folder to appear.
		for (int i = 0; i < 50 && errors.list() == null; i++) {
			Thread.sleep(50);
		}
		assertTrue(errors.list()[0].startsWith("在多线程处理发送消息时错误_"));
	}

	@Test
	void tipMessages() throws Exception {
		run("join P29");
		// One call with the type list chat,actionbar,title sends every kind, with &a turned into
		// §a and times 10,40,10.
		TipMessage.Show(server.getPlayer("P29"), true, "chat,actionbar,title", "&a内容", "副内容", "10,40,10");
		TipMessageAPI.sendTabList(server.getPlayer("P29"), "大厅");
		await("[P29] chat: §a内容");
		await("[P29] actionbar: §a内容");
		await("[P29] title times: 10,40,10");
		await("[P29] title: §a内容");
		await("[P29] subtitle: 副内容");
		await("[P29] tab header: 大厅");
	}

	@Test
	void helpersForOtherCode() throws Exception {
		run("join P30", "join Q30");
		new PlayerManager().HideEveryPlayer(server.getPlayer("P30"));
		await("[P30] hides Q30");
		new PlayerManager().ShowEveryPlayer(server.getPlayer("P30"));
		await("[P30] shows Q30");
		// Loding stores a mode only when none is saved, so the second call leaves CREATIVE;
		// SavePlayerGamemode overwrites.
		PlayerConfigData.Loding("P30", GameMode.CREATIVE);
		PlayerConfigData.Loding("P30", GameMode.SURVIVAL);
		assertEquals(GameMode.CREATIVE, PlayerConfigData.GetPlayerGameMode("P30"), "Loding keeps a saved mode");
		PlayerConfigData.SavePlayerGamemode(GameMode.SPECTATOR, "P30");
		assertEquals(GameMode.SPECTATOR, PlayerConfigData.GetPlayerGameMode("P30"));
		File text = new File(folder, "ReadFile.txt");
		Files.write(text.toPath(), asList("first line", "second line"));
		// ReadFile ends every line with a newline, the last one included.
		assertEquals("first line\nsecond line\n", SmallPanda.ReadFile(text.getPath()));
	}
}
