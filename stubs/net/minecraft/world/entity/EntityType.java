// Stand-in for Minecraft 1.20.1's EntityType: names a kind of entity.
package net.minecraft.world.entity;

public record EntityType<T extends Entity>(String name) {
    public static final EntityType<Entity> PLAYER = new EntityType<>("player");
    public static final EntityType<Entity> MINECART = new EntityType<>("minecart");
}
