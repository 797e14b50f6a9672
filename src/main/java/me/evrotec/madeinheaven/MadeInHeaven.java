/*
 * Starts the plugin by creating one TimeAccelerator and sending both the madeinheaven and mih
 * commands to it. When the plugin is disabled, it stops any acceleration that is still running.
 */
package me.evrotec.madeinheaven;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.CommandExecutor;
import org.bukkit.plugin.java.JavaPlugin;

public final class MadeInHeaven extends JavaPlugin implements CommandExecutor {
    /**
     * Both command aliases share this one instance, so they see the same running state.
     */
    private TimeAccelerator timeAccelerator;

    @Override
    public void onEnable() {
        getLogger().info(ChatColor.DARK_GREEN + "Mado in Heaven enabled!");
        timeAccelerator = new TimeAccelerator(this);
        getCommand("madeinheaven").setExecutor(timeAccelerator);
        getCommand("mih").setExecutor(timeAccelerator);
    }

    @Override
    public void onDisable() {
        getLogger().info(ChatColor.DARK_PURPLE + "Mado in Heaven disabled!");
        if (timeAccelerator != null) {
            timeAccelerator.stop();
        }
    }
}
