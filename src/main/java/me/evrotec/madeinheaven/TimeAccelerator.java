/*
 * Handles the madeinheaven and mih commands. The argument stop cancels acceleration; any other
 * argument, or none, starts a task that runs every tick and pushes each loaded world's clock
 * forward by a growing amount. The command handler, stop() and the task all share the
 * isAccelerating flag, and the task checks it each tick and cancels itself once it is cleared.
 * Each start creates a fresh task, so its counters begin again from zero.
 */
package me.evrotec.madeinheaven;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

public class TimeAccelerator implements CommandExecutor {
    private final JavaPlugin plugin;
    /**
     * This flag blocks a second start while acceleration is running, and clearing it makes a task
     * that is still scheduled cancel itself.
     */
    private boolean isAccelerating = false;
    private TimeAcceleratorTask task;

    public TimeAccelerator(JavaPlugin plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (command.getName().equalsIgnoreCase("madeinheaven") || command.getName().equalsIgnoreCase("mih")) {
            if (args.length > 0 && args[0].equalsIgnoreCase("stop")) {
                if (isAccelerating) {
                    stop();
                    sender.sendMessage(ChatColor.DARK_RED + "Time has stopped accelerating.");
                } else {
                    sender.sendMessage(ChatColor.DARK_RED + "Time is not currently accelerating.");
                }
            } else {
                if (!isAccelerating) {
                    isAccelerating = true;
                    if (sender instanceof Player) {
                        sender.sendMessage(ChatColor.GREEN + "Time acceleration started...!");
                        for (int i = 0; i < 10; i++) {
                            Bukkit.broadcastMessage(ChatColor.MAGIC + "Time acceleration started. Can you see this?? Can you??");
                        }
                    } else {
                        sender.sendMessage(ChatColor.GREEN + "Time acceleration started by the console...!");
                        Bukkit.broadcastMessage(ChatColor.MAGIC + "Time acceleration started. Can you see this?? Can you??");
                    }

                    task = new TimeAcceleratorTask();
                    // With no delay and a period of one tick, run() fires on every server tick.
                    task.runTaskTimer(plugin, 0, 1);
                } else {
                    if (sender instanceof Player) {
                        sender.sendMessage(ChatColor.BLUE + "Time is already accelerating!");
                    } else {
                        sender.sendMessage(ChatColor.BLUE + "Time is already accelerating, console!");
                    }
                }
            }
            return true;
        }
        // Bukkit treats a false return as a failed command.
        return false;
    }

    public void stop() {
        if (task != null) {
            task.cancel();
        }
        isAccelerating = false;
    }

    private class TimeAcceleratorTask extends BukkitRunnable {
        private long cumulativeTime = 0;
        private double accelerationFactor = 1.0;

        @Override
        public void run() {
            if (!isAccelerating) {
                cancel();
                return;
            }

            // Each step jumps further ahead than the last, so time keeps speeding up
            for (World world : Bukkit.getWorlds()) {
                long currentTime = world.getTime();
                // The compound assignment stores the double factor into the long field. With the
                // factor left at 1.0, the counter grows by one per world per tick. With a single
                // world the clock jumps 1, then 2, then 3 ticks, and with two worlds the second
                // world already jumps 2 on the first tick.
                cumulativeTime += accelerationFactor;
                world.setTime(currentTime + cumulativeTime);
            }
        }
    }
}
