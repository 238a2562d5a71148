/*
 * Drives the Slaparoo plugin end to end: each play call runs a separate StandInServer process in a
 * folder, types the lines and returns everything printed, which the tests search or count. Only
 * files in the folder outlast a run, so set-up saved to config.yml in one run is read back by the
 * next. The console's /marker reply timestamps the output, so a test can check the exact tick of
 * whatever follows it.
 */
package me.valc.slaparoo;

import static me.valc.slaparoo.StandInServer.ARENA;
import static me.valc.slaparoo.StandInServer.GAME;
import static me.valc.slaparoo.StandInServer.SLAP;
import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.CoreMatchers.not;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThat;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.regex.Pattern;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The game, each feature played on the stand-in server with Slaparoo.jar's classes.
 */
public class GameTest {

	private static final String P = "▎ Slaparoo ▏ ";

	/**
	 * Each test gets a fresh folder, so no config.yml carries over between tests.
	 */
	@Rule
	public TemporaryFolder dir = new TemporaryFolder();

	private String play(File folder, String lines) throws Exception {
		return StandInServer.play(folder, lines, Main.class);
	}

	private String play(String lines) throws Exception {
		return play(dir.getRoot(), lines);
	}

	// Plays a game in arena A, set up by an operator before the server restarts
	private String game(String lines) throws Exception {
		play(ARENA);
		return play(GAME + lines);
	}

	/**
	 * Limit -1 keeps trailing empty pieces: "a.x." split on a quoted "." gives ["a","x",""], which
	 * is 3 pieces and 2 hits. Quoting makes dots, as in "Countdown started..", match literally.
	 */
	private static int count(String out, String text) {
		return out.split(Pattern.quote(text), -1).length - 1;
	}

	@Test
	public void newServerWritesTheConfigAndAnswersSlap() throws Exception {
		String out = play("join Alice op\nAlice /slap\nconsole /slap list\n");

		assertThat(out, containsString("Alice: " + P + "Syntax error."));
		assertThat(out, containsString("console: " + P + "Only players can use this command!"));
		// The file must match byte for byte, so key order and spacing matter.
		assertEquals("Arenas: []\n", Files.readString(dir.getRoot().toPath().resolve("plugins/Slaparoo/config.yml")));
	}

	@Test
	public void operatorSetsUpArenas() throws Exception {
		// Each command on the missing arena B fails: pos1 and pos2 answer "isn't exists" and the
		// other four answer "not found".
		String out = play(ARENA + """
				Admin /slap createArena A
				Admin /slap pos1 B
				Admin /slap pos2 B
				Admin /slap setSpawn B
				Admin /slap setWaitingSpawn B
				Admin /slap min B 3
				Admin /slap max B 3
				Admin /slap help
				join Bob
				Bob /slap help
				Admin /slap list
				""");

		assertThat(out, containsString("Admin: " + P + "Arena succesfully created as A"));
		assertThat(out, containsString("Admin: " + P + "This arena is already exists."));
		assertEquals(2, count(out, "This arena isn't exists."));
		assertEquals(4, count(out, "This arena not found."));
		assertThat(out, containsString("Admin: " + P + "ADMIN COMMANDS:"));
		assertThat(out, containsString("Bob: " + P + "You don't have access for this Command."));
		assertThat(out, not(containsString("Bob: " + P + "ADMIN")));
		assertThat(out, containsString("Admin: " + P + "A, 4:2\n"));
		YamlConfiguration config = YamlConfiguration.loadConfiguration(new File(dir.getRoot(), "plugins/Slaparoo/config.yml"));
		// The saved values trace back to where Admin stood in ARENA: waiting spawn 5 64 5, spawn
		// 10 64 10, and corners -20 50 -20 and 20 80 20.
		assertEquals(5, config.getDouble("Locations.Lobby.A.X"), 0);
		assertEquals(10, config.getDouble("Locations.A.Z"), 0);
		assertEquals(-20, config.getDouble("Arena.A.Pos1.X"), 0);
		assertEquals(80, config.getDouble("Arena.A.Pos2.Y"), 0);
		assertEquals("world", config.getString("Arena.A.Pos2.World"));
	}

