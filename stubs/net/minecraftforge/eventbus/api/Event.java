// Stand-in for Forge's eventbus Event: the base of every event.
package net.minecraftforge.eventbus.api;

public class Event {}
