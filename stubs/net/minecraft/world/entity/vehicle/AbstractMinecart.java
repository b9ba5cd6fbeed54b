// Stand-in for Minecraft 1.20.1's AbstractMinecart: a minecart that takes damage (the mod's mixin targets m_6469_ hurt).
package net.minecraft.world.entity.vehicle;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public abstract class AbstractMinecart extends Entity {
    public float damage;
    protected AbstractMinecart(EntityType<?> type, Level level) { super(type, level); }
    /**
     * Minecraft adds ten times amount.
     */
    @Override public boolean m_6469_(DamageSource source, float amount) { damage += amount; return true; }
}
