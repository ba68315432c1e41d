// Stand-in for Minecraft's Player: survival unless set otherwise.
package net.minecraft.world.entity.player;

public class Player extends net.minecraft.world.entity.LivingEntity {
    public boolean spectator, creative;

    public Player(net.minecraft.world.level.Level level) { super(level, 0.6F, 1.8F); }

    public boolean m_5833_() { return spectator; }
    public boolean m_7500_() { return creative; }
}
