// Stand-in for Minecraft 1.20.1's DamageSource: one hit of some damage type.
package net.minecraft.world.damagesource;

import net.minecraft.tags.TagKey;

public record DamageSource(DamageType type) {
    public boolean m_269533_(TagKey<DamageType> tag) { return type.tags().contains(tag); }
}
