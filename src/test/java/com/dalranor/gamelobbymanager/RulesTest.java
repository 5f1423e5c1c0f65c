/*
 * Checks the smaller rules under the lobby features: cooldown states, chat-filter modes,
 * rules-window slot numbers, which game mode wins, drop lists, retry and kick on full servers,
 * notice restarts, version parsing and item matching. Some tests call plug-in methods directly;
 * others drive the server through config, run and the log waits of LobbyTest.
 */
package com.dalranor.gamelobbymanager;

import static java.util.Arrays.asList;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dalranor.gamelobbymanager.Cache.Smcache;
import com.dalranor.gamelobbymanager.Config.Config_GR;
import com.dalranor.gamelobbymanager.apis.Gui_Box;
import com.dalranor.gamelobbymanager.apis.SmallPanda;

import java.io.File;
import java.util.ArrayList;

import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.jupiter.api.Test;

/** The rules, branches and error paths that the jobs rest on. */
class RulesTest extends LobbyTest {

	@Test
	void cooldownStates() throws Exception {
		// A name never set reads 0; right after Set with 200 ms it reads 2, and 250 ms later it
		// reads 1.
		assertEquals(0, Smcache.Get("cd_test"), "never set");
		Smcache.Set("cd_test", 200);
		assertEquals(2, Smcache.Get("cd_test"), "running");
		Thread.sleep(250);
		assertEquals(1, Smcache.Get("cd_test"), "run out");
	}

	@Test
	void chatFilterModes() throws Exception {
		// chatcd 0 keeps the cooldown from blocking the second line, and with fkchatnumber 1 the
		// tip's placeholders are expected to read 0/1.
		config("Chat/config.yml", "isopen", true, "chatcd", 0, "fkchatnumber", 1, "isfkchattip", true, "fkchattipmsgtype", "chat",
				"fkchattipmsgcontent", "[break]/[alow] 别说脏话", "fkchattipmsg", "再见");
		// Each mode gets its own reload and player, M0 to M4, each sending one line with another
		// word and one without.
		for (int mode = 0; mode <= 4; mode++) {
			config("Chat/config.yml", "fkchatmake", mode);
			run("join M" + mode, "M" + mode + " chat you sb", "M" + mode + " chat sb");
		}
		await("<M0> you*");
		assertEquals(0, count("<M0> you sb"), "0 replaces the word");
		await("[M2] chat: 0/1 别说脏话");
		await("<M2> you sb");
		await("[M2] kicked: 再见");
		await("[M3] chat: 0/1 别说脏话");
		await("[M3] kicked: 再见");
		// Modes 2, 3 and 4 kick after the warning; 2 lets the line through, 3 cancels it and 4
		// replaces the word with *.
		assertEquals(0, count("<M3> you sb") + count("<M3> sb") + count("<M4> sb"), "3 cancels the line, 3 and 4 at the kick too");
		await("<M4> you*");
		await("[M4] chat: 0/1 别说脏话");
		await("[M4] kicked: 再见");
		assertEquals(0, count("[M1] kicked") + count("[M0] kicked"), "0 and 1 never kick");
		config("Chat/config.yml", "fkchatmake", 0, "notextlist", asList("SB"));
		run("M0 chat hi sb");
		await("<M0> hi*");
	}

	@Test
	void rulesWindowSlots() throws Exception {
		// Entries read id,row,column,...; the slot is (row-1)*9+column-1, so row 1 column 3 gives
		// 2, row 2 column 1 gives 9 and row 3 column 9 gives 26.
		Config_GR.GRItems = new ArrayList<>(asList("a,1,3,1:0,1,A", "b,2,1,1:0,1,B", "c,3,9,1:0,1,C"));
		assertEquals(2, Gui_Box.GetLocationForListID("a"));
		assertEquals(9, Gui_Box.GetLocationForListID("b"));
		assertEquals(26, Gui_Box.GetLocationForListID("c"));
		assertEquals(0, Gui_Box.GetLocationForListID("d"), "an id not in the list falls on slot 0");
		// An entry too short to parse makes the window open with the internal-error title.
		config("GR/config.yml", "isGR", true, "GRItems", asList("001,3"));
		run("join R1", "R1 login");
		await("[R1] window opened: 插件GR内部错误无法获取！");
	}

	@Test
	void rulesAcceptedForThisSessionOnly() throws Exception {
		// isEveryJoinKey makes acceptance last one session: the window opens again after rejoining
		// and no player file is written.
		config("GR/config.yml", "isGR", true, "isEveryJoinKey", true);
		run("join R2", "R2 login", "R2 click 19");
		await("[R2] window closed");
		run("R2 quit", "join R2", "R2 login");
		await("[R2] window opened", 2);
		assertFalse(new File(folder, "GR/playerdata/R2.yml").exists());
	}

