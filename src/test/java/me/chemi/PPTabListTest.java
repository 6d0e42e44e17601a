/*
 * Each test writes config files into a fresh temporary plugins folder, builds a Server that
 * enables the plugins, and feeds it comma-separated console lines. It then checks the plugin's
 * scoreboards, flattened by teams, or the command replies collected in messages.
 */
package me.chemi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.bukkit.Server;
import org.bukkit.scoreboard.Scoreboard;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PPTabListTest {

    @Rule
    public TemporaryFolder dir = new TemporaryFolder();
    private final StringBuilder messages = new StringBuilder();
    private Server server;
    private PPTabList plugin;

    private void start(String lines) throws Exception {
        // Both configs are written before the Server is built. newFolder fails if the folder
        // already exists, so start can run only once per test. Player e's group X has no entry
        // under Groups.
        Files.write(dir.newFolder("PowerfulPerms").toPath().resolve("config.yml"), "Players: {a: A, b: B, c: C, d: D, e: X}".getBytes());
        Files.write(dir.newFolder("PPTabList").toPath().resolve("config.yml"), ("Groups: {A: {Prefix: '&c1234567890123456', Suffix: '&4s', Nametag: both}, B: {Prefix: '&9p',"
                + " Suffix: s, Nametag: prefix}, C: {Prefix: p, Suffix: s, Nametag: suffix}, D: {Prefix: p, Suffix: s, Nametag: false}}").getBytes());
        server = new Server(dir.getRoot());
        plugin = (PPTabList) server.getPlugin("PPTabList");
        run(lines);
    }

    private void run(String lines) throws Exception {
        for (String line : lines.split(",")) {
            // Every reply is appended to messages with no separator between replies.
            server.run(line, messages::append);
        }
    }

    private static String teams(Scoreboard board) {
        StringBuilder out = new StringBuilder();
        // Each team prints as name, prefix, entry set and suffix, in registration order, because
        // board.teams is a LinkedHashMap.
        board.teams.forEach((name, team) -> out.append(name + team.getPrefix() + team.getEntries() + team.getSuffix() + " "));
        return out.toString();
    }

    @Test
    public void enableWritesDefaultConfig() throws Exception {
        new Server(dir.getRoot());
        assertTrue(new File(dir.getRoot(), "PPTabList/config.yml").exists());
    }

    @Test
    public void joinSortsPlayersByGroup() throws Exception {
        start("join a,join b,join c,join d,join e,join f");
        // Tab-list teams follow the Groups order. The 18-character '&c1234567890123456' becomes §c
        // plus 16 digits and is cut to its first 16 characters, giving §c12345678901234. Player e
        // gets defaultTeam, and f, absent from Players, gets no team.
        assertEquals("000§c12345678901234[a]§4s 001§9p[b]s 002p[c]s 003p[d]s defaultTeam[e] ", teams(plugin.getTLScoreboard()));
        // Name-tag teams are named after players: Nametag both keeps prefix and suffix, prefix or
        // suffix keeps only that part, and false leaves d without a team.
        assertEquals("a§c12345678901234[a] §4s b§9p[b]  c[c] s ", teams(plugin.getNTScoreboard()));
        // Joining moves a player off the main board onto the tab-list board.
        assertSame(plugin.getTLScoreboard(), server.getOnlinePlayers().iterator().next().getScoreboard());
    }

    @Test
    public void quitRemovesOnlyThatNameTag() throws Exception {
        start("join a,join b,quit a");
        assertEquals("b§9p[b]  ", teams(plugin.getNTScoreboard()));
    }

    @Test
    public void commandReloadsAndAnswers() throws Exception {
        start("join a");
        Files.write(dir.getRoot().toPath().resolve("PPTabList/config.yml"), "Groups: {A: {Prefix: '&en', Suffix: s, Nametag: both}}".getBytes());
        run("pptb reload,pptb,pptb foo");
        assertEquals("000§en[a]s ", teams(plugin.getTLScoreboard()));
        // The replies must appear in this order: the reload confirmation, then text containing
        // /§3pptb reload, then Unknown command! at the very end, since matches needs the whole
        // string.
        assertTrue(messages.toString().matches(".*reloaded succesfully!.*/§3pptb reload.*Unknown command!"));
    }
}
