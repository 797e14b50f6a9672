/*
 * Runs the plugin end to end through the stub server: run feeds scripted lines to Bukkit.main as
 * standard input and returns the printed output with colour codes stripped.
 */
package me.evrotec.madeinheaven;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import net.md_5.bungee.api.ChatColor;
import org.bukkit.Bukkit;
import org.junit.Test;

public class MadeInHeavenTest {
    private static final String BROADCAST = "[Steve] Time acceleration started. Can you see this?? Can you??\n"
            + "Time acceleration started. Can you see this?? Can you??\n";

    /**
     * Bukkit.main reads until input ends and then disables the plugin, so each call is one full
     * server lifetime.
     */
    private static String run(String input) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setIn(new ByteArrayInputStream(input.getBytes()));
        System.setOut(new PrintStream(out, true, "UTF-8"));
        Bukkit.main(new String[0]);
        return ChatColor.stripColor(out.toString("UTF-8"));
    }

    @Test
    public void startSpeedsUpAndStopStops() throws Exception {
        assertEquals("Time acceleration started by the console...!\n" + BROADCAST
                + "9\n12\nTime is already accelerating, console!\n"
                + "[Steve] Time has stopped accelerating.\nTime is not currently accelerating.\n"
                + "[Steve] Time acceleration started...!\n" + BROADCAST.repeat(10)
                + "[Steve] Time is already accelerating!\n10\n14\n",
                run("madeinheaven\ntick 3\nmih\n/mih stop\nmih stop\n/mih go\n/mih\ntick 1\n"));
    }

    @Test
    public void disableStops() throws Exception {
        // Scheduled tasks live in a static list that survives between runs, so zero times show
        // that disabling cancelled the task.
        run("mih\n");
        assertEquals("0\n0\n", run("tick 1\n"));
    }
}