	@Test
	void gameModeOrder() throws Exception {
		// With damage disabled the player gets ADVENTURE and no other mode line, although mode 3
		// is set for joining.
		config("config.yml", "isServerDisableDamage", true, "isplayerjoinservergamemode", true, "playerjoinServergamemode", 3);
		run("join G1");
		await("[G1] gamemode: ADVENTURE");
		assertEquals(1, count("[G1] gamemode"), "no damage wins over the join mode");
		// lobby,1 gives SPECTATOR on entering lobby, and the default world, not listed, adds no
		// mode line.
		config("config.yml", "isServerDisableDamage", false, "isplayerjoinservergamemode", false, "isplayerjoinworldgamemode", true,
				"playerjoinworldgamemodelist", asList("lobby,1"));
		run("join G2", "G2 world lobby");
		await("[G2] gamemode: SPECTATOR");
		assertEquals(1, count("[G2] gamemode"), "the world has no mode in the list");
	}

	@Test
	void gameModeOnFirstJoinOnly() throws Exception {
		config("config.yml", "isplayerfirstjoinservergamemode", true, "playerfirstjoinservergamemode", 3);
		// The first-join mode is set once across two joins; for worlds, re-entering lobby does not
		// repeat it, and the visit is stored in joinworld.yml.
		run("join F1", "F1 quit", "join F1");
		assertEquals(1, count("[F1] gamemode: CREATIVE"));
		config("config.yml", "isplayerfirstjoinservergamemode", false, "isplayerfirstjoinworldgamemode", true,
				"playerfirstjoinworldgamemodelist", asList("lobby,1"));
		run("join F2", "F2 world lobby", "F2 world world", "F2 world lobby");
		assertEquals(1, count("[F2] gamemode: SPECTATOR"));
		assertTrue(new File(folder, "PlayerConfigData/F2/lobby/joinworld.yml").exists());
	}

	@Test
	void noDropList() throws Exception {
		// In listed worlds only listed id-name pairs are held back: dirt is blocked, a 1:0 named
		// rock is not, and op D2 drops stone freely.
		config("config.yml", "isNoDropWorld", true, "NoDropWorldList", "lobby,world", "NoDropItems", "1:0-stone,3:0-dirt");
		run("join D1", "join D2 op", "D1 hold 3:0 dirt", "D1 drop", "D1 hold 1:0 rock", "D1 drop", "D2 hold 1:0 stone", "D2 drop");
		await("[D1] drop cancelled: 3:0 x1 dirt");
		await("[D1] dropped 1:0 x1 rock");
		await("[D2] dropped 1:0 x1 stone");
		// With the server-wide rule on and the list set to -debug, even 7:0 is expected to be
		// cancelled.
		config("config.yml", "isNoDropServer", true, "NoDropItems", "-debug");
		run("D1 hold 7:0", "D1 drop");
		await("[D1] drop cancelled: 7:0");
		config("config.yml", "isNoDropServer", false, "isNoDropWorld", false);
		config("ShowHidePlayer/config.yml", "isHideShow", true);
		// With both no-drop rules off, the hide/show item still cannot be dropped.
		run("D2 /gu sh", "D2 drop");
		await("[D2] drop cancelled: " + JobsTest.ITEM);
	}

	@Test
	void hideShowItemCannotBePlaced() throws Exception {
		config("ShowHidePlayer/config.yml", "isHideShow", true);
		// Placing the hide/show item is cancelled even for an op.
		run("join H1 op", "H1 /gu sh", "H1 place");
		await("[H1] place cancelled");
	}

	@Test
	void hideShowCooldownStartsAgain() throws Exception {
		config("ShowHidePlayer/config.yml", "isHideShow", true, "HideShowCD", 1, "isCDTipmsg", true, "CDTipmsgType", "chat");
		run("join H2", "join H3", "H2 /gu sh", "H2 left");
		Thread.sleep(1100);
		// After the cooldown ends, the right click starts it anew, so the left click just after
		// gets the tip and H3 is hidden once.
		run("H2 right", "H2 left");
		await("[H2] chat: 技能CD冷却中");
		assertEquals(1, count("[H2] hides H3"));
	}

	@Test
	void joinMessageOfOtherTypes() throws Exception {
		config("JoinMsg/config.yml", "isopen", true, "vip1_isopen", true, "vip1_type", "actionbar");
		// J1 and J2 see J3's action bar, J3 does not see its own, and J1 and J2, lacking vip1, are
		// never announced.
		run("join J1", "join J2", "join J3 perm:vip1");
		await("[J1] actionbar: 欢迎尊贵的vip1J3加入游戏！");
		absent("[J3] actionbar");
		assertEquals(0, count("vip1J1") + count("vip1J2"), "only those holding the permission are announced");
	}

