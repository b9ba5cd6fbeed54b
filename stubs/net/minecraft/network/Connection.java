// Stand-in for Minecraft 1.20.1's Connection: a player's network connection, here a plain in-process handle.
package net.minecraft.network;

public class Connection {
}
