/*
 * Declares a hostile mob type whose constructor only hands its entity type and level to Monster,
 * adding no behaviour of its own.
 */
package cz.cyleto.fusioncore.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

public class SmokeMonsterEntity extends Monster {
    protected SmokeMonsterEntity(EntityType<? extends Monster> entityType, Level level) {
        super(entityType, level);
    }
}
