/*
 * Stand-in for the Minecraft server (CraftBukkit 1.8, v1_8_R3): the worlds and online players, the
 * plug-in loader, the event bus, the scheduler (a server thread, 20 ticks a second), the plugin-message
 * channels, and the BungeeCord proxy's side of those messages. Console lines run on the server thread;
 * every line it prints is also kept in log.
 */
package org.bukkit.craftbukkit.v1_8_R3;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import fr.xephi.authme.events.LoginEvent;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.craftbukkit.v1_8_R3.inventory.CraftInventory;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerAchievementAwardedEvent;
import org.bukkit.event.player.PlayerChangedWorldEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.event.weather.WeatherChangeEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.messaging.Messenger;
import org.bukkit.plugin.messaging.PluginMessageListener;
import org.bukkit.plugin.messaging.PluginMessageListenerRegistration;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;
import org.yaml.snakeyaml.Yaml;

/**
 * Console lines, plug-in enabling and plug-in disabling are all submitted to the single server
 * thread and waited on, so events fire one after another there. Scheduled tasks share that thread,
 * with each tick counted as 50 ms of wall-clock time.
 */
public class CraftServer implements Server, PluginManager, BukkitScheduler, Messenger {
    public static final List<String> log = Collections.synchronizedList(new ArrayList<String>());

    private final ScheduledExecutorService serverThread = Executors.newSingleThreadScheduledExecutor(task -> {
        Thread thread = new Thread(task, "Server thread");
        thread.setDaemon(true);
        return thread;
    });
    private final Map<String, World> worlds = new ConcurrentHashMap<>();
    private final List<CraftPlayer> players = new CopyOnWriteArrayList<>();
    private final Set<String> playedBefore = ConcurrentHashMap.newKeySet();
    private final List<Object[]> handlers = new CopyOnWriteArrayList<>(); // priority, method, listener, plugin
    private final Map<String, PluginCommand> commands = new ConcurrentHashMap<>();
    private final List<JavaPlugin> plugins = new CopyOnWriteArrayList<>();
    private final Map<String, PluginMessageListener> incoming = new ConcurrentHashMap<>();
    private final Set<String> outgoing = ConcurrentHashMap.newKeySet();
    private final Map<String, Integer> proxyPlayerCounts = new ConcurrentHashMap<>();
    private final AtomicInteger taskIds = new AtomicInteger();

    public final CommandSender console = new CommandSender() {
        public void sendMessage(String message) {
            print(message);
        }

        public String getName() {
            return "CONSOLE";
        }

        public boolean isOp() {
            return true;
        }

        public boolean hasPermission(String name) {
            return true;
        }
    };

    /** Every print, the plug-ins' too, as one line on the console and in log. */
    private static class ConsoleOut extends PrintStream {
        ConsoleOut(PrintStream out) throws IOException {
            super(out, true, "UTF-8");
        }

        @Override
        public void print(String text) {
            log.add(text);
            super.print(text + System.lineSeparator());
        }

        @Override
        public void println(String text) {
            print(text);
        }
    }

    public CraftServer() throws IOException {
        if (!(System.out instanceof ConsoleOut)) {
            System.setOut(new ConsoleOut(System.out));
        }
        Bukkit.setServer(this);
        world("world");
    }

    public static void print(String line) {
        System.out.println(line);
    }

    public static void show(Player player, String what) {
        print("[" + player.getName() + "] " + what);
    }

    // ---- plug-ins