	@Test
	void fullServer() throws Exception {
		// re,1 answers a full server with the tip and a second count query; kick,1 kicks the
		// waiting player instead, and no Connect is sent.
		config("config.yml", "isTimerTPServer", true, "TimerS", 1, "TimerTPServerList", asList("game,10"), "EveryServerIsNotJoin", "re,1",
				"isOpenEveryServerNotJoinTipmessage", true, "EveryServerNotJointipmsgtype", "chat");
		run("count game 10", "join T1", "T1 login");
		await("[T1] chat: §c服务器已满");
		await("[T1] BungeeCord: PlayerCount game", 2);
		config("config.yml", "EveryServerIsNotJoin", "kick,1");
		await("[T1] kicked: 服务器已满，请稍后再来");
		assertEquals(0, count("Connect"));
	}

	@Test
	void quittingStopsTheCountdown() throws Exception {
		config("GR/config.yml", "isGR", true);
		config("config.yml", "isTimerTPServer", true, "TimerS", 2);
		run("count game 3", "join Q1", "Q1 login", "Q1 click 19", "Q1 quit", "join Q2", "Q2 quit");
		// 2.5 s covers one two-second tick; with both players gone, no count query or event error
		// may appear.
		Thread.sleep(2500);
		assertEquals(0, count("PlayerCount game"));
		assertEquals(0, count("Could not pass event"));
	}

	@Test
	void reloadRestartsNotices() throws Exception {
		config("Notice/config.yml", "isTimerNoticeServer", true, "TimerS", 1, "TimerNoticeServerShowType", "chat",
				"isWorldNotice", true, "Timersworld", 1, "NoticeTypeWorld", "actionbar", "worldlists", asList("world"), "world", asList("一"));
		run("join N1");
		await("[N1] chat: §");
		await("[N1] actionbar: 一");
		config("Notice/config.yml", "isTimerNoticeServer", false, "worldlists", asList("lobby"), "lobby", asList("二"));
		// Waiting past a tick before clearing the log means any later N1 line would show a notice
		// still running.
		Thread.sleep(1200);
		CraftServer.log.clear();
		run("join N2", "N2 world lobby");
		await("[N2] actionbar: 二");
		assertEquals(0, count("[N1]"), "no notices once switched off, none for a world taken off the list");
		config("Notice/config.yml", "isWorldNotice", false);
	}

	@Test
	void harmlessMistakes() throws Exception {
		run("gm foo", "gm n");
		Thread.sleep(300);
		assertEquals(0, CraftServer.log.size(), "gm with unknown words sends nothing");
		// An empty body makes the local page answer 404, so the op's join gets the fetch-failure
		// tip.
		versionText = "";
		config("config.yml", "isOpenGetNewVersion", true);
		run("join V1 op");
		await("[V1] chat: §b[GameLobbyManager] §e版本提示：§a获取版本信息失败！");
	}

	@Test
	void versionCheckAtStart() throws Exception {
		versionText = "gamelobbymanager_getversion 3.5 [新的公告]";
		write("config.yml", "isOpenGetNewVersion", true);
		restart();
		// The page waits 200 ms before answering, so no result right after the restart shows the
		// start does not block on it; text without p tags still yields 3.5 and the bracketed
		// notice.
		assertEquals(0, count("已发布新版本"), "the start does not wait for the page");
		await("已发布新版本：v3.5，现版本：v2.0");
		await("插件最新公告：新的公告");
	}

	@Test
	void itemMatching() throws Exception {
		// Slot 0 holds a 175:4 without lore and slot 1 the lored item, which I1 then selects.
		run("join I1", "I1 hold 175:4");
		ItemStack item = SmallPanda.GetItem("175:4", "花", "一");
		ItemMeta meta = item.getItemMeta();
		meta.setLore(asList("一", "二"));
		item.setItemMeta(meta);
		server.getPlayer("I1").getInventory().setItem(1, item);
		run("I1 slot 1");
		ArrayList<String> lores = new ArrayList<>(asList("一", "二"));
		assertTrue(SmallPanda.isplayerhaveitem(server.getPlayer("I1"), "175:4", lores, "花"), "found behind an item of the same id without lore");
		assertTrue(SmallPanda.isplayerhanditem(server.getPlayer("I1"), "175:4", lores, "花"), "every lore line matches its own line");
		assertTrue(SmallPanda.isOneItem(item, server.getPlayer("I1").getItemInHand()), "every lore line is compared");
	}
}
