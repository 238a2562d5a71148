// Stand-in for a Minecraft server's player connection: it only leads to the server, as PlayerDeathListener's forceRespawn reads it.
package net.minecraft.server;

public class PlayerConnection {

	final MinecraftServer minecraftServer = MinecraftServer.server;
}
