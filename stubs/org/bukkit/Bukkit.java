// Stand-in for a Minecraft server and its Bukkit API.
package org.bukkit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitTask;
import org.yaml.snakeyaml.Yaml;

public final class Bukkit {
    private static final List<Runnable> tasks = new ArrayList<>();
    private static final Map<String, PluginCommand> commands = new HashMap<>();
    private static List<World> worlds;
    private static CommandSender console;
    private static Player steve;

    public static List<World> getWorlds() {
        return worlds;
    }

    public static int broadcastMessage(String message) {
        steve.sendMessage(message);
        console.sendMessage(message);
        return 2;
    }

    public static PluginCommand getPluginCommand(String name) {
        return commands.get(name);
    }

    public static BukkitTask runTaskTimer(Runnable task, long delay, long period) {
        long[] wait = {delay};
        Runnable timer = () -> {
            if (--wait[0] <= 0) {
                wait[0] = period;
                task.run();
            }
        };
        tasks.add(timer);
        return () -> tasks.remove(timer);
    }

    /**
     * Bukkit has no main method; this one loads plugin.yml, enables the plugin, reads commands
     * from standard input, and calls onDisable only when input ends.
     */
    public static void main(String[] args) throws Exception {
        worlds = List.of(new ServerWorld(), new ServerWorld());
        console = message -> System.out.println(message);
        steve = message -> System.out.println("[Steve] " + message);
        Map<String, Object> description = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
        commands.clear();
        for (Object name : ((Map<?, ?>) description.get("commands")).keySet()) {
            commands.put((String) name, new PluginCommand((String) name));
        }
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
        plugin.onEnable();
        Scanner input = new Scanner(System.in);
        while (input.hasNextLine()) {
            String line = input.nextLine();
            if (line.startsWith("tick ")) {
                for (int i = Integer.parseInt(line.substring(5)); i > 0; i--) {
                    new ArrayList<>(tasks).forEach(Runnable::run);
                }
                // Unlike a running server, the stub never advances world time itself, so any
                // change comes from plugin code.
                worlds.forEach(world -> System.out.println(world.getTime()));
                continue;
            }
            CommandSender sender = line.startsWith("/") ? steve : console;
            String[] words = line.substring(sender == steve ? 1 : 0).split(" ");
            PluginCommand command = plugin.getCommand(words[0]);
            if (command == null) {
                sender.sendMessage("Unknown command: " + words[0]);
                continue;
            }
            command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
        }
        plugin.onDisable();
    }

    private static final class ServerWorld implements World {
        private long time;

        public long getTime() {
            return time;
        }

        public void setTime(long time) {
            this.time = time;
        }
    }
}
