// Stand-in for Minecraft 1.20.1's EntityModelSet: the baked entity model layers (none are used by the mod).
package net.minecraft.client.model.geom;

public class EntityModelSet {}
