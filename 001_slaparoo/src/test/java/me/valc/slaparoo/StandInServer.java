package me.valc.slaparoo;

import java.io.File;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the stand-in server with the plugins' jars or class folders, as a person would, types the
 * lines and returns all that it prints.
 */
public class StandInServer {

	/** Sets up arena A for 2 to 4 players: waiting spawn 5 64 5, spawn 10 64 10, region -20 50 -20 to 20 80 20. */
	public static final String ARENA = """
			join Admin op
			Admin /slap createArena A
			Admin /slap min A 2
			Admin /slap max A 4
			move Admin 5 64 5
			Admin /slap setWaitingSpawn A
			move Admin 10 64 10
			Admin /slap setSpawn A
			move Admin -20 50 -20
			Admin /slap pos1 A
			move Admin 20 80 20
			Admin /slap pos2 A
			""";

	/** Alice and Bob join arena A and its countdown runs out. */
	public static final String GAME = """
			join Alice
			join Bob
			wait 220
			""";

	/** Alice slaps Bob into the void below arena A, and Bob respawns. */
	public static final String SLAP = """
			hit Alice Bob
			move Bob 0 40 0
			void Bob
			wait 3
			""";

	/**
	 * Starts a separate JVM on the test classpath, with the plugins enabled in the given order.
	 * The server's folder is dir, so configs land there.
	 */
	public static String play(File dir, String lines, Class<?>... plugins) throws Exception {
		List<String> command = new ArrayList<>(List.of(System.getProperty("java.home") + "/bin/java", "-cp",
				System.getProperty("java.class.path"), "net.minecraft.server.MinecraftServer"));
		for (Class<?> plugin : plugins) {
			command.add(plugin.getProtectionDomain().getCodeSource().getLocation().getPath());
		}
		// Errors are merged into the output, so stack traces appear where tests look for
		// Exception.
		Process server = new ProcessBuilder(command).directory(dir).redirectErrorStream(true).start();
		// Closing standard input ends the server's line loop, so the server exits and readAllBytes
		// returns.
		try (Writer in = new OutputStreamWriter(server.getOutputStream(), StandardCharsets.UTF_8)) {
			in.write(lines);
		}
		return new String(server.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
	}
}