    /** Loads a plug-in as the server does: its plugin.yml, main class, data folder, then onEnable. */
    public void loadPlugin(ClassLoader loader) throws Exception {
        Map<?, ?> description;
        try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
            description = new Yaml().load(in);
        }
        String name = String.valueOf(description.get("name"));
        Map<String, PluginCommand> own = new ConcurrentHashMap<>();
        if (description.get("commands") instanceof Map) {
            for (Object command : ((Map<?, ?>) description.get("commands")).keySet()) {
                own.put(command.toString().toLowerCase(), new PluginCommand(command.toString().toLowerCase()));
            }
        }
        // Aliases in plugin.yml are ignored, and a command that another plug-in already declared
        // is replaced by the later one, while Bukkit keeps the first one under the plain name.
        commands.putAll(own);
        JavaPlugin plugin = (JavaPlugin) Class.forName(String.valueOf(description.get("main")), true, loader).getDeclaredConstructor().newInstance();
        plugin.init(this, name, new File("plugins", name), own);
        print("Loading " + name + " v" + description.get("version"));
        onServerThread(plugin::onEnable);
        plugins.add(plugin);
    }

    public void stop() throws Exception {
        print("Stopping the server");
        // Plug-ins are disabled in load order, while Bukkit disables them in reverse order.
        for (JavaPlugin plugin : plugins) {
            onServerThread(plugin::onDisable);
        }
    }

    // ---- the console

    /** Runs one console line on the server thread and waits for it. */
    public void line(String text) throws Exception {
        onServerThread(() -> run(text.trim()));
    }

    private void onServerThread(Runnable task) throws Exception {
        serverThread.submit(guard(task)).get();
    }

    private void run(String text) {
        String[] words = text.split(" +");
        switch (words[0]) {
            case "join":
                join(words);
                return;
            case "world":
                world(words[1]);
                return;
            case "spawn":
                Cancellable spawn = call(new CreatureSpawnEvent(new Location(world(words[1]), 0, 64, 0, 0, 0)));
                print(spawn.isCancelled() ? "creature spawn cancelled in " + words[1] : "a creature spawned in " + words[1]);
                return;
            case "weather":
                Cancellable weather = call(new WeatherChangeEvent(world(words[1])));
                print(weather.isCancelled() ? "weather change cancelled in " + words[1] : "the weather changed in " + words[1]);
                return;
            case "count":
                proxyPlayerCounts.put(words[1], Integer.parseInt(words[2]));
                print("BungeeCord: " + words[1] + " has " + words[2] + " players");
                return;
            default:
        }
        if (commands.containsKey(words[0].toLowerCase())) {
            dispatch(console, text);
            return;
        }
        CraftPlayer player = getPlayer(words[0]);
        if (player == null || words.length < 2) {
            print("Unknown line: " + text + " (no such command or online player)");
            return;
        }
        String[] parts = text.split(" +", 3);
        act(player, parts[1], parts.length > 2 ? parts[2] : "");
    }

    /** join NAME [op] [perm:PERMISSION]... */
    private void join(String[] words) {
        if (getPlayer(words[1]) != null) {
            print(words[1] + " is already online");
            return;
        }
        Set<String> permissions = new HashSet<>();
        for (String word : words) {
            if (word.startsWith("perm:")) {
                permissions.add(word.substring(5));
            }
        }
        boolean op = Arrays.asList(words).contains("op");
        CraftPlayer player = new CraftPlayer(this, words[1], op, permissions, !playedBefore.add(words[1]), new Location(world("world"), 0, 64, 0, 0, 0));
        players.add(player);
        print(words[1] + " joined the game" + (player.hasPlayedBefore() ? "" : " for the first time"));
        call(new PlayerJoinEvent(player));
    }

    private void act(CraftPlayer player, String action, String argument) {
        switch (action) {
            case "login":
                call(new LoginEvent(player));
                break;
            case "quit":
                quit(player);
                break;
            case "chat":
                player.chat(argument);
                break;
            case "hold":
                String[] item = argument.split(" ", 2);
                ItemStack stack = new ItemStack(Integer.parseInt(item[0].split(":")[0]), 1, Short.parseShort(item[0].split(":")[1]));
                if (item.length > 1) {
                    ItemMeta meta = stack.getItemMeta();
                    meta.setDisplayName(item[1]);
                    stack.setItemMeta(meta);
                }
                player.getInventory().setItem(player.heldSlot, stack);
                break;
            case "slot":
                player.heldSlot = Integer.parseInt(argument);
                show(player, "holds slot " + player.heldSlot + ": " + player.getInventory().getItem(player.heldSlot));
                break;
            case "left":
            case "right":
                call(new PlayerInteractEvent(player, action.equals("left") ? Action.LEFT_CLICK_AIR : Action.RIGHT_CLICK_AIR));
                break;
            case "drop":
                ItemStack held = player.getInventory().getItem(player.heldSlot);
                if (held == null) {
                    show(player, "has nothing to drop");
                } else if (call(new PlayerDropItemEvent(player, () -> held)).isCancelled()) {
                    show(player, "drop cancelled: " + held);
                } else {
                    show(player, "dropped " + held);
                    player.getInventory().setItem(player.heldSlot, null);
                }
                break;
            case "place":
                show(player, call(new BlockPlaceEvent(player)).isCancelled() ? "place cancelled" : "placed " + player.getItemInHand());
                break;
            case "break":
                show(player, call(new BlockBreakEvent(player)).isCancelled() ? "break cancelled" : "broke a block");
                break;
            case "click":
                Inventory clicked = player.window != null ? player.window : new CraftInventory(null, 5, "container.crafting");
                boolean cancelled = call(new InventoryClickEvent(clicked, player, Integer.parseInt(argument))).isCancelled();
                show(player, (cancelled ? "click cancelled: " : "clicked: ") + clicked.getTitle() + " slot " + argument);
                break;
            case "close":
                player.closeInventory();
                break;
            case "world":
                player.teleport(new Location(world(argument), 0, 64, 0, 0, 0));
                call(new PlayerChangedWorldEvent(player));
                break;
            case "damage":
                EntityDamageEvent.DamageCause cause = EntityDamageEvent.DamageCause.valueOf(argument.toUpperCase());
                show(player, call(new EntityDamageEvent(player, cause)).isCancelled() ? cause + " damage cancelled" : "took " + cause + " damage");
                break;
            case "hunger":
                show(player, call(new FoodLevelChangeEvent(player)).isCancelled() ? "hunger cancelled" : "got hungry");
                break;
            case "die":
                show(player, "died");
                PlayerRespawnEvent respawn = call(new PlayerRespawnEvent(player, new Location(world("world"), 0, 64, 0, 0, 0), argument.equals("bed")));
                if (player.online) {
                    show(player, "respawned at " + respawn.getRespawnLocation());
                }
                break;
            case "achievement":
                show(player, call(new PlayerAchievementAwardedEvent(player)).isCancelled() ? "achievement cancelled" : "earned an achievement");
                break;
            default:
                if (action.startsWith("/")) {
                    dispatch(player, (action + " " + argument).substring(1));
                } else {
                    print("Unknown action: " + action);
                }
        }
    }

    private void dispatch(CommandSender sender, String line) {
        String[] words = line.trim().split(" +");
        PluginCommand command = commands.get(words[0].toLowerCase());
        if (command == null) {
            sender.sendMessage("Unknown command. Type \"/help\" for help.");
            return;
        }
        // The executor stays null until setExecutor is called, so an unset executor fails here
        // with a NullPointerException that guard prints, while Bukkit falls back to the plug-in.
        // The permission check, and the usage message when onCommand returns false, are also
        // skipped.
        command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    /** A chat line that no handler cancelled goes to every online player. */
    public void chat(CraftPlayer player, String message) {
        // AsyncPlayerChatEvent is called synchronously on the server thread here, not on a
        // separate chat thread as in Bukkit.
        if (!call(new AsyncPlayerChatEvent(player, message)).isCancelled()) {
            broadcastMessage("<" + player.getName() + "> " + message);
        }
    }

    public void quit(CraftPlayer player) {
        if (players.remove(player)) {
            player.online = false;
            print(player.getName() + " left the game");
            call(new PlayerQuitEvent(player));
        }
    }

    public CraftPlayer getPlayer(String name) {
        for (CraftPlayer player : players) {
            if (player.getName().equals(name)) {
                return player;
            }
        }
        return null;
    }

    /** The world of that name, made when a console line first names it. */
    private World world(String name) {
        return worlds.computeIfAbsent(name, CraftWorld::new);
    }

    // ---- Server

    @Override
    public List<World> getWorlds() {
        return new ArrayList<>(worlds.values());
    }

    @Override
    public World getWorld(String name) {
        // The name must match exactly, while CraftBukkit looks worlds up case-insensitively.
        return worlds.get(name);
    }

    @Override
    public Collection<? extends Player> getOnlinePlayers() {
        return Collections.unmodifiableList(players);
    }

    @Override
    public int broadcastMessage(String message) {
        // Only online players receive the broadcast and are counted, while Bukkit also sends it to
        // the console and counts it.
        for (Player player : players) {
            player.sendMessage(message);
        }
        return players.size();
    }

    @Override
    public PluginManager getPluginManager() {
        return this;
    }

    @Override
    public Messenger getMessenger() {
        return this;
    }

    @Override
    public BukkitScheduler getScheduler() {
        return this;
    }

    @Override
    public Inventory createInventory(InventoryHolder owner, int size, String title) {
        // The owner is ignored and the size is not checked, while CraftBukkit keeps the holder and
        // requires a size that is a multiple of 9.
        return new CraftInventory(null, size, title);
    }

    // ---- PluginManager

    @Override
    public void registerEvents(Listener listener, Plugin plugin) {
        // Only public methods, inherited ones included, are scanned, so a private @EventHandler
        // method is never registered, even though Bukkit also scans declared methods.
        for (Method method : listener.getClass().getMethods()) {
            EventHandler handler = method.getAnnotation(EventHandler.class);
            if (handler != null && method.getParameterCount() == 1) {
                method.setAccessible(true);
                handlers.add(new Object[] {handler.priority(), method, listener, plugin});
            }
        }
    }

    /** Runs the handlers of the event from LOWEST to MONITOR priority. */
    @Override
    public void callEvent(Event event) {
        for (EventPriority priority : EventPriority.values()) {
            for (Object[] handler : handlers) {
                Method method = (Method) handler[1];
                // A handler marked ignoreCancelled still runs after an earlier handler has
                // cancelled the event, unlike Bukkit, which skips it.
                if (handler[0] == priority && method.getParameterTypes()[0].isInstance(event)) {
                    try {
                        method.invoke(handler[2], event);
                    } catch (InvocationTargetException | IllegalAccessException e) {
                        Throwable cause = e instanceof InvocationTargetException ? e.getCause() : e;
                        print("Could not pass event " + event.getClass().getSimpleName() + " to " + ((Plugin) handler[3]).getName() + ": " + cause);
                    }
                }
            }
        }
    }

    private <T extends Event> T call(T event) {
        callEvent(event);
        return event;
    }

    // ---- BukkitScheduler

    @Override
    public int scheduleSyncDelayedTask(Plugin plugin, Runnable task) {
        runTaskLater(plugin, task, 0);
        return taskIds.incrementAndGet();
    }

    @Override
    public BukkitTask runTaskLater(Plugin plugin, Runnable task, long delay) {
        // The plugin argument is not checked, so null is accepted, while Bukkit throws
        // IllegalArgumentException. A delay of zero or less is raised to one tick, which is 50 ms.
        serverThread.schedule(guard(task), Math.max(1, delay) * 50, TimeUnit.MILLISECONDS);
        return new BukkitTask() {
        };
    }

    private static Runnable guard(Runnable task) {
        return () -> {
            try {
                task.run();
            } catch (Throwable e) {
                print("Error on the server thread: " + e);
            }
        };
    }

    // ---- Messenger and the BungeeCord proxy

    @Override
    public PluginMessageListenerRegistration registerIncomingPluginChannel(Plugin plugin, String channel, PluginMessageListener listener) {
        // Each channel keeps only one listener, so a second registration replaces the first, while
        // Bukkit's messenger keeps every registered listener.
        incoming.put(channel, listener);
        print("Channel " + channel + " registered (incoming) by " + plugin.getName());
        return new PluginMessageListenerRegistration();
    }

    @Override
    public void registerOutgoingPluginChannel(Plugin plugin, String channel) {
        outgoing.add(channel);
        print("Channel " + channel + " registered (outgoing) by " + plugin.getName());
    }

    /**
     * A plugin message sent through a player. On the BungeeCord channel the proxy answers
     * PlayerCount for a server whose count was set on the console, on the next tick, and
     * Connect moves the player to that server, off this one.
     */
    public void pluginMessage(CraftPlayer player, String channel, byte[] message) {
        // An unregistered channel only prints a line, while Bukkit throws
        // ChannelNotRegisteredException to the sender.
        if (!outgoing.contains(channel)) {
            print("Channel " + channel + " is not registered");
            return;
        }
        try {
            DataInputStream in = new DataInputStream(new ByteArrayInputStream(message));
            String subchannel = in.readUTF();
            String server = in.readUTF();
            show(player, channel + ": " + subchannel + " " + server);
            if (!channel.equals("BungeeCord")) {
                return;
            }
            if (subchannel.equals("Connect")) {
                serverThread.execute(() -> quit(player));
            } else if (subchannel.equals("PlayerCount") && proxyPlayerCounts.containsKey(server)) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                DataOutputStream out = new DataOutputStream(bytes);
                out.writeUTF("PlayerCount");
                out.writeUTF(server);
                out.writeInt(proxyPlayerCounts.get(server));
                runTaskLater(null, () -> incoming.get(channel).onPluginMessageReceived(channel, player, bytes.toByteArray()), 1);
            }
        } catch (IOException e) {
            print("Bad plugin message on " + channel + ": " + e);
        }
    }
}
