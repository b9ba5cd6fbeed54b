// Stand-in for Minecraft 1.20.1's Player: a living entity that is shown messages.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    public final List<Component> messages = new ArrayList<>();
    public boolean spectator;
    protected Player(Level level) { super(EntityType.PLAYER, level); }
    /**
     * actionBar is ignored: overlay and chat messages alike land in messages.
     */
    public void m_5661_(Component message, boolean actionBar) { messages.add(message); }
    public void m_213846_(Component message) { messages.add(message); }
    public boolean m_5833_() { return spectator; }
}