	@Test
	public void lobbyJoinPreparesPlayersAndStartsTheCountdownAtTheMinimum() throws Exception {
		play(ARENA);
		// Alice's join and quit leave the lobby empty, so only her second join, which makes two
		// players, reaches ARENA's minimum. That gives one countdown, after her last teleport.
		String out = play("join Alice\nquit Alice\njoin Bob\njoin Alice\n");

		assertThat(out, containsString("broadcast: " + P + "Alice wants to SLAP!"));
		assertThat(out, containsString("Alice: inventory cleared\nAlice: armor cleared\nAlice: game mode ADVENTURE\nAlice: teleported to 5.0 64.0 5.0 in world"));
		assertThat(out, not(containsString("Please set the regions")));
		assertEquals(1, count(out, "Countdown started.."));
		assertTrue(out.indexOf("Countdown started..") > out.lastIndexOf("Alice: teleported"));

		// Arena A here has only a name, so joining it prints the set-up hints.
		File bare = dir.newFolder();
		play(bare, "join Admin op\nAdmin /slap createArena A\n");
		out = play(bare, "join Alice\n");
		assertThat(out, containsString("Alice: " + P + "Waiting location was not saved!"));
		assertThat(out, containsString("Alice: " + P + "Please use: /slaparoo setWaitingSpawn A"));
		assertThat(out, containsString("Alice: " + P + "/slaparoo pos1 [Arena]"));
	}

	@Test
	public void countdownStartsTheGameAfterTenSeconds() throws Exception {
		play(ARENA);
		// After 219 ticks the game is one tick from starting, so the first hit is cancelled; the
		// next tick starts the game and the second hit lands for 0.0.
		String out = play("join Alice\njoin Bob\nwait 219\nhit Alice Bob\nwait 1\nhit Alice Bob\n");

		assertEquals(10, count(out, "seconds until game starts!"));
		assertThat(out, containsString("Alice: level 10\nBob: level 10\nbroadcast: " + P + "10 seconds until game starts!\nAlice: sound ITEM_PICKUP\nBob: sound ITEM_PICKUP"));
		assertThat(out, containsString("broadcast: " + P + "1 seconds until game starts!\nAlice: sound ITEM_PICKUP"));
		assertThat(out, containsString("Bob: damage cancelled"));
		// Players are set up one by one in join order: all of Alice's lines come before Bob's
		// teleport.
		assertThat(out, containsString("""
				Alice: teleported to 10.0 64.0 10.0 in world
				Alice: sound LEVEL_UP
				Alice: inventory cleared
				Alice: armor cleared
				Alice: level 0
				Alice: scoreboard SIDEBAR Slaparoo {Bob=0, Alice=0}
				Alice: level 0
				server: CONSOLE issued /give Alice COOKIE 1 0 {ench:[{id:19,lvl:20}]}
				Bob: teleported to 10.0 64.0 10.0 in world
				"""));
		assertTrue(out.endsWith("Bob: took 0.0 damage\n"));
	}

	@Test
	public void damageIsZeroedInGameAndSpectatorsNeitherHitNorAreHit() throws Exception {
		play(ARENA);
		String out = play("join Alice\njoin Bob\nhit Alice Bob\nwait 220\nhit Alice Bob\njoin Carl\nhit Carl Alice\nhit Alice Carl\n");

		assertThat(out, containsString("Bob: damage cancelled"));
		assertThat(out, containsString("Bob: took 0.0 damage"));
		assertThat(out, containsString("Alice: damage cancelled"));
		assertThat(out, containsString("Carl: damage cancelled"));
	}

	@Test
	public void voidOutsideTheRegionKills() throws Exception {
		// Bob at Y 40 is below the region's lowest Y of 50. Alice stands exactly on the pos2
		// corner, inside the bounds-inclusive box, so only Bob respawns.
		String out = game("move Bob 0 40 0\nvoid Bob\nmove Alice 20 80 20\nvoid Alice\nwait 3\n");

		assertThat(out, containsString("Bob: respawned at 10.0 64.0 10.0 in world"));
		assertThat(out, not(containsString("Alice: respawned")));
		assertThat(out, not(containsString("Exception")));
	}

