/*
 * Checks the addon's stats against a live MariaDB. Each test starts with the Stats table dropped,
 * plays a new server folder whose arena was saved by an earlier run, then reads rows back over its
 * own JDBC connection. The addon must therefore create the table itself, and every figure asserted
 * is what it wrote during the run.
 */
package me.valc.slaparoo.addon;

import static me.valc.slaparoo.StandInServer.ARENA;
import static me.valc.slaparoo.StandInServer.GAME;
import static me.valc.slaparoo.StandInServer.SLAP;
import static org.hamcrest.CoreMatchers.containsString;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThat;

import java.io.File;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.PreparedStatement;

import me.valc.slaparoo.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The addon's stats, played on the stand-in server with both plugins against the MariaDB server
 * here: database slaparoo_test, user slaparoo, password slaparoo (made by .ci/run).
 */
public class StatsTest {

	@Rule
	public TemporaryFolder dir = new TemporaryFolder();

	private Connection db;

	@Before
	public void emptyDatabase() throws Exception {
		db = DriverManager.getConnection("jdbc:mysql://localhost:3306/slaparoo_test", "slaparoo", "slaparoo");
		db.createStatement().executeUpdate("DROP TABLE IF EXISTS Stats");
	}

	@After
	public void close() throws Exception {
		db.close();
	}

	// Plays the lines in a new server folder whose addon settings carry the given password
	private String play(String password, String lines, Class<?>... plugins) throws Exception {
		File folder = dir.newFolder();
		new File(folder, "plugins/SlaparooAddon").mkdirs();
		Files.writeString(folder.toPath().resolve("plugins/SlaparooAddon/config.yml"),
				"Host: localhost\nUsername: slaparoo\nPassword: " + password + "\nDatabase: slaparoo_test\n");
		// This first run loads only Slaparoo and sets up arena A, which the run under test then
		// reads from config.yml.
		StandInServer.play(folder, ARENA, me.valc.slaparoo.Main.class);
		return StandInServer.play(folder, lines, plugins);
	}

	private String play(String lines) throws Exception {
		return play("slaparoo", lines, me.valc.slaparoo.Main.class, Main.class);
	}

	/**
	 * The player must have a row: with none, next() is false and getInt throws. Fields come back
	 * in the order Slaps, Deaths, Points, Wins, Played.
	 */
	private String stats(String player) throws Exception {
		PreparedStatement query = db.prepareStatement("SELECT Slaps, Deaths, Points, Wins, Played FROM Stats WHERE Playername = ?");
		query.setString(1, player);
		ResultSet row = query.executeQuery();
		row.next();
		return row.getInt(1) + " " + row.getInt(2) + " " + row.getInt(3) + " " + row.getInt(4) + " " + row.getInt(5);
	}

	@Test
	public void startsOnlyWithSlaparooAndMySQL() throws Exception {
		String out = play("join Alice\nAlice /stats\n");
		assertThat(out, containsString("console: MySQL succesfully connected!"));
		assertThat(out, containsString("Alice: Slaps: 0"));
		// This query throws if the table is missing, so it proves the addon created Stats.
		db.createStatement().executeQuery("SELECT * FROM Stats");

		// Without Slaparoo, or with a wrong password, the addon disables itself and /stats goes
		// with it.
		out = play("slaparoo", "join Alice\nAlice /stats\n", Main.class);
		assertThat(out, containsString("console: Canoot find plugin 'Slaparoo', plugin disabled!"));
		assertThat(out, containsString("Alice: Unknown command."));

		out = play("wrong", "join Alice\nAlice /stats\n", me.valc.slaparoo.Main.class, Main.class);
		assertThat(out, containsString("console: Cannot connect to MySQL!"));
		assertThat(out, containsString("Alice: Unknown command."));

		File fresh = dir.newFolder();
		// With empty input and only the addon loaded, a fresh folder gets its default settings
		// file.
		StandInServer.play(fresh, "", Main.class);
		assertEquals("Host: localhost\nUsername: userName\nPassword: YourSafePassword123\nDatabase: db\n",
				Files.readString(fresh.toPath().resolve("plugins/SlaparooAddon/config.yml")));
	}

	@Test
	public void statsShowsTheStoredNumbersToPlayersOnly() throws Exception {
		String out = play("join Alice\nAlice /stats\nconsole /stats\n");
		assertThat(out, containsString("Alice: Slaps: 0\nAlice: Deaths: 0\nAlice: Points: 100\nAlice: Wins: 0\nAlice: Played: 0\n"));
		assertThat(out, containsString("console: Only players can use this command!"));

		// The insert is positional, so the table's columns must run name, Wins, Slaps, Deaths,
		// Points, Played: 2 wins, 7 slaps, 3 deaths, 500 points, 4 played.
		db.createStatement().executeUpdate("INSERT INTO Stats VALUES('Bob', 2, 7, 3, 500, 4)");
		out = play("join Bob\nBob /stats\n");
		assertThat(out, containsString("Bob: Slaps: 7\nBob: Deaths: 3\nBob: Points: 500\nBob: Wins: 2\nBob: Played: 4\n"));
	}

	@Test
	public void slapsAndWinsAreRecorded() throws Exception {
		play(GAME + SLAP.repeat(20));
		// Fixed rewards fit both runs: 20 per slap and 125 per win give 100+400+125=625 here and
		// 100+20+125=245 below, starting from 100.
		assertEquals("20 0 625 1 0", stats("Alice"));
		assertEquals("0 20 100 0 0", stats("Bob"));

		db.createStatement().executeUpdate("DROP TABLE Stats");
		// One slap, then Bob quits, so Alice wins without reaching 20 slaps.
		play(GAME + SLAP + "quit Bob\n");
		assertEquals("1 0 245 1 0", stats("Alice"));
		assertEquals("0 1 100 0 0", stats("Bob"));
	}
}
