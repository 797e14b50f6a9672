// Stand-in for the Bukkit API.
package org.bukkit;

public interface World {
    long getTime();

    void setTime(long time);
}