	@Test
	public void twentySlapsWinTheGame() throws Exception {
		// Nineteen full slaps, then a twentieth that wins. Because the output ends with the
		// marker's reply followed by the stop, the stop falls on the 200th tick after the last
		// void.
		String out = game(SLAP.repeat(19) + "hit Alice Bob\nmove Bob 0 40 0\nvoid Bob\nwait 199\nconsole /marker\nwait 1\n");

		assertEquals(20, count(out, "Alice: " + P + "You Slapped person to death!"));
		assertThat(out, containsString("Alice: level 20"));
		assertThat(out, containsString("broadcast: " + P + "Alicehas reached 5 slaps!"));
		assertThat(out, containsString("broadcast: " + P + "Alicehas reached 10 slaps!"));
		assertThat(out, containsString("broadcast: " + P + "Alicehas reached 15 slaps!"));
		assertThat(out, containsString("""
				broadcast: ▎ Slaparoo ▏ The game has ended!
				broadcast: ▎ Slaparoo ▏ Alice was the best slapper!
				Alice: title Alice / is the WINNER!
				Bob: title Alice / is the WINNER!
				Alice:\s
				Alice: ▎ Slaparoo ▏ Congrats! You came 1st!
				Alice:\s
				broadcast: ▎ Slaparoo ▏ The server restarting in 10 seconds
				"""));
		assertTrue(out.endsWith("console: Unknown command. Type \"/help\" for help.\nserver: Stopping the server\n"));
	}

	@Test
	public void deadPlayersRespawnAtTheArenaSpawnThreeTicksLater() throws Exception {
		// All of Bob's set-up and both refreshed sidebars, with Alice now at 1, arrive on the
		// third tick after the void, before the server's respawn line.
		String out = game("hit Alice Bob\nmove Bob 0 40 0\nvoid Bob\nwait 2\nconsole /marker\nwait 1\n");

		assertTrue(out.endsWith("""
				console: Unknown command. Type "/help" for help.
				Bob: teleported to 10.0 64.0 10.0 in world
				Bob: level 0
				server: CONSOLE issued /give Bob COOKIE 1 0 {ench:[{id:19,lvl:75}]}
				Alice: scoreboard SIDEBAR Slaparoo {Bob=0, Alice=1}
				Bob: scoreboard SIDEBAR Slaparoo {Bob=0, Alice=1}
				Bob: respawned at 10.0 64.0 10.0 in world
				"""));
		// EntityPlayer broadcasts any non-null death message, so its absence shows that the plugin
		// clears it.
		assertThat(out, not(containsString("Bob died")));
	}

	@Test
	public void joinDuringTheGameMakesASpectator() throws Exception {
		String out = game("join Carl\nmove Carl 0 40 0\nvoid Carl\nwait 3\n");

		assertThat(out, containsString("Carl: teleported to 5.0 64.0 5.0 in world\nCarl: " + P + "You joined as Spectator!\nbroadcast: Carl joined the game\n"));
		assertThat(out, containsString("Carl: level 0\nserver: CONSOLE issued /give Carl COOKIE"));
	}

	@Test
	public void spectatorsNearPlayersArePushedAway() throws Exception {
		// Alice and Bob both stand at 10 64 10, so Carl's one move near them gets the same push
		// twice. Its x and z, 0.72 and 0.96, keep the 3:4 ratio of his offset.
		String out = game("join Carl\nmove Carl 13 64 14\nmove Carl 30 64 30\nmove Alice 11 64 11\n");

		assertEquals(2, count(out, "Carl: velocity 0.7200000000000001,1.4,0.96"));
		assertThat(out, not(containsString("Alice: velocity")));
	}

	@Test
	public void theLastPlayerLeftWins() throws Exception {
		// Spectator Carl doesn't count, so Bob's quit leaves Alice alone. The win runs while the
		// quit is being handled, before the server drops Bob, so he still sees the title.
		String out = game("join Carl\nquit Bob\nwait 199\nconsole /marker\nwait 1\n");

		assertThat(out, containsString("""
				broadcast: ▎ Slaparoo ▏ Bob left the game.
				broadcast: ▎ Slaparoo ▏ The game has ended!
				broadcast: ▎ Slaparoo ▏ Alice was the best slapper!
				Alice: title Alice / is the WINNER!
				Bob: title Alice / is the WINNER!
				Carl: title Alice / is the WINNER!
				Alice:\s
				Alice: ▎ Slaparoo ▏ Congrats! You came 1st!
				"""));
		assertTrue(out.endsWith("console: Unknown command. Type \"/help\" for help.\nserver: Stopping the server\n"));
	}
}
