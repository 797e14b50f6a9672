// Stand-in for the Bukkit API.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public abstract class BukkitRunnable implements Runnable {
    private BukkitTask task;

    /**
     * The plugin argument is ignored here.
     */
    public BukkitTask runTaskTimer(Plugin plugin, long delay, long period) {
        return task = Bukkit.runTaskTimer(this, delay, period);
    }

    public void cancel() {
        task.cancel();
    }
}
