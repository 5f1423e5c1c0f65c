package com.dalranor.gamelobbymanager;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.fail;

import com.dalranor.gamelobbymanager.apis.getversion;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;

/**
 * The plug-in loaded by the server as from plugins/, in target/test-server. Before each test every
 * player leaves, plugins/GameLobbyManager holds just the jar's config.yml and every config is
 * reloaded with its defaults; a test then switches its job on, lets players act by console lines and reads what
 * was printed.
 */
abstract class LobbyTest {
	static final File folder = new File("plugins/GameLobbyManager");
	static CraftServer server;
	static HttpServer versionPage;
	static String versionText = "";

	@BeforeAll
	static void start() throws Exception {
		if (server != null) {
			return;
		}
		versionPage = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		versionPage.createContext("/", exchange -> {
			try {
				Thread.sleep(200); // a page takes its time to answer
			} catch (InterruptedException e) {
				return;
			}
			byte[] body = versionText.getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(body.length == 0 ? 404 : 200, body.length == 0 ? -1 : body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		versionPage.start();
		getversion.getUrl = "http://127.0.0.1:" + versionPage.getAddress().getPort() + "/";
		delete(folder);
		restart();
	}

	/** A new server loads the plug-in again, as a restart does. */
	static void restart() throws Exception {
		server = new CraftServer();
		server.loadPlugin(LobbyTest.class.getClassLoader());
	}

	@BeforeEach
	void reset() throws Exception {
		for (Player player : new ArrayList<>(server.getOnlinePlayers())) {
			run(player.getName() + " quit");
		}
		delete(folder);
		gamelobbymanager.glm.saveDefaultConfig();
		run("gm reload");
		CraftServer.log.clear();
	}

	static void delete(File file) {
		File[] files = file.listFiles();
		for (File inner : files == null ? new File[0] : files) {
			delete(inner);
		}
		file.delete();
	}

	static void run(String... lines) throws Exception {
		for (String line : lines) {
			server.line(line);
		}
	}

	/** Sets keys of a config file under plugins/GameLobbyManager. */
	static void write(String file, Object... keysAndValues) throws Exception {
		File path = new File(folder, file);
		YamlConfiguration yml = YamlConfiguration.loadConfiguration(path);
		for (int i = 0; i < keysAndValues.length; i += 2) {
			yml.set((String) keysAndValues[i], keysAndValues[i + 1]);
		}
		yml.save(path);
	}

	/** Sets keys of a config file, then gm reload. */
	static void config(String file, Object... keysAndValues) throws Exception {
		write(file, keysAndValues);
		run("gm reload");
	}

	static int count(String text) {
		synchronized (CraftServer.log) {
			return (int) CraftServer.log.stream().filter(line -> line.contains(text)).count();
		}
	}

	/** Waits up to five seconds for a printed line that holds the text. */
	static void await(String text) throws InterruptedException {
		await(text, 1);
	}

	/** Waits up to five seconds for that many printed lines that hold the text. */
	static void await(String text, int times) throws InterruptedException {
		for (int i = 0; i < 100 && count(text) < times; i++) {
			Thread.sleep(50);
		}
		if (count(text) < times) {
			fail("not printed: " + text + "\nprinted:\n" + String.join("\n", new ArrayList<>(CraftServer.log)));
		}
	}

	/** Waits a little, then checks that no printed line holds the text. */
	static void absent(String text) throws InterruptedException {
		Thread.sleep(300);
		assertFalse(count(text) > 0, "printed: " + text);
	}
}
